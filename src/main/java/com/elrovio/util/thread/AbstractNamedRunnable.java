package com.elrovio.util.thread;

/**
 * A named runnable: the same thing as {@link com.elrovio.util.task.NamedTask}.
 */
public abstract class AbstractNamedRunnable extends com.elrovio.util.task.NamedTask {

    public AbstractNamedRunnable(String name) {
        super(name);
    }
}
