// Stand-in for the camera SDK's renamed (shrunk) camera controller (com.renvozo.library.d.f.a_2): it keeps the
// facing of the stand-in device and tells its listeners (d_2) around a switch: c before, d once the other
// camera is open, f when the switch is done, g when it failed.
package com.renvozo.library.d.f;

import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {

    /** Listener of camera switches (renamed), with empty defaults. */
    public static class d_2 {
        /** Before the switch. */
        public void c() {
        }

        /** The other camera is open. */
        public void d() {
        }

        /** The switch is done. */
        public void f() {
        }

        /** The switch failed. */
        public void g() {
        }
    }

    private final CopyOnWriteArrayList<d_2> listeners = new CopyOnWriteArrayList<>();
    private boolean front = true;
    private boolean switchable = true;

    public void addListener(d_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(d_2 listener) {
        listeners.remove(listener);
    }

    public boolean isFrontCamera() {
        return front;
    }

    public boolean isBackCamera() {
        return !front;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public void setSwitchable(boolean switchable) {
        this.switchable = switchable;
    }

    public boolean canSwitch() {
        return switchable;
    }

    /** Switches facing; false (and g) when switching is off. */
    public boolean switchCamera() {
        for (d_2 listener : listeners) {
            listener.c();
        }
        if (!switchable) {
            for (d_2 listener : listeners) {
                listener.g();
            }
            return false;
        }
        front = !front;
        for (d_2 listener : listeners) {
            listener.d();
        }
        for (d_2 listener : listeners) {
            listener.f();
        }
        return true;
    }
}
