// A stand-in for the lvrenyang Bluetooth printer I/O SDK (com.lvrenyang.io), written for this project from its callers.
// The printer is a device that can't be had, so this link acts as one label printer itself (README, Stand-ins).
package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lvrenyang.io.base.IOCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A Bluetooth link to the one printer. It opens for an address that the Bluetooth adapter knows (a
 * bonded device) while the adapter is on, and drops when the system reports the device
 * disconnected. The printer keeps every byte it is sent, in memory
 * ({@link #received()}) and in {@link #RECEIVED_FILE}; it answers READINFO with its dpi and each
 * firmware frame (ESC 'U', see stubs/native/zznative.c) with one ACK byte.
 */
public class BTPrinting {
    /** Every byte the printer received during this run, appended as it arrives. */
    public static final File RECEIVED_FILE = new File("target/printer/received.bin");
    public static final String DPI = "200";
    private static final byte ACK = 0x06;
    private static final ByteArrayOutputStream sReceived = new ByteArrayOutputStream();

    private final ByteArrayOutputStream mReplies = new ByteArrayOutputStream();
    private IOCallBack mCallBack;
    private String mAddress;
    private Context mContext;

    private final BroadcastReceiver mDropReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null && device.getAddress().equalsIgnoreCase(mAddress)) {
                Close();
            }
        }
    };

    /** The bytes the printer received so far in this run. */
    public static synchronized byte[] received() {
        return sReceived.toByteArray();
    }

    public void SetCallBack(IOCallBack callBack) {
        mCallBack = callBack;
    }

    /** Connects to the printer at mac; false if Bluetooth is off or the adapter does not know the address. */
    public boolean Open(String mac, Context context) {
        Close();
        if (!reachable(mac)) {
            if (mCallBack != null) {
                mCallBack.OnOpenFailed();
            }
            return false;
        }
        synchronized (this) {
            mAddress = mac;
            mContext = context.getApplicationContext();
            mContext.registerReceiver(mDropReceiver, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        }
        if (mCallBack != null) {
            mCallBack.OnOpen();
        }
        return true;
    }

    private static boolean reachable(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (mac == null || adapter == null || !adapter.isEnabled()) {
            return false;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (device.getAddress().equalsIgnoreCase(mac)) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean IsOpened() {
        return mAddress != null;
    }

    public void Close() {
        synchronized (this) {
            if (mAddress == null) {
                return;
            }
            mAddress = null;
            mReplies.reset();
            try {
                mContext.unregisterReceiver(mDropReceiver);
            } catch (IllegalArgumentException ignored) {
                // registered with an application that is gone
            }
            notifyAll();
        }
        if (mCallBack != null) {
            mCallBack.OnClose();
        }
    }

    /** The printer takes len bytes from off; the count taken, or -1 when the link is not open. */
    synchronized int Write(byte[] buffer, int off, int len) {
        if (mAddress == null) {
            return -1;
        }
        synchronized (BTPrinting.class) {
            sReceived.write(buffer, off, len);
            RECEIVED_FILE.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(RECEIVED_FILE, sReceived.size() > len)) {
                out.write(buffer, off, len);
            } catch (IOException ignored) {
                // the copy in memory is kept either way
            }
        }
        String text = new String(buffer, off, len, StandardCharsets.US_ASCII);
        if (text.startsWith("READINFO\r\n")) {
            // the info line: the dpi stands at characters 10 to 12, then a NUL ends it
            byte[] info = ("PRINTER:  " + DPI + "DPI\0").getBytes(StandardCharsets.US_ASCII);
            mReplies.write(info, 0, info.length);
        } else if (len >= 2 && buffer[off] == 0x1B && buffer[off + 1] == 'U') {
            mReplies.write(ACK);
        }
        notifyAll();
        return len;
    }

    /** Reads up to len waiting replies into off, waiting at most timeoutMs for the first; the count read, or -1 when not open. */
    synchronized int Read(byte[] buffer, int off, int len, int timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (mAddress != null && mReplies.size() == 0 && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (mAddress == null) {
            return -1;
        }
        byte[] waiting = mReplies.toByteArray();
        int n = Math.min(len, waiting.length);
        System.arraycopy(waiting, 0, buffer, off, n);
        mReplies.reset();
        mReplies.write(waiting, n, waiting.length - n);
        return n;
    }
}
