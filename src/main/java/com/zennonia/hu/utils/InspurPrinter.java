/*
 * Drives a Bluetooth receipt printer through the BTPrinting transport and the Pos sender. connect
 * opens the link by MAC address, and the printing methods then push hex-encoded command bytes and
 * text or bitmap bytes from PrinterApi through SendBuffer. The transport and sender are static, so
 * every instance shares one link, while the bConnect flag belongs to each instance and gates every
 * send and read. printText and printImage first run isPrinterReady, which writes a status query
 * and waits for one reply byte, then set alignment and send their data, reporting a JSON object
 * with code and message. PrinterTest shows the call order: construct, connect, print, disConnect.
 */
package com.zennonia.hu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.king.core.utils.StringUtils;
import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.io.Pos;

import org.json.JSONObject;

//inspur 打印测试
public class InspurPrinter {
    /**
     * Runs a fixed demo that prints only when connect returns 0, and closes the link afterwards.
     */
    public static void PrinterTest(Context context){
        InspurPrinter printer = new InspurPrinter(context);
        int ret = printer.connect("00:00:5E:00:53:01");
        if(ret == 0){
            printer.printText("123456789","left",false,false,true,1,0);
            printer.printText("123456789","center",false,false, true,1,0);
            printer.printText("123456789","right",false,false, true,1,0);
            printer.printImage("/storage/sdcard0/Download/weixin.png","left");
            printer.printImage("/storage/sdcard0/Download/weixin.png","left");
            printer.disConnect();
        }
    }

    private Context context = null;
    /**
     * Static, so shared by all instances; connect replaces these and only a connected instance's
     * disConnect clears them.
     */
    private static Pos m_pos = null;
    private static BTPrinting m_bt = null;

    // 各种输出错误，都用500来替代
    public final static int ERROR_INVALID_ARGUMENT=401;//参数非法

    public final static int ERROR_UNSUPPORTED_FUNC=405;//返回不支持
    public final static int ERROR_TIMEOUT=408;//超时
    public final static int ERROR_SERVICE=500;//返回服务错误

    /**
     * Same byte strings that PrintAlign sends for center, left and right.
     */
    public final static String PRNCMD_TEST_CENTER = "1b6101";
    public final static String PRNCMD_TEST_LEFT = "1b6100";
    public final static String PRNCMD_TEST_RIGHT = "1b6102";

    /**
     * Belongs to each instance, unlike the link; isConnect, and through it every send and read,
     * checks only this flag.
     */
    private boolean bConnect = false;

    public InspurPrinter(Context context){
        // A new instance has bConnect false, so this never closes or clears the shared link.
        this.disConnect();
        this.context = context;
        bConnect = false;
    }

    /**
     * 0 means connected, following the class's 0-for-success convention; anything else is
     * ERROR_SERVICE.
     */
    public int isConnect(){
        if(this.bConnect){
            return 0;
        }
        return ERROR_SERVICE;
    }



    /**
     * Returns 0 only if a connection was open and Close succeeded, otherwise ERROR_SERVICE; the
     * shared link is cleared only by a connected instance, and bConnect is reset either way.
     */
    public int disConnect(){
        int ret = ERROR_SERVICE;
        if(this.bConnect){
            if(m_bt != null){
                try {
                    m_bt.Close();
                    ret = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    ret = ERROR_SERVICE;
                }
            }
            // Cleared even if Close threw, so the next connect starts from fresh objects.
            m_bt = null;
            m_pos = null;
        }
        this.bConnect = false;
        return ret;
    }

    /**
     * Closes and replaces the shared objects; a null context gives
     * ERROR_SERVICE.
     */
    public int connect(String printMac){
        // Closes any open shared link, whichever instance opened it, and ignores a failed Close.
        if(m_bt != null){
            try {
                m_bt.Close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        m_bt = new BTPrinting();
        m_pos = new Pos();
        // Reset before opening so a failed Open leaves this instance disconnected, though the new
        // objects stay in place.
        this.bConnect = false;

        if(m_bt != null && context != null ){
            // Pos is bound to the transport before Open, so later POS_SendBuffer and
            // POS_ReadBuffer calls go through it.
            m_pos.Set(m_bt);
            boolean bret = m_bt.Open(printMac, context);
            if(bret){
                this.bConnect = true;
                return 0;
            }
        }
        return ERROR_SERVICE;
    }

    /**
     * Sends nothing and returns false when bs is null or this instance is not connected; otherwise
     * returns the Pos result.
     */
    public boolean SendBuffer(byte [] bs){
        if (bs != null && isConnect() == 0){
            return m_pos.POS_SendBuffer(bs);
        }else{
            return false;
        }
    }

    /**
     * Returns 0 without reading when buff is null or not connected, the same value as a read that
     * got nothing.
     */
    public int ReadBuffer(byte[] buff, int offset, int length, int timeout){
        if (buff != null && isConnect() == 0){
            return m_pos.POS_ReadBuffer(buff, offset, length, timeout);
        }else{
            return 0;
        }
    }

    public boolean FeedLine(int line){
        if(isConnect() == 0){
            // Only the low byte is sent: 300 & 0xff = 44 gives the hex string 1B4A2C, and -1 wraps
            // to FF.
            line = (line & 0xff);
            String value = String.format("1B4A%02X",line);
            byte[] buff = StringUtils.hexStringToBytes(value);
            return m_pos.POS_SendBuffer(buff);
        }
        return false;
    }

    public boolean isPrinterReady(){
        if (isConnect() == 0){
            byte[] bytes = new byte[256];

            // Drains up to 256 pending bytes with a short timeout so an old reply is not taken as
            // the answer to the query below.
            ReadBuffer(bytes, 0, 256, 10);
            SendBuffer(StringUtils.hexStringToBytes("100401"));
            // Cleared before the one-byte read; only a reply of exactly 0x12 counts as ready.
            bytes[0] = 0x00;
            int iret = ReadBuffer(bytes, 0, 1, 2000);
            if (iret > 0){
                if (bytes[0] == 0x12){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any value other than center or right, including null, selects the left command 1b6100.
     */
    public boolean PrintAlign(String align){
        if ("center".equals(align)){
            return this.SendBuffer(StringUtils.hexStringToBytes("1b6101"));
        }else if ("right".equals(align)){
            return this.SendBuffer(StringUtils.hexStringToBytes("1b6102"));
        }else{
            return this.SendBuffer(StringUtils.hexStringToBytes("1b6100"));
        }
    }

    /**
     * Sends alignment, bold, underline and size commands on every call, so no setting carries over
     * from an earlier call, then the text bytes. code is 0 when the printer answered ready and 1
     * otherwise; the results of the individual sends are not checked.
     */
    public JSONObject printText(String text, String align, boolean bold, boolean underline, boolean feedline, int zoom, int feedlines ){
        JSONObject rtnval = new JSONObject();
        try {
            String errmsg = "";
            int errcode = 0;

            if (isPrinterReady()){
                PrintAlign(align);
                if (bold){
                    SendBuffer(StringUtils.hexStringToBytes("1B4501"));
                }else{
                    SendBuffer(StringUtils.hexStringToBytes("1B4500"));
                }

                if (underline){
                    SendBuffer(StringUtils.hexStringToBytes("1B2D01"));
                }else{
                    SendBuffer(StringUtils.hexStringToBytes("1B2D00"));
                }

                // Any zoom above 1 sends the same 1D2111 command; 0, 1 and negative values send
                // 1D2100.
                if (zoom > 1){
                    SendBuffer(StringUtils.hexStringToBytes("1D2111"));
                }else{
                    SendBuffer(StringUtils.hexStringToBytes("1D2100"));
                }
                SendBuffer(PrinterApi.getPrintStringGBKBytes(text));
                if (feedline){
                    SendBuffer(StringUtils.hexStringToBytes("0d0a"));
                }

                // Sends feedlines - 1 single 0a bytes: 3 gives two, while 0 or 1 gives none.
                if (feedlines > 1){
                    for(int i=1;i<feedlines;i++){
                        SendBuffer(StringUtils.hexStringToBytes("0a"));
                    }
                }
            }else{
                errcode = 1;
                errmsg ="打印机未就绪";
            }
            rtnval.put("code", errcode);
            rtnval.put("message", errmsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rtnval;
    }


    public JSONObject printImage(String path, String align ){
        JSONObject rtnval = new JSONObject();
        try {
            String errmsg = "";
            int errcode = 0;

            if (isPrinterReady()){
                PrintAlign(align);
                // decodeFile returns null for an unreadable file, so getWidth throws and the catch
                // returns an empty object; otherwise the bitmap is sent at its own width.
                Bitmap m_bitmap = BitmapFactory.decodeFile(path);
                SendBuffer(PrinterApi.getPrintBitmapFast_zz(m_bitmap,m_bitmap.getWidth(),true));
            }else{
                errcode = 1;
                errmsg ="打印机未就绪";
            }
            rtnval.put("code", errcode);
            rtnval.put("message", errmsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rtnval;
    }

}
