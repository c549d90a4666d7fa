// Stand-in for the on-device AI engine SDK (com.renvozo.mtlab.MTAiInterface, native, not served): plain data
// holders the engine reads; no detection runs here.
package com.renvozo.mtlab.MTAiInterface.common;

public class MTAiEngineEnableOption extends MTAiEngineOption {
    /** Hand detection mode: 0 off, 1 multiple hands, 3 one hand. */
    public long enableDetectHand;
}
