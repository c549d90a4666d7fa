// Stand-in for the render SDK's renamed (shrunk) byte frame (no camera device runs here): pixels (a), width (b),
// height (c), row stride (d), and two orientation fields (e, f).
package com.renvozo.library.renderarch.arch.data.b;

public class g_2 {
    public byte[] a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
}
