/*
 * Tracks whether a fragment is really visible to the user and calls its listener's onShown and
 * onHidden only when that state changes. Visibility combines the fragment's user-visible hint and
 * hidden flag with those of its direct parent. Each updateVisibility pass also updates child
 * fragments that implement VisibilityListener, so the state is carried down the tree. The host
 * fragment must pass on its lifecycle calls; onStart and onRestart do nothing until onResume has
 * run once.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentVisibilityHelper {

    private VisibilityListener listener;
    private Fragment fragment;
    /**
     * Stays true until the first onResume, so onStart and onRestart skip updates before then.
     */
    private boolean initial = true;
    private boolean shown;
    private boolean paused;

    public FragmentVisibilityHelper(@NonNull Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof VisibilityListener) {
            this.listener = (VisibilityListener) fragment;
        }
    }


    public boolean isFragmentVisible() {
        if (fragment == null) {
            return false;
        }
        // 父Fragment不可见时，子Fragment也视为不可见
        boolean parentInvisible = fragment.getParentFragment() != null && (!fragment.getParentFragment().getUserVisibleHint() || fragment.getParentFragment().isHidden());
        if (parentInvisible) {
            return false;
        }
        return fragment.getUserVisibleHint() && !fragment.isHidden();
    }


    public void updateVisibility() {
        boolean visible = isFragmentVisible();
        if (visible) {
            // Fires only on a change, so repeated calls while visible or hidden make no duplicate
            // callbacks.
            if (!shown) {
                shown = true;
                if (listener != null) {
                    listener.onShown();
                }
            }
        } else {
            if (shown) {
                shown = false;
                if (listener != null) {
                    listener.onHidden();
                }
            }
        }
        // 同步刷新子Fragment的可见状态（未添加的Fragment没有子Fragment）
        if (!fragment.isAdded()) {
            return;
        }
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment item = fragments.get(i);
            if (item instanceof VisibilityListener) {
                VisibilityListener visibilityListener = (VisibilityListener) item;
                visibilityListener.getVisibilityHelper().updateVisibility();
            }
        }

    }


    public boolean isPaused() {
        return paused;
    }

    public boolean isShown() {
        return shown;
    }

    public void onStart() {
        if (fragment != null && fragment.isAdded()) {
            if (!initial) {
                updateVisibility();
            }
        }

    }

    public void onPause() {
        if (fragment == null) {
            return;
        }
        // Reports the fragment as hidden without checking visibility, and does not pass the change
        // on to children.
        paused = true;
        if (shown) {
            shown = false;
            if (listener != null) {
                listener.onHidden();
            }
        }
    }

    public void onResume() {
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded()) {
            if (initial) {
                initial = false;
            }
            // paused is cleared only after this update, so listeners called here still see
            // isPaused() as true.
            updateVisibility();
            paused = false;
        }
    }

    public void onRestart() {
        if (fragment != null && fragment.isAdded()) {
            if (!initial) {
                updateVisibility();
            }
        }
    }


}
