// Stand-in for the camera SDK's renamed (shrunk) detection strategy: the device key it was made for, default
// values otherwise.
package com.renvozo.library.camera.strategy.j;

public class k {

    private final String key;

    public k(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
