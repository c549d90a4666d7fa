// Stand-in for the camera SDK's named background task (com.renvozo.library.camera.util.task.CameraTask):
// a Runnable with a name whose run() calls execute().
package com.renvozo.library.camera.util.task;

public abstract class CameraTask implements Runnable {

    private final String name;

    public CameraTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
