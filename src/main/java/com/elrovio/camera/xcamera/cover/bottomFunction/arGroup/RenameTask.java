/*
 * Renames one file path to another as a named runnable and reports the outcome to an optional
 * listener on the UI thread.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedRunnable;

import java.io.File;

class RenameTask extends NamedRunnable {
    final ArGroupManager manager;
    final String fromPath;
    final String toPath;
    /**
     * May be null, in which case the rename happens with no callback.
     */
    final ArGroupManager.OnRenameListener listener;

    RenameTask(ArGroupManager manager, String name, String from, String to, ArGroupManager.OnRenameListener listener) {
        super(name);
        this.manager = manager;
        this.fromPath = from;
        this.toPath = to;
        this.listener = listener;
    }

    @Override
    public void execute() {
        // File.renameTo reports failure by returning false rather than throwing.
        boolean renamed = new File(this.fromPath).renameTo(new File(this.toPath));
        if (this.listener != null) {
            ArGroupManager.OnRenameListener listener = this.listener;
            // 回调在主线程
            ThreadUtil.runOnUiThread(() -> listener.onRenamed(!renamed, toPath));
        }
    }
}
