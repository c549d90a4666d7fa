package com.renvozo.library.renderarch.arch.input.camerainput;

/**
 * 相机输入的配置（SDK 重命名名称）：是否输出调试信息。
 */
public class f_2 {

    public final boolean debug;

    private f_2(boolean debug) {
        this.debug = debug;
    }

    /** Builder (renamed). */
    public static class e_2 {
        private boolean debug;

        public e_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public f_2 a() {
            return new f_2(debug);
        }
    }
}
