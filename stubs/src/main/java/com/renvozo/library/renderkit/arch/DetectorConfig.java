// Stand-in for the render kit's detector settings (com.renvozo.library.renderkit.arch; detection is not rebuilt).
package com.renvozo.library.renderkit.arch;

public class DetectorConfig {
}
