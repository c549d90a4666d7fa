/*
 * Finds a TEnum constant from its int value by reflectively calling the enum type's
 * findByValue(int), and routes that call through an aspect's around advice. The static initializer
 * builds the join-point static part that each call's join point is made from, so it is in place
 * before any lookup runs.
 */
package org.apache.thrift;

import com.elrovio.beautyplus.hook.MethodAspect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TEnumHelper {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TEnumHelper.java", TEnumHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 48);
    }

    public static TEnum getByValue(Class<? extends TEnum> enumType, int value) {
        try {
            // Keeps the checked exceptions of the replaced Method.invoke call visible to the catch below
            if (false) {
                throw (IllegalAccessException) null;
            }
            if (false) {
                throw (InvocationTargetException) null;
            }
            Method method = enumType.getMethod("findByValue", int.class);
            Object[] args = {value};
            // The Method.invoke call is routed through the around advice of the aspect
            return (TEnum) MethodAspect.getInstance().aroundCallInvoke(new TEnumHelper$AjcClosure1(new Object[]{method, null, args, Factory.makeJP(ajc$tjp_0, null, method, null, args)}).linkClosureAndJoinPoint(16));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // A missing or inaccessible findByValue, or an exception thrown inside it, gives null
            // instead of propagating.
            return null;
        }
    }

    /**
     * Performs the real reflective call. The instance arrives as null from getByValue, so
     * findByValue is called with no receiver.
     */
    static final Object invoke_aroundBody0(Method method, Object instance, Object[] args, JoinPoint thisJoinPoint) throws IllegalAccessException, InvocationTargetException {
        return method.invoke(instance, args);
    }
}
