// Stand-in for the render SDK's renamed (shrunk) frame information handed with detection results (no camera
// device runs here).
package com.renvozo.library.renderarch.arch.data.b;

public class h_2 {
}
