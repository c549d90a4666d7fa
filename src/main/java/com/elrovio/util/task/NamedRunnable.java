package com.elrovio.util.task;

/**
 * 带名字的 Runnable：即 NamedTask，子类实现 execute()。
 */
public abstract class NamedRunnable extends NamedTask {

    public NamedRunnable(String name) {
        super(name);
    }
}
