package org.aspectj.lang;

/**
 * The R8-renamed JoinPoint; b_2 is its StaticPart.
 */
public interface o extends JoinPoint {

    interface b_2 extends JoinPoint.StaticPart {
    }
}
