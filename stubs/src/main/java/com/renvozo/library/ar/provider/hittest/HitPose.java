// Stand-in for the AR library's hit-test pose holder (com.renvozo.library.ar.provider.hittest).
package com.renvozo.library.ar.provider.hittest;

import com.google.ar.core.Pose;

public class HitPose {

    private Pose pose;

    public Pose getPose() {
        return pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }
}
