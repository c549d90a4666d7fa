package com.elrovio.util.thread;

/**
 * The same named task as {@link com.elrovio.util.task.NamedTask}, under the package some callers import.
 */
public abstract class NamedTask extends com.elrovio.util.task.NamedTask {

    public NamedTask(String name) {
        super(name);
    }
}
