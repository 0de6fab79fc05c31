// A stand-in for uTakePhoto (com.sl.utakephoto), written for this project from its callers.
package com.sl.utakephoto.compress;

/** The default compression; it carries no settings. */
public class CompressConfig {
    public static class Builder {
        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
