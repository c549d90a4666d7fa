package com.elrovio.util;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Closure that passes the captured method, target, arguments and join point on to the woven body.
 */
public class ReflectiveCallWrapper extends AroundClosure {

    public ReflectiveCallWrapper(Object[] state) {
        super(state);
    }

    /**
     * state holds the Method, its target, its argument array and the JoinPoint at indexes 0 to 3.
     * The args parameter is ignored.
     */
    @Override
    public Object run(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object[] state = this.state;
        return DeviceUtils.invokeMethod((Method) state[0], state[1], (Object[]) state[2],
                (JoinPoint) state[3]);
    }
}
