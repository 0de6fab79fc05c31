/*
 * Runs one printer job on a worker thread, chosen by the type set in the constructor. One job
 * sends a print-density line and then CPCL image pages built from one bitmap or a list of bitmaps.
 * The other streams a firmware file to the device in 256-byte frames. Both jobs write through the
 * shared Pos connection. Firmware progress and results go to an optional UI Handler as text
 * messages. The firmware path reads its file path from shared preferences and clears that
 * preference afterwards, unless the file fails the native check.
 */
package com.zennonia.hu.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.king.core.utils.LogUtils;
import com.lingmoyun.instruction.cpcl.CpclBuilder;
import com.lvrenyang.io.Pos;
import com.briverex.tian.cpp.NativeUtil;
import com.zennonia.hu.bean.PrintParamsBean;
import com.zennonia.hu.service.Global;
import com.zennonia.hu.service.StartZPService;
import com.zennonia.hu.service.WorkThread;
import com.zennonia.hu.utils.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class MyNewTaskPosPrint implements Runnable {

    private static final String TAG = "TaskPosPrint";

    public static final int PRINT_FINAL_APP = 1;
    public static final int FIRMWARE_UPDATE = 2;

    private int printType = -1;
    private final boolean isPrint = true;
    private Bitmap mBitmap;
    private final Pos pos;
    private   Context mContext;
    private byte[] arrayDataInput;
    private PrintParamsBean mPrintParamsBean;
    private List<Bitmap> mBitmapList;
    /**
     * Null for the print constructors, which makes sendUiUpdateMessage do nothing for those jobs.
     */
    private Handler mUiHandler = null;

    public MyNewTaskPosPrint(Pos pos, Context context, PrintParamsBean printParamsBean, Bitmap bitmap , int type) {
        this.pos = pos;
        mContext = context;
        this.mPrintParamsBean = printParamsBean;
        if (bitmap != null) {
            mBitmap = bitmap;
        }
        printType = type;
    }
    private String mFilePath = null;

    public MyNewTaskPosPrint(Pos pos, Context context,  Handler handler) {
        this.pos = pos;
        mContext = context;
        mUiHandler = handler;
        printType = FIRMWARE_UPDATE;
    }
    public MyNewTaskPosPrint(Pos pos,Context m_context,PrintParamsBean printParamsBean,
                             Bitmap bitmap, byte[] array) {
        this.pos = pos;
        mContext = m_context;
        this.mPrintParamsBean = printParamsBean;
        if (bitmap != null) {
            mBitmap = bitmap;
        }
        arrayDataInput = array;
        printType = PRINT_FINAL_APP;
    }


    public MyNewTaskPosPrint(Pos pos, Context m_context, Handler handler, String m_filePath) {
        this.pos = pos;
        mUiHandler = handler;
        mContext = m_context;
        mFilePath = m_filePath;
        printType = FIRMWARE_UPDATE;
    }

    public MyNewTaskPosPrint(Pos pos, Context m_context, PrintParamsBean printParamsBean,
                             List<Bitmap> bitmaps, int type) {
        this.pos = pos;
        mContext = m_context;
        this.mPrintParamsBean = printParamsBean;
        if (bitmaps != null) {
            mBitmapList = bitmaps;
        }
        printType = type;
    }

    @Override
    public void run() {
        LogUtils.d(TAG, "[运行了 PRINT RUN]");
        // Values other than PRINT_FINAL_APP and FIRMWARE_UPDATE, including the default -1, match
        // no case and the task does nothing.
        switch (printType) {
            case PRINT_FINAL_APP://打印最后的app 页面
                mCurrentPrintMethodForApp();
                break;
            case FIRMWARE_UPDATE://模块固件升级
                appUpdate();
                break;

        }
    }

    private void mCurrentPrintMethodForApp() {
        int width = mPrintParamsBean.getPrintWidth();
        int height = mPrintParamsBean.getPrintHeight();
        int num = mPrintParamsBean.getPrintNum();
        // The density line is sent on its own before any page, so it comes ahead of every page
        // that follows; its send result is only logged.
        byte[] densityInit = toBytes("DENSITY " + mPrintParamsBean.getPrintDark() + "\r\n");
        boolean isSend =  sendBuffer( densityInit);
        ToastUtil.saveLog(mContext,"DENSITY " +
                mPrintParamsBean.getPrintDark() + " send dark result : " + isSend);
        // A single bitmap takes precedence, and the list is printed only when no single bitmap was
        // given; when both are null, only the density line is sent.
        if (mBitmap != null) {
            // Each page is a CPCL label of the configured width and height with quantity num, and
            // the bitmap is placed at the top-left corner.
            byte[] bytes = CpclBuilder.createAreaSize(0, width, height, num)
                    .imageCG(0 , 0 , mBitmap).formPrint().build();
            if (bytes != null && bytes.length > 0) {
                sendBuffer(  bytes );
            }
        } else if (mBitmapList != null) {
            for (Bitmap bitmap : mBitmapList) {
                byte[] arrayDateEachPrint = CpclBuilder.createAreaSize(0, width, height, num)
                        .imageCG(0 , 0 , bitmap).formPrint().build();
                if (arrayDateEachPrint != null && arrayDateEachPrint.length > 0) {
                    boolean isSendOk = sendBuffer(arrayDateEachPrint);
                    ToastUtil.saveLog(mContext,"DENSITY " + mPrintParamsBean.getPrintDark()
                            + " send print value result : " + isSendOk);
                }
            }
        }
    }

    /**
     * 发送byte[]数据，没有则false
     *
     * @param array
     */
    private boolean sendBuffer( byte[] array) {
       return   pos.POS_SendBuffer(array);
    }

    private static byte[] toBytes(String data) {
        byte[] bytes = null;
        try {
            // The platform default charset is the fallback if the runtime lacks GBK.
            bytes = data.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            bytes = data.getBytes();
        }
        return bytes;
    }



    private void appUpdate() { //升级
        int n = 0;
        String strRet = "";

        try {

            File file = new File(SPUtils.getInstance().getString(Global.FIRMWARE));
            InputStream inStream = new FileInputStream(file);
            // The length reported by available() sizes the buffer that the single read below
            // fills.
            final int iFileLen = inStream.available(); //遍历文件大小


            sendUiUpdateMessage(strRet);
            byte[] bFileBuff = new byte[iFileLen];
            inStream.read(bFileBuff); //遍历文件内容
            inStream.close();

            // The native check runs before anything is sent, so a rejected file sends no frames to
            // the device.
            if (NativeUtil.checkAppFileData(bFileBuff) == false) {
                strRet = "非法的程序文件";
                sendUiUpdateMessage(strRet);
                return;
            } else {

                byte[] write_data = new byte[256];
                int iOffset = 0;
                //开始更新
                do {

                    int iDataSize;
                    // Frames are 256 bytes except the last. For example, a 600-byte file gives
                    // frames of 256, 256 and 88 bytes at offsets 0, 256 and 512, numbered 0, 1 and
                    // 2 by iOffset / 0x100. An empty file runs the loop once with size 0 and sends
                    // nothing.
                    if (iOffset + 0x100 > iFileLen) {
                        iDataSize = iFileLen - iOffset;
                    } else {
                        iDataSize = 0x100;
                    }
                    System.arraycopy(bFileBuff, iOffset, write_data, 0, iDataSize); //拷贝数据帧

                    if (iDataSize > 0) {

                        byte[] writedata1 = NativeUtil.getUpdateCommand(write_data, 0x0F, (iOffset / 0x100));
                        n = 0;
                        int np;
                        // 未收到应答时重发，最多 10 次
                        do {

                            // The first attempt goes out at once. Retry n waits 200*n ms (200,
                            // 400, 600 ...), and from the third retry on, the Bluetooth link is
                            // reopened before sending.
                            if (n > 0) {
                                Thread.sleep(200 * n);

                                if (n > 2) { //重新连接
                                    autoReConnectDevice();
                                }
                            }


                            //读取所有缓存
                            pos.POS_ReadBuffer(write_data, 0, write_data.length, 10);

                            sendBuffer( writedata1);

                            write_data[0] = 0;
                            np = pos.POS_ReadBuffer(write_data, 0, 1, 500);
                        } while (++n < 10 && np < 1);

                        // A frame that got no reply after all attempts ends the whole update, and
                        // the rest of the file is not sent.
                        if (np < 1) {
                            break;
                        }
                        iOffset += iDataSize;
                        // Lines are prepended, so the newest is on top. For example, after the
                        // first frame of a 600-byte file the line starts with " 42.7% 256/600",
                        // followed by frame size, attempts, bytes read and the reply byte in hex.
                        strRet = String.format("%5.1f%% %d/%d  [%d, %d, %d, %02X]\n",
                                ((double) iOffset * 100.0 / (double) iFileLen),
                                iOffset, iFileLen, iDataSize, n, np, write_data[0]) + strRet;
                        sendUiUpdateMessage(strRet);
                    }
                } while (iOffset < iFileLen);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached after a completed or broken-off transfer and after caught exceptions, but not
        // after the invalid-file return.
        SPUtils.getInstance().put(Global.FIRMWARE, "");
    }

    //设备重新链接
    private   boolean autoReConnectDevice() {
        // Tries to reopen the link to the last known address at most twice, and returns true as
        // soon as one attempt succeeds.
        String address = WorkThread.btAddr;
        Boolean bRet = StartZPService.getInstance().getPrinterManager()
                .getWorkThread().OpenBlueTooth(address);
        if (bRet == false) {
            if (StartZPService.getInstance().getPrinterManager()
                    .getWorkThread().OpenBlueTooth(address) == false) {
                return false;
            }
        }
        return true;
    }

    private void sendUiUpdateMessage(Object object) {
        // A null object sends nothing, but an empty string is still posted, as happens at the
        // start of the update.
        if (mUiHandler != null && object != null) {
            Message message = new Message();
            message.what = 1;
            message.arg1 = 0;
            message.arg2 = 0;
            message.obj = object;
            mUiHandler.sendMessage(message);
        }
    }



}
