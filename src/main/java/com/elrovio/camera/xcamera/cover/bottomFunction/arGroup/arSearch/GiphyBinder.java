/*
 * Binds one Giphy Media item to its grid cell's ImageView and loads the chosen GIF rendition
 * through ImageLoader.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrovio.beautyplus.R;
import com.elrovio.util.ImageLoader;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Images;
import com.giphy.sdk.core.models.Media;

import java.util.List;

/**
 * One GIF of the sticker search grid: its fixed-width preview.
 */
public class GiphyBinder extends BaseViewHolder<Media> {

    private final ImageView preview;

    public GiphyBinder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ar_giphy);
        preview = itemView.findViewById(R.id.iv_giphy);
    }

    @Override
    public void onBindViewHolder(int position, ItemModel<Media> item, List<Object> payloads) {
        // A null Media, or Media without images, leaves the cell empty.
        Images images = item.getData() == null ? null : item.getData().getImages();
        // Uses the downsampled fixed-width rendition, and the plain fixed-width one when that is
        // null.
        Image image = images == null ? null : (images.getFixedWidthDownsampled() != null ? images.getFixedWidthDownsampled() : images.getFixedWidth());
        if (image != null) {
            ImageLoader.with(preview).load(image.getGifUrl()).into(preview);
        } else {
            // The holder is reused, so without this clear a recycled cell would keep showing the
            // previous GIF.
            preview.setImageDrawable(null);
        }
    }
}
