/*
 * Drives an ESC/POS printer over Bluetooth. connect opens the link and binds a Pos to it. The
 * append methods, PrintAlign and setPrintConcentration add command bytes to a pending buffer.
 * startPrint checks status, sends the whole buffer with a trailing feed and status query, and
 * reads one reply byte, treating 0x12 as success and any other byte as paper lack. FeedLine writes
 * straight to the printer instead of the buffer, and the expected order is connect, appends,
 * startPrint, then disConnect, as PrinterTest does.
 */
package com.zennonia.hu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.king.core.utils.StringUtils;
import com.lvrenyang.io.Pos;

public class BTPrinting {
	
	private Pos m_pos = null;
	private com.lvrenyang.io.BTPrinting m_bt = null;
	/**
	 * Pending commands built by appendCommand; null means nothing is queued, and startPrint clears
	 * it after a successful status check.
	 */
	private byte[] printCmd = null;
	/**
	 * Dots fed after the job by startPrint; set through appendTakePaper and reset to 0 after each
	 * print.
	 */
	private int takeFeed = 0;   //走纸
	private boolean bConnect = false;

	/**
	 * @return
	 * 0  已连接
	 * -1 未连接
	 */
	public int isConnect() {
	    // Reports only the local flag set by connect; it does not query the device.
	    return (bConnect) ? 0 : -1;
    }

    public int disConnect() {
	    int nReturn = -1;
	    try {
	        // Returns 0 only when a link was open and Close did not throw; the fields are reset in
	        // every case so a later connect starts fresh.
	        if (bConnect) {
	            if (m_bt != null) {
	                m_bt.Close();
	                nReturn = 0;
                }
            }
        } catch (Exception e) {
	        e.printStackTrace();
        }
	    m_bt = null;
	    m_pos = null;
        bConnect = false;
        return nReturn;
    }
	public int connect(String address, Context m_context) {
		// Any earlier link is closed first, so only one connection is held at a time.
		disConnect();
		m_bt = new com.lvrenyang.io.BTPrinting();
		m_pos = new Pos();
		bConnect = false;
		if (m_bt != null) {
			// Pos is bound to the Bluetooth object before Open, so it is ready as soon as Open
			// succeeds.
			m_pos.Set(m_bt);
			if (m_bt.Open(address, m_context)) {
				bConnect = true;
				return 0;
			}
		}
		return -1; //连接失败
	}

    public boolean SendBuffer(byte[] data) {
	    if (data != null) {
            if (isConnect() == 0) {
                return m_pos.POS_SendBuffer(data);
            }
        }
        return false;
    }
    public int ReadBuffer(byte[] readBuffer, int position, int length, int timeout) {
	    // Returns 0 for a null buffer or when not connected; otherwise it returns whatever
	    // POS_ReadBuffer gives.
	    int number = 0;
	    if (readBuffer != null) {
	        if (isConnect() == 0) {
	            number = m_pos.POS_ReadBuffer(readBuffer, position, length, timeout);
            }
            return number;
        }
	    return  number;
    }
    private byte[] appendCommand(byte[] bytes) {
	    this.printCmd = PrinterApi.byteMerger(this.printCmd, bytes);
	    return this.printCmd;
    }
    public boolean FeedLine(int lineCnt) {
	    if (isConnect() == 0) {
	        // ESC J n feeds immediately rather than being queued; only the low byte is kept, so
	        // 300 is sent as 0x2C.
	        String cmd = String.format("1B4A%02X", lineCnt & 0xff);
	        return  m_pos.POS_SendBuffer(StringUtils.hexStringToBytes(cmd));
        }
	    return false;
    }

    public boolean PrintAlign(String align) {

	    // Queues ESC a n with n 0, 1 or 2; any other string, including null, selects left.
	    if ("center".equals(align)) {
	        this.appendCommand(StringUtils.hexStringToBytes("1b6101"));
        } else if ("right".equals(align)) {
	        this.appendCommand(StringUtils.hexStringToBytes("1b6102"));
        } else {
	        this.appendCommand(StringUtils.hexStringToBytes("1b6100"));
        }
        return true;
    }
    public boolean PrintAlign(int align) {
	    if (align == 1) {
	        this.PrintAlign("center");
	        return false;
        } else if (align == 2) {
	        this.PrintAlign("right");
	        return false;
        } else {
	        this.PrintAlign("left");
	        return false;
        }
    }
    public enum PrintRespCode {
        Print_NO_CONTENT,
        Printer_Fail,
        Print_Success,
        Printer_PaperLack,
        Printer_PaperTypeError,
        Printre_TooHot,
        Printer_Busy,
        Printer_Vol_TooLow,
        print_Unknow,
        Printer_Bitmap_TooWide,
        Printer_NO_TTF,
    }
    public PrintRespCode getPrinterStatus() {
	    if (isConnect() == 0) {
	        byte[] readBuffer = new byte[256];
	        // Drains unread bytes with a 20 ms timeout so the reply read below is not a leftover.
	        int nulread = this.ReadBuffer(readBuffer, 0, readBuffer.length, 20);
	        // DLE EOT 1 asks for the real-time printer status, and up to 2000 ms is allowed for
	        // the one-byte answer.
	        this.SendBuffer(StringUtils.hexStringToBytes("100401"));
	        readBuffer[0] = 0;
	        nulread = this.ReadBuffer(readBuffer, 0, 1, 2000);
	        // No reply, or no link, gives Printer_Fail; any reply byte other than 0x12 is reported
	        // as paper lack.
	        if (nulread > 0) {
                //<editor-fold desc="解析数据">
                if (readBuffer[0] != 0x12) {
                    return PrintRespCode.Printer_PaperLack;
                }
                //</editor-fold>
	            return PrintRespCode.Print_Success;
            }
        }
	    return PrintRespCode.Printer_Fail;
    }
    public boolean setPrintConcentration(int setNumber) {
        // Clamped to 0..7 before encoding; for example, 9 becomes 7 and queues 12 23 07. The
        // command is only queued, not sent.
        if (setNumber > 7) {
            setNumber = 7;
        } else if (setNumber < 0) {
            setNumber = 0;
        }
        byte[] data = StringUtils.hexStringToBytes(String.format("1223%02X", setNumber));
        this.appendCommand(data);
        return true;
    }

    public PrintRespCode appendTakePaper(int type, int CutterFeed) {
	    takeFeed = CutterFeed;
	    // Negative feeds are stored as 0; startPrint keeps only the low byte when it encodes the
	    // feed.
	    if (CutterFeed < 0) {
            takeFeed = 0;
        }
	    return PrintRespCode.Printer_Fail;
    }

    public int appendImage(int position, int width, int mod, Bitmap bitmap, int distance) {
        // The bitmap is converted at the given width and queued after its alignment command.
        byte[] cmdBytes = PrinterApi.getPrintBitmapFast_zz(bitmap, width, true);
        this.PrintAlign(position);
        this.appendCommand(cmdBytes);
        return 0;
    }

    public int appendQrCode(int r, int y, int position, String content, int levels) {
        // Alignment is queued before the QR data; content is encoded as UTF-8 here and as GBK in
        // appendQrCodeGBK.
        this.PrintAlign(position);
        byte[] datas = PrinterApi.getPrintQrcodeUTF8Bytes(content, r, levels);
        this.appendCommand(datas);
        return 0;
    }
    public int appendQrCodeGBK(int r, int y, int position, String content, int levels) {
        this.PrintAlign(position);
        byte[] datas = PrinterApi.getPrintQrcodeGBKBytes(content, r, levels);
        this.appendCommand(datas);
        return 0;
    }
    public int appendBarCode(int w, int h, int position, int distance, int type, String content) {
        this.PrintAlign(position);
        byte[] datas = PrinterApi.getPrintBarcodeBytes(content, type, w, h);
        this.appendCommand(datas);
        return 0;
    }
    public PrintRespCode startPrint() {
        // When the initial status check fails, nothing is sent and the queued commands are kept,
        // so a later call can still print them.
        PrintRespCode result = this.getPrinterStatus();
        if (result ==  PrintRespCode.Print_Success) {
            if (printCmd != null) {
                byte[] buff = new byte[256];
                this.ReadBuffer(buff, 0, buff.length, 20);
                // For example, takeFeed 100 appends 1B 4A 64 after the job.
                String cmdFeed = String.format("1B4A%02X",takeFeed & 0xff);
                this.appendCommand(StringUtils.hexStringToBytes(cmdFeed));
                // The status query travels last in the same buffer, so its reply comes after the
                // printer has taken the job; up to 30 s is allowed for that byte.
                this.SendBuffer(this.appendCommand(StringUtils.hexStringToBytes("100401")));
                int nRead = this.ReadBuffer(buff, 0, 1, 30000);
                if (nRead > 0) {
                    if (buff[0] == 0x12) {
                        result  = PrintRespCode.Print_Success;
                    } else {
                        result  = PrintRespCode.Printer_PaperLack;
                    }
                } else {
                    result = PrintRespCode.Printer_Fail;
                }
            } else {
                result = PrintRespCode.Print_NO_CONTENT;
            }
            // Feed and buffer are reset even when the final reply shows failure, so the same job
            // is not resent.
            takeFeed = 0;
            printCmd = null;
        }
        return result;
    }

    public int appendTextEntity2(String content, String align, boolean isBold, boolean isUnderLine, boolean isNewLine, int fontSize, int lineControl) {
        // Keeps the buffer reference from before the call, so a failure part-way restores it
        // instead of leaving half a text block queued.
        byte[] savedCmd = this.printCmd;
        try {
            this.PrintAlign(align);
            // Line spacing for ESC 3 n is clamped to one byte; for example, 300 becomes 255 and is
            // queued as 1B 33 FF.
            if (lineControl < 0) {
                lineControl = 0;
            } else if (lineControl > 255) {
                lineControl = 255;
            }
            String cmdLineControl = String.format("1B33%02X", lineControl & 0xff);
            this.appendCommand(StringUtils.hexStringToBytes(cmdLineControl));
            if (isBold) {
                this.appendCommand(StringUtils.hexStringToBytes("1B4501"));
            } else {
                this.appendCommand(StringUtils.hexStringToBytes("1B4500"));
            }

            if (isUnderLine) {
                this.appendCommand(StringUtils.hexStringToBytes("1B2D01")); }
            else { this.appendCommand(StringUtils.hexStringToBytes("1B2D00")); }
            // Any size above 1 selects GS ! 0x11, double width and height; 1 or less selects
            // normal size.
            if (fontSize > 1) { this.appendCommand(StringUtils.hexStringToBytes("1D2111")); }
            else {  this.appendCommand(StringUtils.hexStringToBytes("1D2100")); }

            this.appendCommand(PrinterApi.getPrintStringGBKBytes(content));
            if (isNewLine) {
                this.appendCommand(StringUtils.hexStringToBytes("0d0a"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.printCmd = savedCmd;
            return -1;
        }
        return 0;
    }

    public static void PrinterTest(Context m_Context) {
    	    	
    	// Sample run of the full flow, done only when connect succeeds; disConnect sits in finally
    	// so the link is closed even when a step throws.
    	BTPrinting bt = new BTPrinting();
    	
    	if (0 == bt.connect("00:11:22:33:44:55", m_Context)) {
    		try {
    		
    		Bitmap bitmap = BitmapFactory.decodeFile("/storage/sdcard0/Download/weixin.png");
    		
    		bt.appendTakePaper(0, 100);
    		bt.appendTextEntity2("123456789", "left", false, false, true, 1, 24);
            bt.appendTextEntity2("123456789", "center", false, false, true, 2, 24);
            bt.appendTextEntity2("123456789", "right", false, false, true, 1, 24);

            if (bitmap != null) {
                bt.appendImage(0, bitmap.getWidth(), 0, bitmap,0);
                bt.appendImage(1, bitmap.getWidth(), 0, bitmap,0);
                bt.appendImage(2, bitmap.getWidth(), 0, bitmap,0);
            }

            bt.appendQrCode(8, 0, 0, "123456789", 0);
            bt.appendQrCode(8, 0, 1, "123456789", 0);
            bt.appendQrCode(8, 0, 2, "123456789", 0);

            bt.appendBarCode(2, 60, 0, 0, 0, "123456789");

			bt.startPrint();
    		} finally {
			bt.disConnect();
    		}
		}
    }
}
