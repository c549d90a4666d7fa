package com.elrovio.camera.xcamera.cover.bottomFunction;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base class of the panels shown inside a bottom (or right-side) panel: the effect panel's tabs and
 * suspend panels, and the makeup style panel. It keeps the host Activity as mActivity and adds two
 * hooks: beforeHideAnimation (called by the host right before it hides the panel) and
 * onSupportInvisible (called when the panel becomes hidden).
 */
public class BaseBottomSubFragment extends BottomFunctionBaseFragment {

    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mActivity == null && context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onSupportInvisible();
        }
    }

    public void beforeHideAnimation() {

    }

    public void onSupportInvisible() {

    }
}
