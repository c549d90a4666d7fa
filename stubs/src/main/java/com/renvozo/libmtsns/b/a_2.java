// Stand-in for the SNS SDK's platform factory (com.renvozo.libmtsns.b.a_2, obfuscated): makes the platform
// object of the asked class for the activity.
package com.renvozo.libmtsns.b;

import android.app.Activity;

import com.renvozo.libmtsns.framwork.i.d_2;

public final class a_2 {

    private a_2() {
    }

    public static d_2 a(Activity activity, Class<? extends d_2> platformClass) {
        try {
            return platformClass.getConstructor(android.content.Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no platform " + platformClass.getName(), e);
        }
    }
}
