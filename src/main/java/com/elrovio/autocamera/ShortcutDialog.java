/*
 * Shows a shortcut offer with an image from the "imgUrl" argument, and reports whether the user
 * left without pressing the button. A button press sets clicked and forwards the click. Taps on
 * the first image or the outer layout dismiss the dialog. onDismiss passes !clicked to the result
 * callback.
 */
package com.elrovio.autocamera;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.dialog.BaseBindingDialog;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogShortcutBinding;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.common.ValueCallback;

public class ShortcutDialog extends BaseBindingDialog<DialogShortcutBinding> {
    private View.OnClickListener clickListener;
    private boolean clicked;
    private ValueCallback<Boolean> resultCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shortcut;
    }

    @Override
    protected void initViews() {
        // clicked is set before forwarding, so any press makes onDismiss report false.
        binding.button.setOnClickListener(view -> {
            clicked = true;
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        });
        // Without arguments the second image is never loaded.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ImageLoader.with(getContext())
                    .load(bundle.getString("imgUrl"))
                    .into(binding.secondImage);
        }
        binding.firstImage.setOnClickListener(view -> dismiss());
        binding.relativeLayout.setOnClickListener(view -> dismiss());
        // The listener has no action, so a tap on the root does nothing.
        binding.constraintRoot.setOnClickListener(view -> {
            // do nothing;
        });
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // 取消才算成功
        if (resultCallback != null) {
            // Nothing is reported when no callback has been set.
            resultCallback.onValue(!clicked);
        }
    }

    public void setResultCallback(ValueCallback<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }
}
