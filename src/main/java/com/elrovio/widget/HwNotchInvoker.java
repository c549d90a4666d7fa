/*
 * Closure that forwards its captured state to NotchHelper.invokeHwNotch: the Method from slot 0,
 * the receiver from 1, the argument array from 2 and the JoinPoint from 3. It ignores the argument
 * given to run.
 */
package com.elrovio.widget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure for the reflective HwNotchSizeUtil call in {@link NotchHelper}.
 */
public class HwNotchInvoker extends AroundClosure
{
  public HwNotchInvoker(Object[] state) { super(state); }

  @Override
  public Object run(Object[] args) throws IllegalAccessException, InvocationTargetException {
    Object[] state = this.state;
    return NotchHelper.invokeHwNotch((Method) state[0], state[1], (Object[]) state[2], (JoinPoint) state[3]);
  }
}
