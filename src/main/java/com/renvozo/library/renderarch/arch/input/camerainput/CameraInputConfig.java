/*
 * Holds one immutable debug flag; the nested builder's a(boolean) sets it and a() builds, so a
 * builder never given a value yields false.
 */
package com.renvozo.library.renderarch.arch.input.camerainput;

/**
 * 相机输入的配置：是否输出调试信息。
 */
public class CameraInputConfig {

    public final boolean debug;

    private CameraInputConfig(boolean debug) {
        this.debug = debug;
    }

    /** Builder (renamed). */
    public static class e_2 {
        private boolean debug;

        public e_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public CameraInputConfig a() {
            return new CameraInputConfig(debug);
        }
    }
}
