package com.elrovio.util.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 返回键分发：把返回键交给一个 FragmentManager 里可见的、实现了 OnBackPressedListener 的 Fragment，
 * 有一个消费了即返回 true。
 */
public class BackPressHelper {

    public interface OnBackPressedListener {
        /** True when the fragment took the back press. */
        boolean onBackPressed();
    }

    public static boolean dispatch(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof OnBackPressedListener && fragment.isAdded() && !fragment.isHidden()
                    && ((OnBackPressedListener) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
