package com.elrovio.beautyplus.util;

import android.net.ConnectivityManager;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure of NetUtil's woven getActiveNetworkInfo() call: slots hold the
 * connectivity manager and the join point.
 */
class NetworkInfoClosure extends AroundClosure {
    NetworkInfoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        return NetUtil.getActiveNetworkInfo((ConnectivityManager) state2[0], (org.aspectj.lang.o) state2[1]);
    }
}
