// Stand-in for the camera SDK's named background task (com.renvozo.library.camera.util.task.CameraTask):
// a Runnable with a name whose run() calls execute() (which calls runTask()).
package com.renvozo.library.camera.util.task;

public class CameraTask implements Runnable {

    private final String name;

    public CameraTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The task's work: runTask() unless a task overrides it. */
    public void execute() {
        runTask();
    }

    public void runTask() {
    }

    @Override
    public void run() {
        execute();
    }
}
