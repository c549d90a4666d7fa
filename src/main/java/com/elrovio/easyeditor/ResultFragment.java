/*
 * Shows the edited bitmap and wires its back and save buttons to the hosting EasyEditorActivity.
 * setResultBitmap has to run before onCreateView, because the image view is filled only there.
 * Save asks the view model to store the bitmap, then may offer the shortcut prompt.
 */
package com.elrovio.easyeditor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.movieblur.BaseFragment;
import com.elrovio.helpcapture.HelpSelfieConfig;

/**
 * 傻瓜编辑的结果页：显示编辑结果；返回回到编辑，保存写入相册后进入分享页（第一次保存时提示添加桌面快捷方式）。
 */
public class ResultFragment extends BaseFragment {

    public static final String TAG = "ResultFragment";

    private Bitmap resultBitmap;

    public void setResultBitmap(Bitmap resultBitmap) {
        this.resultBitmap = resultBitmap;
    }

    /** Back leaves the result and returns to editing. */
    public void handleBack() {
        // Outside an EasyEditorActivity, back does nothing.
        if (getActivity() instanceof EasyEditorActivity) {
            ((EasyEditorActivity) getActivity()).resetToEditor();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_easy_editor_result, container, false);
        ((ImageView) view.findViewById(R.id.iv_easy_result)).setImageBitmap(resultBitmap);
        view.findViewById(R.id.tv_easy_result_back).setOnClickListener(v -> handleBack());
        view.findViewById(R.id.tv_easy_result_save).setOnClickListener(v -> {
            EasyEditorActivity activity = (EasyEditorActivity) getActivity();
            // A click that arrives after the fragment has detached finds no activity and is
            // ignored.
            if (activity == null) {
                return;
            }
            activity.getViewModel().save(resultBitmap);
            // The save is requested first; the prompt follows only while HelpSelfieConfig reports
            // that it has not been shown.
            if (!HelpSelfieConfig.isShortcutPopupShown()) {
                activity.showShortcutPopup();
            }
        });
        return view;
    }
}
