package com.elrovio.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A horizontal list layout manager for the editor's tool and material lists.
 */
public class MTLinearLayoutManager extends LinearLayoutManager {

    public MTLinearLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
