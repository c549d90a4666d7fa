// Stand-in for the camera SDK's renamed (shrunk) preview node (the camera preview is not rebuilt): it shows the
// camera input's frames on the activity's camera layout through a screen receiver (ScreenTextureOutputReceiver);
// the layout stands for the display surface (no surface view is made). Each time the screen resumes it waits for
// the next frame on screen and tells the camera's first-frame observers.
package com.renvozo.library.camera.component.preview;

import android.app.Activity;

import com.renvozo.library.camera.CameraContainer;
import com.renvozo.library.camera.nodes.Node;
import com.renvozo.library.camera.nodes.NodesServer;
import com.renvozo.library.camera.nodes.observer.CameraLifecycleObserver;
import com.renvozo.library.camera.nodes.observer.FirstFrameObserver;
import com.renvozo.library.renderarch.arch.input.camerainput.BaseCameraInput;

public class b_2 implements CameraLifecycleObserver {

    private final ScreenTextureOutputReceiver receiver = new ScreenTextureOutputReceiver();
    private NodesServer nodesServer;

    private b_2(Activity activity, int cameraLayoutId, BaseCameraInput cameraInput) {
        receiver.setDisplaySurface(activity.findViewById(cameraLayoutId));
        receiver.addFrameListener(() -> {
            for (Node node : nodesServer.getNodes()) {
                if (node instanceof FirstFrameObserver) {
                    ((FirstFrameObserver) node).onFirstFrameAvailable();
                }
            }
        });
        cameraInput.addRenderEventListener(receiver);
    }

    @Override
    public void bindServer(NodesServer server) {
        nodesServer = server;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void onResume(CameraContainer session) {
        receiver.updateFirstFrameStatus(true);
    }

    /** Surface creator (renamed): the activity, the id of its camera layout, and the camera input shown. */
    public static class b_3 {
        private final Activity activity;
        private final int cameraLayoutId;
        private final BaseCameraInput cameraInput;

        public b_3(Activity activity, int cameraLayoutId, BaseCameraInput cameraInput) {
            this.activity = activity;
            this.cameraLayoutId = cameraLayoutId;
            this.cameraInput = cameraInput;
        }

        public b_2 a() {
            return new b_2(activity, cameraLayoutId, cameraInput);
        }
    }
}
