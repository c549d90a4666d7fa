/*
 * Contract a fragment implements to receive shown and hidden calls and to expose its
 * FragmentVisibilityHelper, which parent helpers use to update it.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

public interface VisibilityListener {

    boolean isVisibleToUser();

    void onShown();

    void onHidden();

    FragmentVisibilityHelper getVisibilityHelper();
}
