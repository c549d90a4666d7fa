// Stand-in for the vendor base library's density helper under this package name (not served):
// the same helper as com.renvozo.library.util.display.DensityUtils.
package com.renvozo.library.toolkit.device;

public class DensityUtils extends com.renvozo.library.util.display.DensityUtils {

    private DensityUtils() {
    }
}
