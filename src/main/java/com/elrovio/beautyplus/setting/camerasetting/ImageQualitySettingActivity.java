/*
 * Lets the user pick one of four picture-quality levels, 0 to 3. Each tap stores the level in
 * PictureQualityPrefs and then redraws the indicators, and the stored level is drawn once when the
 * screen is created. Which sections of the layout are shown depends on the device tier read at
 * start.
 */
package com.elrovio.beautyplus.setting.camerasetting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.camera.settings.PictureQualityPrefs;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ImageQualityBinding;

/**
 * 拍照质量控制
 */
public class ImageQualitySettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageQualityBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_quality);
        int deviceTier = PictureQualityPrefs.getDeviceTier();
        // Tiers 2 and 3 hide the slider section and its divider. Every other tier hides the title
        // section and the overlay instead, so exactly one of the two pairs stays visible.
        if (deviceTier != 3 && deviceTier != 2) {
            binding.layoutTitle.setVisibility(View.GONE);
            binding.viewOverlay.setVisibility(View.GONE);
        } else {
            binding.layoutSlider.setVisibility(View.GONE);
            binding.viewDivider1.setVisibility(View.GONE);
        }
        binding.layoutSlider.setOnClickListener(this);
        binding.layoutOption.setOnClickListener(this);
        binding.layoutPanel.setOnClickListener(this);
        binding.layoutTitle.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);

        int quality = PictureQualityPrefs.getPictureQuality(this);
        updateQualityViews(quality);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_camera_setting_go_back:
                onBackPressed();
                break;
            case R.id.rl_quality_lower:
                // Each option stores its level first and then redraws with the same number, so the
                // screen and the stored value agree without another read.
                PictureQualityPrefs.setPictureQuality(this, 0);
                updateQualityViews(0);
                break;
            case R.id.rl_quality_normal:
                PictureQualityPrefs.setPictureQuality(this, 1);
                updateQualityViews(1);
                break;
            case R.id.rl_quality_higher:
                PictureQualityPrefs.setPictureQuality(this, 2);
                updateQualityViews(2);
                break;
            case R.id.rl_quality_ultra:
                PictureQualityPrefs.setPictureQuality(this, 3);
                updateQualityViews(3);
                break;
        }

    }

    /**
     * Each level from 0 to 3 owns one indicator and one text view. The chosen level's indicator is
     * shown and its text turns to the accent color, while the other three are hidden and black;
     * for example, quality 2 shows ivOriginal and colors tvTitle. A value outside 0 to 3 leaves
     * every indicator hidden and every text black.
     */
    private void updateQualityViews(int quality) {
        binding.ivResult.setVisibility(quality == 0 ? View.VISIBLE : View.GONE);
        binding.tvValue.setTextColor(quality == 0 ? getResources().getColor(R.color.color_fb5986) : getResources().getColor(R.color.black));

        binding.ivQualityTip.setVisibility(quality == 1 ? View.VISIBLE : View.GONE);
        binding.tvHint.setTextColor(quality == 1 ? getResources().getColor(R.color.color_fb5986) : getResources().getColor(R.color.black));

        binding.ivOriginal.setVisibility(quality == 2 ? View.VISIBLE : View.GONE);
        binding.tvTitle.setTextColor(quality == 2 ? getResources().getColor(R.color.color_fb5986) : getResources().getColor(R.color.black));

        binding.ivBadge.setVisibility(quality == 3 ? View.VISIBLE : View.GONE);
        binding.tvLabel.setTextColor(quality == 3 ? getResources().getColor(R.color.color_fb5986) : getResources().getColor(R.color.black));
    }
}
