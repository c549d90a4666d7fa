/*
 * Base fragment that records its host Activity and feeds hide, pause, resume and user-visible-hint
 * events into a FragmentVisibilityHelper. Subclasses can then ask isVisibleToUser. The onShown and
 * onHidden hooks do nothing here and can be overridden.
 */
package com.elrovio.beautyplus.movieblur;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrovio.camera.xcamera.cover.bottomFunction.FragmentVisibilityHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.VisibilityListener;

public class BaseFragment extends Fragment implements VisibilityListener {

    protected Activity activity;

    private FragmentVisibilityHelper bottomHelper = new FragmentVisibilityHelper(this);

    /**
     * Returns null before attach. It throws ClassCastException if the host Activity is not a
     * FragmentActivity.
     */
    public FragmentActivity getFragmentActivity() {
        return (FragmentActivity) activity;
    }

    /**
     * Keeps the first Activity it is given and ignores later calls. A null or non-Activity context
     * leaves the field null.
     */
    public void attachActivity(Context context) {
        if (activity == null && context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return bottomHelper.isShown();
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onHidden() {

    }

    @Override
    public FragmentVisibilityHelper getVisibilityHelper() {
        return bottomHelper;
    }

    /**
     * The androidx onAttach(Context) also calls this deprecated overload for Activity hosts, so
     * attachActivity can run twice. Its null guard makes the second call do nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        attachActivity(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachActivity(context);
    }

    /**
     * Hidden changes and hint changes both make the helper recompute visibility, and
     * isVisibleToUser reads the result.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        bottomHelper.updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        bottomHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bottomHelper.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        bottomHelper.updateVisibility();
    }
}
