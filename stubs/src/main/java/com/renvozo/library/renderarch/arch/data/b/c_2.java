// Stand-in for the render SDK's renamed (shrunk) detection frame (no camera device runs here): the grey/YUV
// frame (a), the RGBA frame (b) and whether the RGBA frame is the one to use (c).
package com.renvozo.library.renderarch.arch.data.b;

public class c_2 {
    public g_2 a;
    public a_2 b;
    public boolean c;
}
