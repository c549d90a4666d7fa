/*
 * Around-advice closure whose run ignores its argument, unpacks the stored Method, target,
 * argument array and join point, and returns n.d's result.
 */
package org.aspectj.lang;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.runtime.internal.AroundClosure;

public class d_2 extends AroundClosure {
    public d_2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws IllegalAccessException, InvocationTargetException {
        Object[] state2 = this.state;
        return n.d((Method) state2[0], state2[1], (Object[]) state2[2], (JoinPoint) state2[3]);
    }
}
