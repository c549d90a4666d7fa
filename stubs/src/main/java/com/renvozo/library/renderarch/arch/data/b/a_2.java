// Stand-in for the render SDK's renamed (shrunk) RGBA buffer frame (no camera device runs here): pixels (a),
// width (b), height (c), row stride (d), and two orientation fields (e, f).
package com.renvozo.library.renderarch.arch.data.b;

import java.nio.ByteBuffer;

public class a_2 {
    public ByteBuffer a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
}
