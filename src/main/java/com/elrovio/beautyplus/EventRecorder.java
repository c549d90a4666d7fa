package com.elrovio.beautyplus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Remembers the names of the latest analytics events.
 */
public final class EventRecorder {

    private static final int MAX_EVENTS = 100;
    private static final EventRecorder INSTANCE = new EventRecorder();

    private final LinkedList<String> events = new LinkedList<>();

    public static EventRecorder getInstance() {
        return INSTANCE;
    }

    /** Keeps the newest MAX_EVENTS names; the oldest falls off. */
    public synchronized void record(String eventName) {
        events.addLast(eventName);
        if (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
