/*
 * Adds nothing to the base card view; the one-argument constructor passes a null attribute set.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card view.
 */
public class MTCardView extends CardView {

    public MTCardView(Context context) {
        this(context, null);
    }

    public MTCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
