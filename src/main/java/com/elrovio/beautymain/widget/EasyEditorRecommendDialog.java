/*
 * Shows a full-screen dialog that the back key cannot cancel, with two buttons. Each button first
 * tells the optional RecommendDialogListener about the click and then dismisses the dialog, so it
 * closes whether or not a listener was set.
 */
package com.elrovio.beautymain.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.EasyEditorRecommendDialogBinding;
import com.elrovio.widget.dialog.ListenerDialog;

public class EasyEditorRecommendDialog extends ListenerDialog {

    private EasyEditorRecommendDialogBinding binding;
    private RecommendDialogListener listener;

    public EasyEditorRecommendDialog(@NonNull Context context) {
        this(context, R.style.fullScreenDialog);
    }

    public void setListener(RecommendDialogListener listener) {
        this.listener = listener;
    }

    public EasyEditorRecommendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // Back presses and outside touches do not close the dialog, so it closes only through one
        // of the two buttons.
        setCancelable(false);

        setContentView(R.layout.dialog_easy_editor_recommend);

        // Binding goes through the inflated root view, so setContentView must run before this line
        // or findViewById finds nothing to bind.
        binding = DataBindingUtil.bind(findViewById(R.id.rl_root));

        binding.cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFirstButtonClick();
            }
            dismiss();
        });

        binding.confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSecondButtonClick();
            }
            dismiss();
        });

    }


    /**
     * Receives the cancel-button click as onFirstButtonClick and the confirm-button click as
     * onSecondButtonClick.
     */
    public interface RecommendDialogListener {

        void onFirstButtonClick();

        void onSecondButtonClick();
    }
}
