/*
 * A RecyclerView with only an XML-inflation constructor, plus an adapter that passes its context
 * straight to MultiTypeAdapter.
 */
package com.elrovio.easyeditor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.widget.v2.MultiTypeAdapter;

/**
 * 脸部效果（妆容）列表。其适配器记下选中项，MakeupEntityHolder 据此设置标签颜色。
 */
public class FaceEffectsRecyclerView extends RecyclerView {

    public FaceEffectsRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static class EffectAdapter extends MultiTypeAdapter {

        public EffectAdapter(Context context) {
            super(context);
        }
    }
}
