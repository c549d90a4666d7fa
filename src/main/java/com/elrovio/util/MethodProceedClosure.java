/*
 * An AspectJ around-closure whose state array holds the method, its target, the argument array and
 * the JoinPoint in slots 0 to 3. run ignores its own args and passes those four to
 * DeviceUtils.invokeProceed.
 */
package com.elrovio.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodProceedClosure extends AroundClosure {
    public MethodProceedClosure(Object[] stateAndArgs) {
        super(stateAndArgs);
    }

    @Override
    public Object run(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object[] state = this.state;
        return DeviceUtils.invokeProceed((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
    }
}
