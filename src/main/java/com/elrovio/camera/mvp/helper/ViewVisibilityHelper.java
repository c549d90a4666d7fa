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

    /** Inflates the stub the first time and returns its view; visibility is left as it is. */
    public static View inflate(ViewStubProxy proxy) {
        if (proxy == null) {
            return null;
        }
        if (!proxy.isInflated() && proxy.getViewStub() != null) {
            proxy.getViewStub().inflate();
        }
        return proxy.getRoot();
    }

    /** Shows the stub's view (inflating it the first time) and returns it. */
    public static View showAndGet(ViewStubProxy proxy) {
        show(proxy);
        return proxy == null ? null : proxy.getRoot();
    }

    /** A stub never inflated stays a stub. */
    public static void hide(ViewStubProxy proxy) {
        if (proxy != null && proxy.isInflated() && proxy.getRoot() != null) {
            proxy.getRoot().setVisibility(View.GONE);
        }
    }
}
