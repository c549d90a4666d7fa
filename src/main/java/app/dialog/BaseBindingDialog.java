/*
 * Turns a DataBinding layout into a full-window dialog fragment: onCreateView inflates the
 * subclass's layout into binding, then onViewCreated calls initViews, so subclasses can already
 * use binding there. onStart styles the dialog window. showInActivity adds the fragment through a
 * transaction, either to a given activity or to the top one from ActivityRegistry.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elrovio.util.lifecycle.ActivityRegistry;
import com.elrovio.widget.dialog.BaseDialogFragment;

/**
 * 基于 DataBinding 的对话框：子类给出布局和 initViews，基类负责 inflate、全宽透明窗口和在当前页面显示。
 */
public abstract class BaseBindingDialog<T extends ViewDataBinding> extends BaseDialogFragment {

    /**
     * Set in onCreateView and null until then.
     */
    protected T binding;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /** A window animation style, or null for none. */
    @Nullable
    protected Integer getAnimationStyle() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // A transparent window background leaves only what the layout draws visible, and
        // MATCH_PARENT on both axes makes the window span the whole screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            Integer style = getAnimationStyle();
            if (style != null) {
                window.setWindowAnimations(style);
            }
        }
    }

    /** Shows the dialog in the current top activity; does nothing when there is none. */
    public void showInActivity() {
        Activity top = ActivityRegistry.getInstance().getTopActivity();
        if (top instanceof FragmentActivity) {
            showInActivity((FragmentActivity) top);
        }
    }

    public void showInActivity(FragmentActivity activity) {
        // Returns silently for a null, finishing or destroyed activity, and when this fragment is
        // already added, so repeated calls show it only once.
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || isAdded()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state, where commit would throw. The tag is the subclass's simple name.
        fm.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }
}
