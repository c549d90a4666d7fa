// Stand-in for the camera SDK's task executor (com.renvozo.library.camera.util.task.TaskExecutor):
// hands camera tasks on to the app's background executor.
package com.renvozo.library.camera.util.task;

import java.util.concurrent.Future;

public final class TaskExecutor {

    private TaskExecutor() {
    }

    public static void execute(CameraTask task) {
        submit(task);
    }

    public static Future<?> submit(CameraTask task) {
        return com.elrovio.util.TaskExecutor.submit(task);
    }
}
