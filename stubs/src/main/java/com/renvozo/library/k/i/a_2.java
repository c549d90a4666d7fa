// Stand-in for the vendor library's view helper (renamed a_2 of com.renvozo.library.k.i), with the member the code calls.
package com.renvozo.library.k.i;

import android.view.View;
import android.view.ViewGroup;

public class a_2 {

    /** Sets clipChildren and clipToPadding on the group and every group inside it. */
    public static void a(ViewGroup group, boolean clip) {
        if (group == null) {
            return;
        }
        group.setClipChildren(clip);
        group.setClipToPadding(clip);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                a((ViewGroup) child, clip);
            }
        }
    }
}
