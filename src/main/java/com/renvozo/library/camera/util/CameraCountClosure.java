package com.renvozo.library.camera.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The woven call to Camera.getNumberOfCameras as a closure, so MethodAspect can run it: the join
 * point is the first captured state.
 */
public class CameraCountClosure extends AroundClosure {

    public CameraCountClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.intObject(CameraUtils.getCameraCountFromHardware((JoinPoint) this.state[0]));
    }
}
