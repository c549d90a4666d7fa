// Stand-in for the on-device AI engine SDK (com.renvozo.mtlab.MTAiInterface, native, not served): plain data
// holders the engine reads; no detection runs here.
package com.renvozo.mtlab.MTAiInterface.MTHandModule;

public class MTHandResult {
    public MTHand[] hands;
}
