/*
 * Closure with a five-slot state: VerticalSeekBar at 0, Method at 1, receiver at 2, argument array
 * at 3 and JoinPoint at 4. run forwards them in that order to VerticalSeekBar.invokeSetProgress
 * and ignores its own argument.
 */
package com.elrovio.widget;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that performs the reflective call for {@link VerticalSeekBar}.
 */
public class VerticalSeekBarInvoker extends AroundClosure
{
  public VerticalSeekBarInvoker(Object[] state) { super(state); }

  @Override
  public Object run(Object[] args) throws IllegalAccessException, InvocationTargetException {
    Object[] state = this.state;
    return VerticalSeekBar.invokeSetProgress((VerticalSeekBar) state[0], (Method) state[1], state[2],
        (Object[]) state[3], (JoinPoint) state[4]);
  }
}
