// Stand-in for the camera SDK's ARCore camera (com.renvozo.library.arcore.camera.MTArCoreCamera): the plain
// stand-in device of MTCamera, built from the nodes given to its Builder, with a stand-in ARCore session. Like the
// SDK's AR camera it carries the AR providers (frame info, camera pose, augmented faces, hit tests) on the
// camera's node server with the builder's nodes; each time the preview starts it runs one ARCore frame through them,
// and tells its AR session nodes (d.a.h.a_2) when the frame's camera reports another tracking state than the last.
package com.renvozo.library.arcore.camera;

import android.app.Activity;

import com.google.ar.core.AugmentedFace;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.renvozo.library.ar.provider.ArCoreDetectProvider;
import com.renvozo.library.ar.provider.ArCoreInfoHitTestProvider;
import com.renvozo.library.ar.provider.ArCoreInfoProvider;
import com.renvozo.library.ar.provider.AugmentedFacesProvider;
import com.renvozo.library.camera.MTCamera;
import com.renvozo.library.camera.nodes.BaseNodesProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MTArCoreCamera extends MTCamera {

    /** Collects the nodes that take part in the ARCore camera, in order. */
    public static class Builder {
        private final List<Object> nodes = new ArrayList<>();
        private Activity activity;

        public Builder() {
        }

        /** The camera lives in the given screen (its container). */
        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder a(Object node) {
            if (node != null && !nodes.contains(node)) {
                nodes.add(node);
            }
            return this;
        }

        public List<Object> getNodes() {
            return Collections.unmodifiableList(nodes);
        }

        public MTArCoreCamera build() {
            return new MTArCoreCamera(nodes, activity);
        }
    }

    private final Session session = new Session();
    private final ArCoreInfoProvider infoProvider = new ArCoreInfoProvider();
    private final ArCoreDetectProvider detectProvider = new ArCoreDetectProvider();
    private final AugmentedFacesProvider facesProvider = new AugmentedFacesProvider();
    /** By priority: the hit test (1) reads the frame info's data of the same frame. */
    private final List<BaseNodesProvider> providers = Arrays.asList(infoProvider, detectProvider, facesProvider,
            new ArCoreInfoHitTestProvider.Factory().create());
    /** Each provider's data of the last frame, released when the next frame is taken. */
    private Map<String, Object> frameData = new HashMap<>();
    /** The tracking state of the last frame's camera (null before the first frame). */
    private TrackingState trackingState;

    protected MTArCoreCamera(List<Object> nodes, Activity activity) {
        super(nodes, activity);
        for (BaseNodesProvider provider : providers) {
            nodesServer.register(provider);
        }
    }

    @Override
    public void startPreview() {
        super.startPreview();
        if (isPreviewing()) {
            onArFrame();
        }
    }

    /** The session's next frame goes to the providers, which hand their data to the listening nodes. */
    private void onArFrame() {
        Frame frame = session.update();
        Camera camera = frame.getCamera();
        float[] view = new float[16];
        float[] projection = new float[16];
        camera.getViewMatrix(view, 0);
        camera.getProjectionMatrix(projection, 0, 0.1f, 100f);
        infoProvider.onArFrame(session, camera, frame);
        detectProvider.setDetectResult(view, projection);
        facesProvider.setFaces(new ArrayList<>(session.getAllTrackables(AugmentedFace.class)));
        for (BaseNodesProvider provider : providers) {
            provider.releaseData(frameData.get(provider.getTagName()));
        }
        Map<String, Object> data = new HashMap<>();
        for (BaseNodesProvider provider : providers) {
            if (provider.isEnabled()) {
                data.put(provider.getTagName(), provider.getData(null, data));
            }
        }
        for (BaseNodesProvider provider : providers) {
            if (data.containsKey(provider.getTagName())) {
                provider.onProcess(data.get(provider.getTagName()), null);
            }
        }
        frameData = data;
        TrackingState lastState = trackingState;
        trackingState = camera.getTrackingState();
        if (trackingState != lastState) {
            tell(com.renvozo.library.d.a.h.a_2.class, node -> node.a(lastState, trackingState));
        }
    }
}
