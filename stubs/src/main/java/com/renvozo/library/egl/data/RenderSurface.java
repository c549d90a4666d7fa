// Stand-in for the GL library's render surface (GL is not rebuilt): the window surface an engine would draw on.
package com.renvozo.library.egl.data;

public class RenderSurface {
}
