/*
 * Holds a level annotated with ConfirmMode and an enabled flag, both fixed by the constructor and
 * exposed only through getters.
 */
package com.elrovio.camera.confirm;

public class ConfirmState {

    @ConfirmMode
    private int level;
    private boolean enabled;

    public ConfirmState(@ConfirmMode int level, boolean enabled) {
        this.level = level;
        this.enabled = enabled;
    }

    @ConfirmMode
    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public @interface ConfirmMode {
        int MODE_UNSET = -1;
        int MODE_DEFAULT = 0;
        int MODE_LARGE = 2;
    }
}
