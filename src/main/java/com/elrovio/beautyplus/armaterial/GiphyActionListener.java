/*
 * Callback contract for reporting a grid position, a picked sticker, a new query, the loading
 * state and the result count.
 */
package com.elrovio.beautyplus.armaterial;

import com.giphy.sdk.core.models.Media;

public interface GiphyActionListener {
    void onPositionChanged(int position);
    void onMediaPicked(Media media);
    void onQueryChanged(String query);
    void onLoadingChanged(boolean isLoading);
    void onResultCountChanged(int size);
}
