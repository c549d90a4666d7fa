// Stand-in for one of the camera SDK's renamed (shrunk) observer interfaces (no camera device runs here); its
// callbacks are those of the node interface f_2.
package com.renvozo.library.camera.o;

public interface h_2 extends f_2 {
}
