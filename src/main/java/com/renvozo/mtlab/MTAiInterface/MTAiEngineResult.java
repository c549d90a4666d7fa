package com.renvozo.mtlab.MTAiInterface;

import com.renvozo.mtlab.MTAiInterface.MTHandModule.MTHandResult;

/**
 * What one engine run returns: the result of each module that ran (null when it did not).
 */
public class MTAiEngineResult {
    public MTHandResult handResult;
}
