/*
 * Shows when the launcher cannot pin shortcuts. showIfNeeded checks the top activity and its
 * ShortcutManager before calling show. Unless the guide should be hidden, the cancel text opens a
 * web page with the desktop guide URL and the app language. Taps on the title or the content
 * dismiss the dialog, and dismiss also notifies the stored listener.
 */
package com.elrovio.autocamera;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.BaseBindingDialog;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogShortcutErrorBinding;
import com.elrovio.beautyplus.network.ServerUrls;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.LanguageUtil;

public class ShortcutErrorDialog extends BaseBindingDialog<DialogShortcutErrorBinding> {
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    protected void initViews() {
        // When the guide is hidden, the link is removed entirely instead of being left without an
        // action.
        if (DeviceUtils.shouldHideGuide()) {
            binding.cancelText.setVisibility(View.GONE);
        } else {
            binding.cancelText.setOnClickListener(view -> {
                FragmentActivity activity = getActivity();
                // Without an attached activity the tap neither opens the page nor dismisses the
                // dialog.
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.setClass(activity, WebActivity.class);
                    // Appends the current language as a "lang" query parameter to the guide URL.
                    intent.putExtra("url", ServerUrls.INSTANCE.getAddDesktopGuideUrl()+"?lang="+ LanguageUtil.getLanguage(getContext(), true));
                    startActivity(intent);
                    dismiss();
                }
            });
        }
        binding.titleText.setOnClickListener(view -> {
            dismiss();
        });
        binding.contentLayout.setOnClickListener(view -> {
            dismiss();
        });
        // The listener has no action, so a tap on the root does nothing.
        binding.rootLayout.setOnClickListener(view -> {
            // empty
        });
    }

    /**
     * The listener runs on every call to this method, after the base dismissal, with whatever
     * getDialog returns at that moment.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(getDialog());
        }
    }

    /**
     * Shows the dialog over the top screen when the launcher can't pin shortcuts, so adding one
     * would fail.
     */
    public void showIfNeeded() {
        // Needs a FragmentActivity on top that is not finishing, because show needs its fragment
        // manager.
        android.app.Activity top = com.elrovio.beautyplus.ActivityTracker.getInstance().getTopActivity();
        if (!(top instanceof FragmentActivity) || top.isFinishing()) {
            return;
        }
        android.content.pm.ShortcutManager manager = top.getSystemService(android.content.pm.ShortcutManager.class);
        // A null manager counts as unsupported, so the dialog is shown in that case too.
        if (manager == null || !manager.isRequestPinShortcutSupported()) {
            show(((FragmentActivity) top).getSupportFragmentManager(), "ShortcutErrorDialog");
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shortcut_error;
    }
}
