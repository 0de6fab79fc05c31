// A stand-in for uTakePhoto (com.sl.utakephoto), written for this project from its callers.
package com.sl.utakephoto.exception;

public class TakeException extends Exception {
    public TakeException(String message) {
        super(message);
    }
}
