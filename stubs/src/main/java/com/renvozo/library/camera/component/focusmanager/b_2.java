// Stand-in for the camera SDK's renamed (shrunk) focus manager node (the camera device is not rebuilt): it keeps
// its focus area size, view id and the focus actions it was configured with.
package com.renvozo.library.camera.component.focusmanager;

import java.util.HashMap;
import java.util.Map;

public class b_2 {

    private final int areaWidth;
    private final int areaHeight;
    private final int viewId;
    private final Map<String, Boolean> actions;

    private b_2(i_2 builder) {
        areaWidth = builder.areaWidth;
        areaHeight = builder.areaHeight;
        viewId = builder.viewId;
        actions = builder.actions;
    }

    /** Builder (renamed), from the focus area size. */
    public static class i_2 {
        private final int areaWidth;
        private final int areaHeight;
        private int viewId;
        private final Map<String, Boolean> actions = new HashMap<>();

        public i_2(int areaWidth, int areaHeight) {
            this.areaWidth = areaWidth;
            this.areaHeight = areaHeight;
        }

        /** The view that shows the focus. */
        public i_2 a(int viewId) {
            this.viewId = viewId;
            return this;
        }

        /** Action of a tap. */
        public i_2 b(String action, boolean enabled) {
            actions.put("tap:" + action, enabled);
            return this;
        }

        /** Action when faces are found. */
        public i_2 c(String action, boolean enabled) {
            actions.put("face:" + action, enabled);
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
