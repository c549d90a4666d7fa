// Stand-in for the vendor render library (com.renvozo.library.render.egl): the shared EGL state of a render pipeline; holds nothing here.
package com.renvozo.library.render.egl;

public class RenderFrame {
}
