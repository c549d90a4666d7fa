// Stand-in for the on-device AI engine SDK (com.renvozo.mtlab.MTAiInterface, native, not served): plain data
// holders the engine reads; no detection runs here.
package com.renvozo.mtlab.MTAiInterface.MTHandModule;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineOption;

public class MTHandOption extends MTAiEngineOption {
    public long option;
    public int maxHandNum = 2;
}
