// Stand-in for the render kit's frame in process (com.renvozo.library.renderkit.arch; GL is not rebuilt).
package com.renvozo.library.renderkit.arch;

public class ProcessFrame {
}
