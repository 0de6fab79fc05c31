// A stand-in for the lvrenyang Bluetooth printer I/O SDK (com.lvrenyang.io), written for this project from its callers.
package com.lvrenyang.io;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.SystemClock;

import com.lvrenyang.io.base.IOCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/** A Bluetooth serial (SPP, RFCOMM) link to a printer. */
public class BTPrinting {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothSocket mSocket;
    private volatile InputStream mIn;
    private volatile OutputStream mOut;
    private IOCallBack mCallBack;

    public void SetCallBack(IOCallBack callBack) {
        mCallBack = callBack;
    }

    /** Connects to the device at mac; false if Bluetooth is missing or off, or the connection fails. */
    public synchronized boolean Open(String mac, Context context) {
        Close();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (adapter == null || !adapter.isEnabled()) {
                throw new IOException("Bluetooth is off");
            }
            adapter.cancelDiscovery();
            mSocket = adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(SPP_UUID);
            mSocket.connect();
            mIn = mSocket.getInputStream();
            mOut = mSocket.getOutputStream();
        } catch (IOException | RuntimeException e) {
            closeSocket();
            if (mCallBack != null) {
                mCallBack.OnOpenFailed();
            }
            return false;
        }
        if (mCallBack != null) {
            mCallBack.OnOpen();
        }
        return true;
    }

    public synchronized boolean IsOpened() {
        return mOut != null;
    }

    public synchronized void Close() {
        boolean wasOpen = IsOpened();
        closeSocket();
        if (wasOpen && mCallBack != null) {
            mCallBack.OnClose();
        }
    }

    private void closeSocket() {
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException ignored) {
            // the link is dropped either way
        }
        mSocket = null;
        mIn = null;
        mOut = null;
    }

    /** Writes len bytes from off; the count written, or -1 if not open or the write fails. */
    int Write(byte[] buffer, int off, int len) {
        OutputStream out = mOut;
        if (out == null) {
            return -1;
        }
        try {
            out.write(buffer, off, len);
            out.flush();
            return len;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Reads up to len bytes into off, waiting at most timeoutMs; the count read, or -1 if not open or the read fails. */
    int Read(byte[] buffer, int off, int len, int timeoutMs) {
        InputStream in = mIn;
        if (in == null) {
            return -1;
        }
        long end = SystemClock.uptimeMillis() + timeoutMs;
        int read = 0;
        try {
            while (read < len) {
                int available = in.available();
                if (available > 0) {
                    int n = in.read(buffer, off + read, Math.min(available, len - read));
                    if (n < 0) {
                        return read > 0 ? read : -1;
                    }
                    read += n;
                } else if (SystemClock.uptimeMillis() >= end) {
                    break;
                } else {
                    SystemClock.sleep(5);
                }
            }
            return read;
        } catch (IOException e) {
            return -1;
        }
    }
}
