package com.elrovio.widget;

import java.util.ArrayList;
import java.util.List;

/**
 * A queue of events that are dispatched one at a time, in the order they were added.
 */
public class EventQueue {

    public interface EventQueueListener {
        void onEvent(EventQueue queue);
    }

    List<EventQueueListener> pending = new ArrayList<>();

    public void enqueue(EventQueueListener listener) {
        pending.add(listener);
    }

    public void dispatch() {
        dispatchNext();
    }

    /**
     * Removes and runs only the head listener, which must call dispatchNext() to continue the
     * chain. An empty queue or a null entry just stops.
     */
    public void dispatchNext() {
        if (pending.size() < 1)
            return;
        EventQueueListener cb = pending.remove(0);
        if (cb != null)
            cb.onEvent(this);
    }
}
