package com.elrovio.camera.mvp.helper;

import android.view.View;

import androidx.databinding.ViewStubProxy;

/**
 * Shows and hides the view behind a data-binding ViewStub: show inflates it the first time.
 */
public final class ViewVisibilityHelper {

    private ViewVisibilityHelper() {
    }

    public static void show(ViewStubProxy proxy) {
        if (proxy == null) {
            return;
        }
        if (!proxy.isInflated() && proxy.getViewStub() != null) {
            proxy.getViewStub().inflate();
        }
        View root = proxy.getRoot();
        if (root != null) {
            root.setVisibility(View.VISIBLE);
        }
    }

    /** A stub never inflated stays a stub. */
    public static void hide(ViewStubProxy proxy) {
        if (proxy != null && proxy.isInflated() && proxy.getRoot() != null) {
            proxy.getRoot().setVisibility(View.GONE);
        }
    }
}
