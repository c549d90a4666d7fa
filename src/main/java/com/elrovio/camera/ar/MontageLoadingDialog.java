/*
 * Full-screen loading overlay that plays a looping Lottie animation over a preview image, with a
 * cancel button as the user's only way out. setImage and setCancelListener must be called before
 * the view is created, because onCreateView reads both values only once.
 */
package com.elrovio.camera.ar;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieCompositionFactory;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.MontageMaterialLoadingDialogBinding;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.BaseDialogFragment;
import com.renvozo.library.util.display.DensityUtils;

public class MontageLoadingDialog extends BaseDialogFragment {
    private MontageMaterialLoadingDialogBinding binding;
    private String imageUrl;
    private Bitmap placeholderBitmap;
    private DialogInterface.OnCancelListener cancelListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullScreenDialogNoDim);
        // Back presses and outside taps do not dismiss it; only the cancel button or the caller
        // can.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_montage_material_loading, null, false);
        // The composition loads asynchronously, so the animation starts only once the listener
        // receives it; a repeat count of -1 makes it loop indefinitely.
        LottieCompositionFactory.fromAsset(getContext().getApplicationContext(), "lottie/montage_loading.json").addListener(composition -> {
            binding.lavLoading.setComposition(composition);
            binding.lavLoading.playAnimation();
            binding.lavLoading.setRepeatCount(-1);
        });
        binding.ivCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                // The listener receives null instead of a dialog, so it must not use its argument.
                cancelListener.onCancel(null);
            }
            // Allows dismissal even after the host's state has been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss();
        });
        // Integer division comes first: a 1080px-wide screen gives 1080 / 3 * 4 = 1440, which is
        // used as the preview frame's height.
        int width = DensityUtils.getScreenWidth() / 3 * 4;
        ViewUtils.setHeight(binding.flPreview, width);
        // With no URL the placeholder bitmap is shown directly; a URL makes the preview visible
        // and loads the image into it.
        if (TextUtils.isEmpty(imageUrl)) {
            binding.ivPreview.setImageBitmap(placeholderBitmap);
        } else {
            binding.ivPreview.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(imageUrl).into(binding.ivPreview);
        }
        return binding.getRoot();
    }

    public void setImage(String url, Bitmap placeholder) {
        this.imageUrl = url;
        this.placeholderBitmap = placeholder;
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

}
