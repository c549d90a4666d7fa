// Stand-in for the R8-renamed EventBus entry of org.greenrobot:eventbus: f() is getDefault().
package org.greenrobot.eventbus;

public final class c_2 {

    private c_2() {
    }

    public static EventBus f() {
        return EventBus.getDefault();
    }
}
