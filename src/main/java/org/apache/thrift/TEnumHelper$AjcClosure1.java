/*
 * Carries the reflective call of TEnumHelper.getByValue so that the aspect's around advice can run
 * it by proceeding.
 */
package org.apache.thrift;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TEnumHelper$AjcClosure1 extends AroundClosure {
    public TEnumHelper$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) throws IllegalAccessException, InvocationTargetException {
        Object[] state2 = this.state;
        // The slots are the Method, target, argument array and join point, in the order getByValue
        // packs them.
        return TEnumHelper.invoke_aroundBody0((Method) state2[0], state2[1], (Object[]) state2[2], (JoinPoint) state2[3]);
    }
}
