/*
 * Full-screen dialog fragment with one text field limited to maxLength characters. It reports the
 * user's choice through TextEditListener. The caller sets the listener and the limit before the
 * view is created, because onViewCreated applies the limit and refills the field from the last
 * confirmed text. The cancel and complete buttons only notify the listener; the field's own cancel
 * callback is what dismisses the dialog.
 */
package com.elrovio.camera;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.FragmentArTextEditBinding;
import com.elrovio.widget.dialog.BaseDialogFragment;

public class ArTextEditDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "ArTextEditFragment";

    private TextEditListener listener;
    private FragmentArTextEditBinding binding;
    /**
     * Last text confirmed with the complete button. It is written back into the field every time
     * the view is created.
     */
    private String inputText;
    /**
     * Defaults to 5 characters. The filter reads it only in onViewCreated, so later calls have no
     * effect on a view that already exists.
     */
    private int maxLength = 5;

    public void setListener(TextEditListener listener) {
        this.listener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Neither branch dismisses the dialog or clears inputText.
            case R.id.pv_cancle: {
                if (listener != null) {
                    listener.onCancel();
                }
            }
            break;
            case R.id.pv_complete: {
                // Saved so that a recreated view shows the same text. The listener gets a fresh
                // read of the field.
                inputText = binding.etInput.getText().toString();
                if (listener != null) {
                    listener.onComplete(binding.etInput.getText().toString());
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog object is built.
        setStyle(STYLE_NORMAL, R.style.ar_text_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog takes this view right after onCreateView, so its window feature is asked for first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ar_text_edit, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists by onStart, so the dialog is stretched to fill the screen here.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the keyboard up whenever the window has focus, and pans the window so the field
        // stays visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 动态设置输入框文本
        binding.etInput.setText(inputText);
        // Puts the cursor at the end of the text, or at 0 when no text has been confirmed yet.
        binding.etInput.setSelection(inputText == null ? 0 : inputText.length());

        // Input, including pasted text, is truncated at maxLength characters.
        binding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        binding.pvCancle.setOnClickListener(this);
        binding.pvComplete.setOnClickListener(this);
        // Dismissing with state loss allowed avoids an exception if the fragment state has already
        // been saved.
        binding.etInput.setOnCancelDialogImp(() -> {
            dismissAllowingStateLoss();
        });
    }

    public interface TextEditListener {
        void onComplete(String text);

        void onCancel();
    }
}
