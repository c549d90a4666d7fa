// Plain stand-in for the native food style-transfer kernel (com.renvozo.mtlab.beautyplus.foodFilter, not served):
// it holds no native handle, so release has nothing to free.
package com.renvozo.mtlab.beautyplus.foodFilter;

public class FoodStyleTransfer {

    public void release() {
    }
}
