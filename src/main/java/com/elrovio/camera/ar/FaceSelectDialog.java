/*
 * Shows a picture with boxes over its detected faces, lets the user pick one, and reports the
 * chosen index through FaceSelectListener. Callers set the image path and face data first, then
 * the image size, before showing the dialog. bindFaces rebuilds the image, boxes and click
 * handlers. It is called from both onCreate and show, and does nothing until the view is inflated
 * and a path is set.
 */
package com.elrovio.camera.ar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.camera.settings.PictureQualityPrefs;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.DialogMontageMultipleFaceBinding;
import com.elrovio.beautymain.data.FaceDataSet;
import com.elrovio.makeup.widget.MakeupMultipleFaceSelectView;
import com.elrovio.util.ImageLoader;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.util.display.DensityUtils;

public class FaceSelectDialog extends Dialog {
    private  DialogMontageMultipleFaceBinding binding;
    private RequestOptions requestOptions;
    private String imagePath;
    private FaceData faceData;
    private FaceDataSet faceDataSource;
    private int imageWidth;
    private int imageHeight;
    private int selectedIndex;
    private FaceSelectListener listener;

    public FaceSelectDialog(Context context) {
        super(context, R.style.fullScreenDialog);
        requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false).placeholder(R.drawable.ic_showpic_loading)
                .error(R.drawable.ic_showpic_loading)
                .fallback(R.drawable.ic_showpic_loading)
                .fitCenter().override(PictureQualityPrefs.getMaxSizeForDevice());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_montage_multiple_face, null, false);
        setContentView(binding.getRoot());
        bindFaces();
    }

    @Override
    public void show() {
        // Each show starts with the first face selected. On the first show binding is still null
        // here, so bindFaces returns at once and runs later from onCreate, which super.show
        // triggers. Later shows rebind with the current data.
        selectedIndex = 0;
        bindFaces();
        super.show();
    }

    private void bindFaces() {
        if (binding == null || TextUtils.isEmpty(imagePath)) {
            return;
        }
        ImageLoader.with(getContext()).load(imagePath).placeholder(R.drawable.ic_showpic_loading).into(binding.ivImage);
        // Rebuilt on every bind so that a changed image size or changed face data takes effect.
        faceDataSource = new FaceDataSet(faceData, imageWidth, imageHeight);
        binding.faceSelectView.setNeedShowBlingAnimation(true);
        // Single-selection mode, so only onSelectChanged carries information and the multi-select
        // callback is left empty.
        binding.faceSelectView.setIsSelectSingleFace(true);
        binding.faceSelectView.setNormalRectColor(Color.WHITE);
        binding.faceSelectView.setSelectedRectColor(0xFFFB5986);
        binding.faceSelectView.setShowOkOnlySelected(true);
        // Face boxes are fitted into the screen width and the screen height minus 167dp; a
        // 1920px-high screen at density 3 leaves 1920 − 501 = 1419px.
        binding.faceSelectView.setFaceDataSource(faceDataSource.buildMakeupFaceData(DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight() - DensityUtils.dp2px(167)));
        binding.faceSelectView.invalidate();
        binding.faceSelectView.setOnMultipleFaceSelectListener(new MakeupMultipleFaceSelectView.MultipleFaceSelectListener() {
            @Override
            public void onMultipleSelected(int[] ids) {
            }

            @Override
            public void onSelectChanged(int index, boolean isCancel) {
                selectedIndex = index;
            }
        });
        // The back button also dismisses, but it calls onConfirm instead of reporting a face.
        binding.ivBack.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // Reports the index that onSelectChanged stored last, or 0 if the selection has not
        // changed since show.
        binding.tvOk.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onFaceSelected(selectedIndex);
            }
        });
    }

    public void setImageSource(String imageFile, FaceData data) {
        this.imagePath = imageFile;
        this.faceData = data;
    }

    /** Size of the picture the faces were detected on, so the face boxes map onto it. */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        // The detection size reaches faceData only if setImageSource ran first; setFaceInfo stores
        // the same size without touching faceData.
        if (faceData != null) {
            faceData.setDetectSize(width, height);
        }
    }

    public void setFaceInfo(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public void setListener(FaceSelectListener listener) {
        this.listener = listener;
    }

    public interface FaceSelectListener {
        void onFaceSelected(int index);

        void onConfirm();
    }
}
