// Stand-in for the camera SDK's ARCore camera (com.renvozo.library.arcore.camera.MTArCoreCamera): no ARCore
// session is opened; it is the plain stand-in device of MTCamera, built from the nodes given to its Builder.
package com.renvozo.library.arcore.camera;

import com.renvozo.library.camera.MTCamera;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MTArCoreCamera extends MTCamera {

    /** Collects the nodes that take part in the ARCore camera, in order. */
    public static class Builder {
        private final List<Object> nodes = new ArrayList<>();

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
            return new MTArCoreCamera(nodes);
        }
    }

    protected MTArCoreCamera(List<Object> nodes) {
        super(nodes);
    }
}
