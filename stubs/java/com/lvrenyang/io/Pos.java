// A stand-in for the lvrenyang Bluetooth printer I/O SDK (com.lvrenyang.io), written for this project from its callers.
package com.lvrenyang.io;

/** Sends and reads printer data through the BTPrinting link it is set to. */
public class Pos {
    private BTPrinting mIO;

    public void Set(BTPrinting io) {
        mIO = io;
    }

    /** True if all of data was written. */
    public boolean POS_SendBuffer(byte[] data) {
        return POS_SendBuffer(data, 0, data.length) == data.length;
    }

    /** The count written, or -1. */
    public int POS_SendBuffer(byte[] buffer, int offset, int count) {
        return mIO == null ? -1 : mIO.Write(buffer, offset, count);
    }

    /** The count read within timeout milliseconds, or -1. */
    public int POS_ReadBuffer(byte[] buffer, int offset, int count, int timeout) {
        return mIO == null ? -1 : mIO.Read(buffer, offset, count, timeout);
    }
}
