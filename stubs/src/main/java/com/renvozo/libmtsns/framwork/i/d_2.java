// Stand-in for the SNS SDK's share platform base (com.renvozo.libmtsns.framwork.i.d_2, obfuscated). No social
// network SDK is present: every share request is answered with the "not available" error.
package com.renvozo.libmtsns.framwork.i;

import android.content.Context;

import com.renvozo.libmtsns.b.c.b_2;

public abstract class d_2 {

    /** Error code the platform reports when it can't share. */
    public static final int ACTION_ERROR = 6011;
    public static final int CODE_UNAVAILABLE = -1;

    /** Content of one share request. */
    public static class l {
    }

    protected final Context context;
    private e_2 listener;

    protected d_2(Context context) {
        this.context = context;
    }

    /** Sets who hears the outcome of requests. */
    public void a(e_2 listener) {
        this.listener = listener;
    }

    /** Asks to share the content; without an SNS SDK the listener hears the error. */
    public void a(l content) {
        if (listener != null) {
            listener.a(this, ACTION_ERROR, new b_2(CODE_UNAVAILABLE, "share platform unavailable"));
        }
    }
}
