// A stand-in for the lvrenyang Bluetooth printer I/O SDK (com.lvrenyang.io), written for this project from its callers.
package com.lvrenyang.io.base;

/** Told when a port opens, fails to open, or closes. */
public interface IOCallBack {
    void OnOpen();

    void OnOpenFailed();

    void OnClose();
}
