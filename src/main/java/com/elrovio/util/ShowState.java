package com.elrovio.util;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How much of a view is on screen: hidden, partly shown or completely shown.
 */
@IntDef({ShowState.STATE_HIDDEN, ShowState.STATE_PARTIAL, ShowState.STATE_COMPLETE})
@Retention(RetentionPolicy.SOURCE)
public @interface ShowState {
    int STATE_HIDDEN = 0;
    int STATE_PARTIAL = 1;
    int STATE_COMPLETE = 2;
}
