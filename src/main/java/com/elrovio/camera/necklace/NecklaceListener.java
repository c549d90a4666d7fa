/*
 * Contract for receivers of necklace results; only listeners that report themselves enabled get
 * onResultReady calls.
 */
package com.elrovio.camera.necklace;

import com.renvozo.library.camera.o.f_2;
import com.renvozo.library.j.a.l.e_2;

public interface NecklaceListener extends f_2 {
    boolean isNecklaceEnabled();

    @e_2
    void onResultReady(NecklaceResult result);
}
