// Stand-in for the vendor GLES library's EGL 1.4 core (com.renvozo.library.deviceinfo.gles.egl14): no EGL 1.4
// renderer is rebuilt here; it runs on the library's EGL 1.0 core (egl10.Egl10Core), which Robolectric's EGL shadows
// also serve.
package com.renvozo.library.deviceinfo.gles.egl14;

import com.renvozo.library.deviceinfo.gles.EglContextWrapper;
import com.renvozo.library.deviceinfo.gles.egl10.Egl10Core;

public class Egl14Core extends Egl10Core {

    public Egl14Core(EglContextWrapper sharedContext, int flags) {
        super(sharedContext, flags);
    }
}
