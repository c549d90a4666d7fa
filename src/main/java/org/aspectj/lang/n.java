/*
 * Has the same shape as its sibling in this package: a through f all forward to a private helper
 * that runs Method.invoke with the supplied target and arguments and returns what it returns.
 * Reflection's rules apply as they are: an inaccessible method raises IllegalAccessException, and
 * an exception from the invoked code arrives wrapped in InvocationTargetException. These methods
 * declare both exceptions and do not catch them.
 */
package org.aspectj.lang;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Woven around-advice bodies (R8-renamed): each one makes the intercepted reflective call itself.
 */
public final class n {

    /**
     * Has no instances; the class exists only for its static methods.
     */
    private n() {
    }

    /**
     * A wrong argument count or type makes Method.invoke throw IllegalArgumentException, which is
     * unchecked and so is not declared here.
     */
    private static Object invoke(Method method, Object target, Object[] args) throws IllegalAccessException, InvocationTargetException {
        return method.invoke(target, args);
    }

    public static Object a(Method method, Object target, Object[] args, JoinPoint joinPoint) throws IllegalAccessException, InvocationTargetException {
        return invoke(method, target, args);
    }

    public static Object b(Method method, Object target, Object[] args, JoinPoint joinPoint) throws IllegalAccessException, InvocationTargetException {
        return invoke(method, target, args);
    }

    public static Object c(Method method, Object target, Object[] args, JoinPoint joinPoint) throws IllegalAccessException, InvocationTargetException {
        return invoke(method, target, args);
    }

    public static Object d(Method method, Object target, Object[] args, JoinPoint joinPoint) throws IllegalAccessException, InvocationTargetException {
        return invoke(method, target, args);
    }

    public static Object e(Method method, Object target, Object[] args, JoinPoint joinPoint) throws IllegalAccessException, InvocationTargetException {
        return invoke(method, target, args);
    }

    public static Object f(Method method, Object target, Object[] args, JoinPoint joinPoint) throws IllegalAccessException, InvocationTargetException {
        return invoke(method, target, args);
    }
}
