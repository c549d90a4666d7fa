/*
 * Holds an untyped payload beside a ready flag; the two setters are independent and
 * unsynchronized, so nothing here ties the flag to the payload.
 */
package com.elrovio.camera.detection.results;

public class AsyncResult {
    private boolean ready;
    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public boolean isReady() {
        return ready;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
