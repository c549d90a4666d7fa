/*
 * Contract for camera nodes that supply hand-detection flags through getParams and receive each
 * detection result.
 */
package com.elrovio.camera.l1;

import com.renvozo.library.camera.o.f_2;
import com.renvozo.mtlab.MTAiInterface.MTAiEngineResult;

import java.util.Map;

public interface HandDetectListener extends f_2 {
    Map<String, Object> getParams();

    void onHandResult(MTAiEngineResult ret);
}
