// Stand-in for the on-device AI engine SDK (com.renvozo.mtlab.MTAiInterface, native, not served): plain data
// holders the engine reads; no detection runs here.
package com.renvozo.mtlab.MTAiInterface.common;

public class MTAiEngineOption {
    protected long nativeInstance;

    /** Copies the Java fields to the native side (none here). */
    public void syncOption() {
    }

    public long getNativeInstance() {
        return nativeInstance;
    }
}
