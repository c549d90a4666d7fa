/*
 * Shows an intro screen for one AI edit mode, with a before/after preview and a button that leads
 * to the album picker. onCreate runs parseDeepLink first to set editMode and webEntity, then
 * initViews to inflate the binding and fill in icon and text, then observeViewModel to create the
 * view model and start the preview load. editMode is shared by the UI, the view model request and
 * every analytics event. Before the first album visit the try button asks for confirmation, except
 * in mode 6.
 */
package com.elrovio.aieditor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ActivityAiEditorBinding;
import com.elrovio.beautyplus.web.WebEntity;
import com.elrovio.camera.intensity.OutlineRoundProvider;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.dialog.common.CommonDialog;

public class AiEditorActivity extends BaseActivity {

    public static final String MODE_RMV_PEOPLE = "rmvPeople";
    public static final String MODE_RMV_BACKGROUND = "rmvBackground";
    public static final String MODE_IMG_RESTORE = "imgRestore";
    public static final String MODE_COLOR_PLUS = "colorPlus";
    public static final String EXTRA_DEEP_LINK = "DEEP_LINK";
    /**
     * Holds the codes 1, 2, 3, 4 or 6 after parsing; without a deep link entity it stays at the
     * field default 0.
     */
    private int editMode;
    private ActivityAiEditorBinding binding;
    private AiEditorViewModel2 viewModel;
    private WebEntity webEntity;

    /**
     * Codes without a case, such as 0, leave the layout's own icon, but the title and description
     * are still set from AiEditorModeInfo.
     */
    private void updateModeUi(int mode) {
        switch (mode) {
            case 1:
                ImageLoader.with(this)
                        .load(R.drawable.restore_ic)
                        .into(binding.ivModeIcon);
                break;
            case 2:
                ImageLoader.with(this)
                        .load(R.drawable.nightphoto_ic)
                        .into(binding.ivModeIcon);
                break;
            case 3:
                ImageLoader.with(this)
                        .load(R.drawable.remove_bg_ic)
                        .into(binding.ivModeIcon);
                break;
            case 4:
                ImageLoader.with(this)
                        .load(R.drawable.removepeople_ic)
                        .into(binding.ivModeIcon);
                break;
            case 6:
                ImageLoader.with(this)
                        .load(R.drawable.color_plus_ic)
                        .into(binding.ivModeIcon);
                break;
        }
        binding.tvTitle.setText(AiEditorModeInfo.getTitle(mode));
        binding.tvDesc.setText(AiEditorModeInfo.getDescription(mode));
    }

    /**
     * Outline clipping needs API 21, so on older devices neither the preview nor effectView gets
     * rounded corners.
     */
    private void applyCornerRadius(int radius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.effectView.setRadius(radius);
            binding.previewContainer.setClipToOutline(true);
            binding.previewContainer.setOutlineProvider(new OutlineRoundProvider(radius));
        }
    }

    private void openAlbum() {
        Intent albumIntent = new Intent(this, MyPageAlbumActivity.class);
        albumIntent.putExtra("EXTRA_AI_EDIT_MODE", editMode);
        // webEntity is null when the activity was opened without the deep link extra.
        albumIntent.putExtra("KEY_WEB_ENTITY", webEntity);
        startActivity(albumIntent);
    }

    private void initViews() {
        // Every other method touches binding, which is why onCreate calls this before
        // observeViewModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_editor);
        applyCornerRadius(15);

        binding.btnTry.setOnClickListener(v -> {
            if (ClickGuard.isFastClick()) {
                return;
            }
            AnalyticsAgent.trackEventKeyValue("ai_editor_try_clk", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
            // Playback stops before either the album opens or the dialog appears.
            binding.effectView.stopPlay();
            //色彩的plus不需要弹二次提示
            if (editMode == 6 || !AiEditorModeInfo.isFirstUse()) {
                openAlbum();
            } else {
                CommonDialog.showDialog(
                        this.getString(R.string.ai_editor_first_use),
                        this.getString(R.string.ai_editor_start_process),
                        dialog -> {
                            AiEditorModeInfo.setFirstUse(false);
                            // viewModel is assigned in observeViewModel after initViews, but a
                            // click can only arrive after onCreate returns, so it is set by then.
                            viewModel.setProcessAgreed(true);
                            openAlbum();
                            dialog.dismiss();
                        }, this.getString(R.string.ai_editor_cancel),
                        dialog -> {
                            viewModel.setProcessAgreed(false);
                            dialog.dismiss();
                        });
            }
        });

        // Posted so that it runs after btnTry has been laid out; calling getWidth directly in
        // onCreate would return 0.
        binding.btnTry.post(new Runnable() {
            @Override
            public void run() {
                binding.vTryBackground.getLayoutParams().width = binding.btnTry.getWidth();
            }
        });

        binding.effectView.setOnTouchHotListener(() ->
                AnalyticsAgent.trackEventKeyValue("ai_editor_compare_clk", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode)));

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        int mode = editMode;
        updateModeUi(mode);
    }

    private void observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(AiEditorViewModel2.class);
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each loading change makes the preview container visible and hides the failure
                // view.
                binding.previewContainer.setVisibility(View.VISIBLE);
                binding.vLoadFailed.setVisibility(View.GONE);
                binding.vLoading.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getLoadResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null result is handled the same way as a failed load.
                if (aBoolean != null && aBoolean) {
                    binding.previewContainer.setVisibility(View.GONE);
                    binding.effectView.setCompareImages(
                            AiEditorModeInfo.getPreviewImage(editMode, true),
                            AiEditorModeInfo.getPreviewImage(editMode, false));
                    // Only the first successful load for each mode, as recorded by
                    // AiEditorModeInfo, auto-plays the comparison.
                    if (!AiEditorModeInfo.hasAutoPlayed(editMode)) {
                        AiEditorModeInfo.markAutoPlayed(editMode);
                        binding.effectView.setAutoPlay(true);
                    } else {
                        binding.effectView.setAutoPlay(false);
                    }
                } else {
                    binding.previewContainer.setVisibility(View.VISIBLE);
                    binding.vLoading.setVisibility(View.GONE);
                    // A failed load in mode 6 shows a placeholder image instead of the failure
                    // view.
                    if (editMode == 6) {
                        binding.ivColorPlusPlaceholder.setVisibility(View.VISIBLE);
                        binding.previewContainer.setBackgroundColor(Color.TRANSPARENT);
                        ImageLoader.with(AiEditorActivity.this)
                                .load(R.drawable.home_banner_loading_bg)
                                .into(binding.ivColorPlusPlaceholder);
                    } else {
                        binding.vLoadFailed.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The load is requested after both observers are attached.
        viewModel.loadPreview(editMode);
    }

    private void parseDeepLink() {
        // Without this extra, webEntity stays null and editMode stays 0.
        webEntity = (WebEntity) getIntent().getSerializableExtra(EXTRA_DEEP_LINK);
        if (webEntity != null) {
            String from = webEntity.getMode();
            int modeTemp = 2;
            // A String switch needs a non-null getMode(); an unrecognized value such as "abc"
            // keeps the default 2, and "imgRestore" gives 1.
            switch (from) {
                case MODE_RMV_BACKGROUND:
                    modeTemp = 3;
                    break;
                case MODE_RMV_PEOPLE:
                    modeTemp = 4;
                    break;
                case MODE_IMG_RESTORE:
                    modeTemp = 1;
                    break;
                case MODE_COLOR_PLUS:
                    modeTemp = 6;
                    break;
            }
            editMode = modeTemp;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged both for the system back key and for ivBack, which calls this method.
        AnalyticsAgent.trackEventKeyValue("ai_editor_back_clk", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseDeepLink();
        initViews();
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.effectView != null) {
            binding.effectView.stopPlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including the return from the album screen.
        AnalyticsAgent.trackEventKeyValue("ai_editor_imp", "miniapp_feature", AiEditorModeInfo.getFeatureName(editMode));
    }
}
