// Stand-in for the render architecture's per-frame render input (com.renvozo.library.renderarch.arch.data.frame).
package com.renvozo.library.renderarch.arch.data.frame;

public class RenderData {
}
