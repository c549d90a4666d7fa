/*
 * Shows a dialog with an image, texts and two buttons, configured by ImageBuilder, whose create
 * passes the builder to a new ImageDialog. initViews binds the builder to the layout and picks one
 * image source. It sizes iconImage to that image's aspect ratio and can overlay a video played
 * from an asset. Button taps call the builder's listeners or dismiss, and onDismiss forwards to
 * the builder's dismiss listener. The builder is held by reference and read when the views are
 * built.
 */
package com.elrovio.widget.dialog.common;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.BaseBindingDialog;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogCommonBBinding;

public class ImageDialog extends BaseBindingDialog<DialogCommonBBinding> {
    /**
     * Set by setConfig from ImageBuilder.create; when it is null, initViews closes the dialog.
     */
    private ImageBuilder builder;

    @Override
    protected void initViews() {
        if (builder == null) {
            dismiss();
            return;
        }
        binding.setDialogItem(builder);
        setCancelable(builder.isCancelable());
        // On a non-cancelable dialog, the back key closes it only when dismissOnBack is set, and
        // the event is then consumed. In every other case the handler returns false and leaves the
        // default handling that setCancelable configured.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && !builder.isCancelable()) {
                if (builder.isDismissOnBack()) {
                    dismiss();
                    return true;
                }
            }
            return false;
        });
        // Image sources are tried in order: a non-empty imageUrl, then a nonzero drawableRes, then
        // a non-null bitmap. When none is set, no image is bound here.
        if (TextUtils.isEmpty(builder.imageUrl)) {
            if (builder.drawableRes != 0) {
                bindDrawable(getResources().getDrawable(builder.drawableRes));
            } else if (builder.bitmap != null) {
                bindBitmap(builder.bitmap);
            }
        } else {
            // Glide delivers the drawable asynchronously. A failed load or a cleared resource
            // leaves iconImage unchanged; only a successful load resizes and fills it.
            GlideHelper.with(binding.iconImage).load(builder.imageUrl)
                    .into(new CustomViewTarget<ImageView, Drawable>(binding.iconImage) {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        protected void onResourceCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            bindDrawable(resource);
                        }
                    });
        }
        // A video needs imageRes to name a bitmap resource, because its drawable is cast to
        // BitmapDrawable to get the still frame. That still is set after the synchronous image
        // sources above.
        if (!TextUtils.isEmpty(builder.getVideoPath())) {
            showAnimatedBitmap(((BitmapDrawable)getResources().getDrawable(builder.imageRes)).getBitmap(), builder.getVideoPath(), builder.looping);
        }
        // Without a listener the tap only dismisses; a listener that is set must dismiss the
        // dialog itself if needed.
        binding.confirmButton.setOnClickListener(v -> {
            if (builder.getNegativeListener() == null) {
                dismiss();
            } else {
                builder.getNegativeListener().onClick(ImageDialog.this);
            }
        });
        binding.cancelButton.setOnClickListener(v -> {
            if (builder.getPositiveListener() == null) {
                dismiss();
            } else {
                builder.getPositiveListener().onClick(ImageDialog.this);
            }
        });
        // Closes only a cancelable dialog, while a tap on secondIconImage below closes it in every
        // case.
        binding.buttonLayout.setOnClickListener(v -> {
            if (builder.isCancelable()) {
                dismiss();
            }
        });
        // Consumes taps on the content so the views beneath it do not handle them.
        binding.contentLayout.setOnClickListener(v -> {});
        binding.secondIconImage.setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_b;
    }

    @Override
    protected Integer getAnimationStyle() {
        return R.style.common_a_b_dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (builder != null && builder.getDismissListener() != null) {
            builder.getDismissListener().onDismiss(this);
        }
    }

    /**
     * The "h," prefix makes ConstraintLayout compute the height from the width at the width:height
     * ratio. A 1080x720 bitmap gives "h,1080:720", so a view 300 px wide becomes 200 px tall;
     * requestLayout applies the new ratio.
     */
    private void bindBitmap(Bitmap bitmap) {
        ((ConstraintLayout.LayoutParams) binding.iconImage.getLayoutParams())
                .dimensionRatio = "h," + bitmap.getWidth() + ":" + bitmap.getHeight();
        binding.iconImage.requestLayout();
        binding.iconImage.setImageBitmap(bitmap);
    }

    /**
     * Sizes the view the same way as bindBitmap, but uses the drawable's intrinsic width and
     * height.
     */
    private void bindDrawable(Drawable drawable) {
        ((ConstraintLayout.LayoutParams) binding.iconImage.getLayoutParams())
                .dimensionRatio = "h," + drawable.getIntrinsicWidth() + ":" + drawable.getIntrinsicHeight();
        binding.iconImage.requestLayout();
        binding.iconImage.setImageDrawable(drawable);
    }
    /**
     * Gives the image and video views the bitmap's ratio so they match in size and shows the
     * bitmap as a still. It then plays the asset video, and the callback passed to playFromAsset
     * hides the still 300 ms after it runs.
     */
    private void showAnimatedBitmap(@NonNull Bitmap bitmap, String path, boolean needLooping) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.iconImage.getLayoutParams();
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) binding.videoView.getLayoutParams();
        params.dimensionRatio = "h," + bitmap.getWidth() + ":" + bitmap.getHeight();
        params1.dimensionRatio = "h," + bitmap.getWidth() + ":" + bitmap.getHeight();
        binding.videoView.requestLayout();
        binding.iconImage.requestLayout();
        binding.iconImage.setImageBitmap(bitmap);
        binding.videoView.setNeedLooping(needLooping);
        binding.videoView.playFromAsset(path, () -> binding.videoView.postDelayed(() -> binding.iconImage.setVisibility(View.GONE), 300L));
    }


    /**
     * Holds the configuration that ImageDialog reads. Booleans start false and ints start at 0,
     * and a drawableRes of 0 means no resource; each setter returns this for chaining.
     */
    public static class ImageBuilder {
        private String title;
        private String message;
        private String buttonText;
        private String negativeText;
        private String imageUrl;
        private int imageRes;
        private String videoPath;
        private boolean looping;
        private boolean touchDismiss;
        private int drawableRes;
        private Bitmap bitmap;
        private Drawable drawable;
        private PositiveClickListener positiveListener;
        private NegativeClickListener negativeListener;
        private boolean cancelable;
        private DismissListener dismissListener;
        private boolean showClose;
        /**
         * Read only by the back-key handling, and only while the dialog is not cancelable.
         */
        private boolean dismissOnBack;

        public int getImageRes() {
            return imageRes;
        }

        public int getDrawableRes() {
            return drawableRes;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public NegativeClickListener getNegativeListener() {
            return negativeListener;
        }

        public String getNegativeText() {
            return negativeText;
        }

        public PositiveClickListener getPositiveListener() {
            return positiveListener;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isDismissOnBack() {
            return dismissOnBack;
        }

        public boolean isTouchDismiss() {
            return touchDismiss;
        }

        public boolean isShowClose() {
            return showClose;
        }

        public ImageBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ImageBuilder setDismissOnBack(boolean dismissOnBack) {
            this.dismissOnBack = dismissOnBack;
            return this;
        }

        public String getMessage() {
            return message;
        }

        public ImageBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public ImageBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ImageBuilder setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public ImageBuilder setPositiveListener(PositiveClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public ImageBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ImageBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public DismissListener getDismissListener() {
            return dismissListener;
        }

        public ImageBuilder setLooping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public ImageBuilder setNegativeListener(NegativeClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public ImageBuilder setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        public ImageBuilder setTouchDismiss(boolean touchDismiss) {
            this.touchDismiss = touchDismiss;
            return this;
        }

        public ImageBuilder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Drawable getDrawable2() {
            return drawable;
        }

        public ImageBuilder setCancelable3(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Bitmap getBitmap2() {
            return bitmap;
        }

        public ImageBuilder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }


        public ImageBuilder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public ImageBuilder setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public ImageBuilder setImageRes(int res) {
            this.imageRes = res;
            return this;
        }

        public ImageDialog create() {
            ImageDialog dialog = new ImageDialog();
            dialog.setConfig(this);
            return dialog;
        }
    }

    private void setConfig(ImageBuilder builder) {
        this.builder = builder;
    }

}
