/*
 * Holds the state of one print or calibration job: the label, element content map, progress
 * dialog, copy count, density, speed, page list and callbacks. PrintBitmap and CalibrateQ1 store
 * the caller's PutyPrintCallback and wrap it, so status and completion are posted through the
 * refreshUI handler. That handler also writes progress text into the dialog. Dismissing the dialog
 * sets stopPrint, and so does Print.cancelPrinting. isChangeLabel and getRfidContent decide
 * whether, and how, content changes from one copy to the next.
 */
package com.king.mysticker.print.util.printer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.king.mysticker.R;
import com.king.mysticker.print.core.BaseElement;
import com.king.mysticker.print.core.Label;
import com.king.mysticker.print.core.TableElement;
import com.king.mysticker.print.dialog.NewProgressDialog;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Deprecated
public class PrintHelper {

    Context _context;
    /**
     * Created without a looper argument, so it is bound to the looper of the thread that
     * constructs the helper. Messages carry the current copy under "c" and the total under "t",
     * shown after the string resource as, for example, 3/10.
     */
    Handler refreshUI = new Handler() {

        public void handleMessage(Message msg) {

            Bundle bd = msg.getData();

            int seq = bd.getInt("c");
            int total = bd.getInt("t");
            String message = _context.getResources().getString(R.string.zzdy) + "" + seq + "/" + total;
            if (_dialog != null) {
                _dialog.getMessageView().setText(message);
            }
        }

    };

    /**
     * Static, so all helpers share one error dialog, and any helper's dialog dismissal clears it.
     */
    static Dialog errorDialog;
    Label _lb;
    Bitmap mBitmap;
    Bitmap errorLabelBitmap;
    /**
     * Static counters shared by every helper instance.
     */
    static int currentSeq = 1;
    static int totalPrintCount = 1;
    int des = 0;
    int speed = 0;
    boolean isSaveTid = false;
    /**
     * Set by the dialog's dismiss listener and by Print.cancelPrinting.
     */
    boolean stopPrint = false;
    PrintCallback callback;

    NewProgressDialog _dialog;
    private int mCount;
    int printOffset = 0;
    Thread printThread;

    List<Integer> dataPages;

    /**
     * dialog must be non-null, since a dismiss listener is registered on it right away.
     */
    public PrintHelper(Context context, NewProgressDialog dialog, Label lb,
                       HashMap<String, Object> elements) {

        elementContentMap = elements;

        _lb = lb;

        _dialog = dialog;

        _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                stopPrint = true;
                errorDialog = null;
            }
        });

        this._context = context;
    }

    public void PrintBitmap(int offset, List<Integer> dataPages, int mCount, int des,
                            int speed, final List<List<String>> excelDataSource,
                            boolean isPreview, boolean isSaveTid,
                            final PutyPrintCallback putyPrintCallback) {

        // printComplete also uses this callback, so PrintBitmap or CalibrateQ1 must run before it.
        this.putyPrintCallback = putyPrintCallback;

        // Each status is re-posted through refreshUI, so putyPrintCallback receives it on the
        // handler's thread.
        this.callback = new PrintCallback() {
            @Override
            public void onPrintPallback(final PrintStatus status) {
                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        putyPrintCallback.onPrintPallback(status);
                    }
                });
            }
        };

        // Zero or negative counts become one copy.
        this.mCount = mCount <= 0 ? 1 : mCount;

        this.des = des;

        this.speed = speed;

        this.dataPages = dataPages;

        this.printOffset = offset;

        this.isSaveTid = isSaveTid;

    }

    /**
     * True when any element's content varies between copies: inputMode 0 with a positive ddStep,
     * or any positive inputMode. Table elements apply the same test to each cell key of
     * textDdStep, with an empty mode string counting as 0. Non-numeric strings make
     * Integer.valueOf throw. A null or empty label gives false.
     */
    boolean isChangeLabel() {

        if (_lb != null && _lb.Elements != null && _lb.Elements.size() > 0) {

            List<BaseElement> elements = _lb.Elements;
            for (BaseElement e : elements) {

                if (e.type == 5) {
                    TableElement te = (TableElement) e;
                    Set<Map.Entry<String, String>> tts = te.textDdStep.entrySet();
                    for (Iterator<Map.Entry<String, String>> itt = tts.iterator(); itt.hasNext(); ) {
                        Map.Entry<String, String> it = itt.next();
                        String im = te.textInputMode.get(it.getKey());
                        String is = te.textDdStep.get(it.getKey());
                        if ((TextUtils.isEmpty(im) || Integer.valueOf(im).intValue() == 0) && !TextUtils.isEmpty(is) && Integer.valueOf(is).intValue() > 0) {
                            return true;
                        }

                        if (!TextUtils.isEmpty(im) && Integer.valueOf(im).intValue() > 0) {
                            return true;
                        }
                    }

                } else {
                    if (e.inputMode == 0 && e.ddStep > 0) {
                        return true;
                    }

                    if (e.inputMode > 0) {
                        return true;
                    }
                }
            }
        }

        return false;

    }

    /**
     * Dismissing the dialog fires its listener, which sets stopPrint. The result is then posted to
     * putyPrintCallback on the handler thread.
     */
    void printComplete(boolean result) {
        // 提示打印完成
        if (_dialog != null) {
            _dialog.dismiss();
        }
        refreshUI.post(new Runnable() {
            @Override
            public void run() {
                putyPrintCallback.printComplete(result);
            }
        });

    }

    void printExcuteT32AndT6000(int currentseq) {

    }

    HashMap<String, Object> elementContentMap;

    /**
     * Returns the RFID data for copy index. The content is unchanged when rfidMode is below 1. In
     * numeric data mode it adds rfidDataStep*index; otherwise it reads a spreadsheet cell.
     */
    String getRfidContent(List<List<String>> excelDataSource, int index) {

        String sourceRfidContent = _lb.rfidContent;

        if (_lb.rfidMode < 1) {

            return sourceRfidContent;
        }

        boolean isNumDataMode = (_lb.rfidDataMode == 0);

        if (isNumDataMode) {

            if (_lb.rfidDataStep > 0) {

                // rfidMode above 1 treats the whole content as hex and left-pads it with zeros to
                // the original length: "00FF" with step 1 at index 2 gives 0x101, returned as
                // "0101". The digits come out lowercase, and a longer result is kept at its full
                // length.
                if (_lb.rfidMode > 1) {
                    // 十六进制递增，保持原长度
                    BigInteger source = new BigInteger(sourceRfidContent, 16);
                    BigInteger newContent = source.add(BigInteger.valueOf(_lb.rfidDataStep * index));
                    String startRfidContent = newContent.toString(16);

                    String add = "";
                    for (int j = 0; j < sourceRfidContent.length() - startRfidContent.length(); j++) {

                        add += "0";
                    }

                    return add + startRfidContent;

                } else {

                    // Otherwise only the trailing decimal digits are increased, keeping the prefix
                    // and padding to the original length: "A0099" with step 1 at index 2 gives
                    // "A0101". Index 0, empty content or content without trailing digits returns
                    // the source unchanged.
                    if (!TextUtils.isEmpty(sourceRfidContent) && index > 0) {

                        Pattern pattern = Pattern.compile("\\d+$");

                        Matcher m = pattern.matcher(sourceRfidContent);

                        if (m.find()) {

                            String num = m.group();
                            BigInteger source = new BigInteger(num);
                            BigInteger newContent = source.add(BigInteger.valueOf(_lb.rfidDataStep * index));
                            String firstStr = sourceRfidContent.substring(0, sourceRfidContent.length() - m.group().length());

                            String nextNumString = String.valueOf(newContent);
                            String add = "";
                            for (int j = 0; j < sourceRfidContent.length() - nextNumString.length() - firstStr.length(); j++) {

                                add += "0";
                            }

                            firstStr = firstStr + add + newContent;
                            return firstStr;
                        }
                    }
                }
            }
        } else {

            // Reads row index + 1 at rfidDataSourceColIndex, so row 0 is never used. A missing row
            // or column falls back to the source content.
            if (excelDataSource != null && excelDataSource.size() > index + 1 && excelDataSource.get(index + 1).size() > _lb.rfidDataSourceColIndex && _lb.rfidDataSourceColIndex >= 0) {

                String rfidContent = excelDataSource.get(index + 1).get(_lb.rfidDataSourceColIndex);

                return rfidContent;
            }
        }

        return sourceRfidContent;
    }

    PutyPrintCallback putyPrintCallback;


    /**
     * Stores and wraps the callback the same way PrintBitmap does, then starts printThread.
     */
    public void CalibrateQ1(final boolean forward, final PutyPrintCallback putyPrintCallback) {

        this.putyPrintCallback = putyPrintCallback;

        this.callback = new PrintCallback() {

            @Override
            public void onPrintPallback(final PrintStatus status) {

                refreshUI.post(new Runnable() {
                    @Override
                    public void run() {
                        putyPrintCallback.onPrintPallback(status);
                    }
                });
            }
        };

        printThread = new Thread(new Runnable() {
            @Override
            public void run() {

            }
        });

        printThread.start();
    }

    public void cancelPrinting() {
    }

}
