package com.elrovio.util.task;

import androidx.annotation.NonNull;

/**
 * 带名字的任务：运行时把线程名改成任务名，结束后还原。
 * Subclasses override one of the hook methods; run() calls execute(), which hands on down the chain
 * (runTask, doTask, doWork, onExecute, onRun) until a subclass takes over.
 */
public abstract class NamedTask implements Runnable {

    private final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void run() {
        Thread current = Thread.currentThread();
        String oldName = current.getName();
        if (name != null) {
            current.setName(name);
        }
        try {
            execute();
        } finally {
            current.setName(oldName);
        }
    }

    public void execute() {
        runTask();
    }

    public void runTask() {
        doTask();
    }

    public void doTask() {
        doWork();
    }

    public void doWork() {
        onExecute();
    }

    public void onExecute() {
        onRun();
    }

    public void onRun() {
    }

    @NonNull
    @Override
    public String toString() {
        return "NamedTask{" + name + "}";
    }
}
