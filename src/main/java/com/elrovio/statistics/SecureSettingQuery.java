/*
 * An AspectJ around-closure whose run ignores its arguments and calls
 * AppsFlyerController.getSecureSetting with the captured resolver, name and join point.
 */
package com.elrovio.statistics;

import android.content.ContentResolver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecureSettingQuery extends AroundClosure {
    public SecureSettingQuery(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return AppsFlyerController.getSecureSetting((ContentResolver) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
