/*
 * Overrides show and dismiss so they fall back to state-loss-tolerant commits, and adds isShowing.
 */
package com.elrovio.widget.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框 Fragment 的基类：在状态已保存后显示或关闭也不会抛异常。
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // After state is saved a normal commit throws IllegalStateException, so the fragment is
        // added with commitAllowingStateLoss instead.
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        // Without a fragment manager the fragment isn't attached, so dismissing is skipped.
        if (getFragmentManager() == null) {
            return;
        }
        dismissAllowingStateLoss();
    }

    public boolean isShowing() {
        // False until the dialog has been created.
        return getDialog() != null && getDialog().isShowing();
    }
}
