// Stand-in for one of the camera SDK's renamed (shrunk) observer interfaces (no camera device runs here); its
// callbacks are those of the node interface o.f_2.
package com.renvozo.library.camera.o.i;

import com.renvozo.library.camera.o.f_2;

public interface w extends f_2 {
}
