// Stand-in for org.greenrobot:eventbus (the code calls R8-renamed members the served jar lacks).
package org.greenrobot.eventbus;

public class EventBusException extends RuntimeException {
    public EventBusException(String message) {
        super(message);
    }
}
