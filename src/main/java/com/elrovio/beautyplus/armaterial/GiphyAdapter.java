/*
 * Grid adapter built on MultiTypeAdapter that also holds one OnGifClickListener; the adapter only
 * stores and returns it, and the fragment sets it to report sticker selections.
 */
package com.elrovio.beautyplus.armaterial;

import android.content.Context;

import com.elrovio.widget.v2.MultiTypeAdapter;
import com.giphy.sdk.core.models.Media;

public class GiphyAdapter extends MultiTypeAdapter {
    private OnGifClickListener listener;

    public GiphyAdapter(Context context) {
        super(context);
    }

    public void setListener(OnGifClickListener listener) {
        this.listener = listener;
    }

    public OnGifClickListener getListener() {
        return listener;
    }

    public interface OnGifClickListener {
        void onGifSelected(Media media);
    }
}
