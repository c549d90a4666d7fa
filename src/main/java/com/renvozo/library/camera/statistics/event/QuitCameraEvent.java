/*
 * Adds a QuitListener to the quit timing, called after a successful finish or directly by
 * notifyQuit. finishDefault reaches this finish override through finish(null), while end() calls
 * endEvent directly and does not notify.
 */
package com.renvozo.library.camera.statistics.event;

import androidx.annotation.RestrictTo;

/**
 * 退出相机事件
 */
public class QuitCameraEvent extends EventTracker {

    private QuitListener mListener2;

    public QuitCameraEvent(EventStatistics input, EventCallback listener) {
        super("quit_camera", input, listener);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setListener(QuitListener listener) {
        mListener2 = listener;
    }

    @Override
    public boolean finish(String eventName) {
        boolean event = super.finish(eventName);
        // Called only when finish returned true, which includes the over-limit error path.
        if (event && mListener2 != null) {
            mListener2.onQuit();
        }
        return event;
    }

    public void notifyQuit() {
        if (mListener2 != null) {
            mListener2.onQuit();
        }
    }

    public interface QuitListener {
        void onQuit();
    }
}
