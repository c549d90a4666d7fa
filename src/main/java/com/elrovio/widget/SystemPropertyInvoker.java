/*
 * Closure that reads the Method, receiver, argument array and JoinPoint from state slots 0 to 3
 * and returns the result of NotchHelper.invokeSystemProperty. The argument passed to run is not
 * used.
 */
package com.elrovio.widget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for the reflective SystemProperties call in {@link NotchHelper}.
 */
public class SystemPropertyInvoker extends AroundClosure
{
  public SystemPropertyInvoker(Object[] state) { super(state); }

  @Override
  public Object run(Object[] args) throws IllegalAccessException, InvocationTargetException {
    Object[] state = this.state;
    return NotchHelper.invokeSystemProperty((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
  }
}
