/*
 * Shows the purchase panel for a locked AR material and unlocks it either by an in-app purchase or
 * by a rewarded video. The constructor reads the material's group and decides whether it belongs
 * to a special IP group. initViews then uses that to pick the header colour, logo, button styling
 * and panel proportions. The base dialog drives the rest through the overridden hooks. Purchase
 * callbacks re-enable the buy button and refresh its price text, and the ad controller shows or
 * hides the video button. A successful reward or an updated in-app list both call applyToCamera.
 */
package com.elrovio.camera.ar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;

import com.bumptech.glide.Glide;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ArSanrioPurchaseBinding;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.common.ClickGuard;
import com.renvozo.ratiorelativelayout.RatioRelativeLayout;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.HashMap;

public class ArPurchaseDialog extends BaseArInAppDialog implements View.OnClickListener {
    private static final String DEFAULT_COLOR = "#F9E1E5";
    private ArSanrioPurchaseBinding binding;
    private boolean isIpGroup;
    private String ipColorCode;
    private int groupNumber;
    private ArMaterialGroup materialGroup;
    private boolean subscribed, rewardReady;
    private boolean isHomeBanner;

    public ArPurchaseDialog(Context context, ArMaterialViewModel callback, ArMaterial material, boolean isHomeBanner, String fromTag) {
        super(context, callback, material, fromTag);
        // Only special group ids take the material's own colour; every other group falls back to
        // DEFAULT_COLOR, so ipColorCode is never null outside IP groups.
        isIpGroup = ArMaterialHelper.isSpecialGroupId(material.getGroupNumber());
        ipColorCode = isIpGroup ? material.getIpColorCode() : DEFAULT_COLOR;
        groupNumber = material.getGroupNumber();
        // May be null when the group is not found in the database; initViews checks for null
        // before reading the logo.
        materialGroup = BeautyplusDatabaseManager.find(context, ArMaterialGroup.class, groupNumber);
        this.isHomeBanner = isHomeBanner;
    }

    /**
     * Picks one of two string templates by the number of in-app entities: with more than one, the
     * count replaces "x" and the price replaces "¥". For example, 3 entities and an empty price
     * turn the "x" into "3" and drop the "¥" symbol from the label.
     */
    private void showPrice(String price) {
        String buyText;
        if (inAppEntities.size() > 1) {
            buyText = activity.getString(R.string.buy_ar_more_than_one).replace("x", String.valueOf(inAppEntities.size())).replace("¥", price);
            binding.tvBuy.setText(buyText);
        } else {
            buyText = activity.getString(R.string.buy_ar_just_one).replace("¥", price);
            binding.tvBuy.setText(buyText);
        }
    }

    @Override
    protected String getAdSlotId() {
        return getContext().getString(R.string.ad_slot_ar_rewardedvideo_ad);
    }

    @Override
    protected AdController createAdController() {
        return new AdController() {

            @Override
            public void onRewardResult(boolean success) {
                // Only a successful reward unlocks: the purchase panel is hidden and the material
                // applied, while a failed reward leaves the dialog as it was.
                if (success) {
                    binding.rlPurchasePanel.setVisibility(View.GONE);
                    applyToCamera();
                }
            }

            @Override
            public void setAdEnabled(boolean enabled) {
                // Without a connection the button stays visible; otherwise it follows the ad state
                if (!DeviceUtil.isNetworkConnected(AppContextHolder.getContext())) {
                    binding.rlRvideo.setVisibility(View.VISIBLE);
                } else {
                    binding.rlRvideo.setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, so a double tap cannot start
        // two purchases or two ads.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close:
                closeAndNotify();
                break;
            case R.id.ptv_restore:
                onRetryBilling();
                break;
            case R.id.rl_purchase:
                onBuyClick();
                break;
            case R.id.rl_rvideo:
                // Passes the readiness flag that setLoadingState stored most recently.
                showRewardedAd(rewardReady);
                break;
            case R.id.rl_subscribe:
                subscribed = true;
                onVipClick();
                break;
        }
    }

    @Override
    protected PurchaseListener createPurchaseListener() {
        // Each callback ends loading the same way: it hides the spinner, re-enables the buy button
        // that initViews disabled, and redraws the label. Only onItemPurchased has a price to
        // show, and it turns an empty or null price into an empty string.
        return new PurchaseListener() {
            @Override
            public void onPurchaseSuccess() {
                binding.pbLoading.setVisibility(View.INVISIBLE);
                binding.rlPurchase.setEnabled(true);
                showPrice("");
            }

            @Override
            public void onSetupFailed() {
                binding.pbLoading.setVisibility(View.INVISIBLE);
                binding.rlPurchase.setEnabled(true);
                showPrice("");
            }

            @Override
            public void onItemPurchased(String price) {
                binding.pbLoading.setVisibility(View.INVISIBLE);
                binding.rlPurchase.setEnabled(true);
                showPrice(TextUtils.isEmpty(price) ? "" : price);
            }
        };
    }

    @Override
    protected void initViews() {
        // Inflated with no parent and set as the dialog's content, so the binding's root is the
        // whole dialog view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.ar_sanrio_purchase_layout, null, false);
        setContentView(binding.getRoot());

        if (isIpGroup) {
            // The logo appears only for IP groups whose stored group exists and has a logo URL;
            // otherwise it keeps the visibility set in the layout.
            if (materialGroup != null && !TextUtils.isEmpty(materialGroup.getIpLogo())) {
                binding.ivIpLogo.setVisibility(View.VISIBLE);
                Glide.with(activity).load(materialGroup.getIpLogo()).into(binding.ivIpLogo);
            }
        } else {
            binding.ivIpLogo.setVisibility(View.GONE);
        }
        // Stays disabled until one of the purchase listener callbacks re-enables it, so no
        // purchase can start before billing answers.
        binding.rlPurchase.setEnabled(false);
        binding.ivClose.setOnClickListener(this);
        binding.rlSubscribe.setOnClickListener(this);
        binding.rlPurchase.setOnClickListener(this);
        // The buy button is hidden when purchases are disabled on the device, or when the feature
        // is unlocked for an old subscriber; the video button text then changes to present the
        // video as the way to unlock.
        if (DeviceUtils.isPurchaseDisabled() || (SubscribeStore.isFeatureUnlocked() && SubscribeStore.resolveOldSubscribeUser())) {
            binding.rlPurchase.setVisibility(View.GONE);
            binding.tvVideo.setText(R.string.sub_watch_video_to_unlocl);
        }
        binding.rlRvideo.setOnClickListener(this);
        // Restore is offered only where purchasing is allowed.
        if (DeviceUtils.isPurchaseDisabled()) {
            binding.ptvRestore.setVisibility(View.GONE);
        } else {
            binding.ptvRestore.setVisibility(View.VISIBLE);
            binding.ptvRestore.setOnClickListener(this);
        }
        // A non-empty code must be a colour string that Color.parseColor accepts, in the same form
        // as the #RRGGBB default.
        if (!TextUtils.isEmpty(ipColorCode)) {
            binding.vHeaderBg.setBackgroundColor(Color.parseColor(ipColorCode));
        }
        // Hands the pager, indicator and content container to the base dialog before
        // setupViewPager uses them.
        viewPager = binding.vpMaterial;
        pointRecycler = binding.indicator;
        contentLayout = binding.rlContent;

        RatioRelativeLayout.LayoutParams viewPagerLayout = (RatioRelativeLayout.LayoutParams) binding.rlPager.getLayoutParams();
        RatioRelativeLayout.LayoutParams purchaseLayout = (RatioRelativeLayout.LayoutParams) binding.rlPurchasePanel.getLayoutParams();
        // Non-IP groups show the subscribe entry only while the feature is locked; otherwise they
        // switch to the solid, white-text buy button that IP groups always use. The IP branch also
        // gives the pager a larger top margin and the purchase panel a smaller height ratio than
        // the non-IP branch.
        if (!isIpGroup) {
            if (SubscribeStore.isFeatureLocked()) {
                binding.rlSubscribe.setVisibility(View.VISIBLE);
            } else {
                binding.rlSubscribe.setVisibility(View.GONE);
                binding.tvBuy.setTextColor(Color.WHITE);
                binding.rlPurchase.setBackgroundResource(R.drawable.ar_iap_dialog_solid_bg_sel);
            }
            viewPagerLayout.ratioTopMargin = 150;
            purchaseLayout.ratioHeight = 429;
        } else {
            purchaseLayout.ratioHeight = 325;
            binding.rlSubscribe.setVisibility(View.GONE);
            binding.rlPurchase.setBackgroundResource(R.drawable.ar_iap_dialog_solid_bg_sel);
            binding.pbLoading.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.progress_ar_purchase_loading_white));
            binding.tvBuy.setTextColor(Color.WHITE);
            viewPagerLayout.ratioTopMargin = 230;
        }

        // Draws the label with no price until a purchase callback supplies one.
        showPrice("");
        setupViewPager();
    }

    @Override
    protected boolean shouldInterceptBack() {
        // Back is intercepted only while the close button is visible.
        return binding.ivClose != null && binding.ivClose.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onPurchaseCompleted() {
        // Only dialogs opened from the home banner report the purchase, with a fixed amount and
        // the material number.
        if (isHomeBanner) {
            HashMap<String,String> params = new HashMap<>(4);
            params.put("金额", "0.99");
            params.put("ID", String.valueOf(getMaterialNumber()));
            AnalyticsAgent.trackEventWithParams("home_banner_IP_buy_ad", params);
        }
    }

    @Override
    protected void onInAppListUpdated() {
        // Reacts to a refreshed in-app list the same way as a successful reward, by applying the
        // material.
        applyToCamera();
    }

    @Override
    protected void setLoadingState(boolean isLoading) {
        this.rewardReady = isLoading;
        if (isLoading) {
            binding.pbVideoLoading.setVisibility(View.INVISIBLE);
            binding.ivVideoIcon.setVisibility(View.VISIBLE);
        } else {
            binding.pbVideoLoading.setVisibility(View.VISIBLE);
            binding.ivVideoIcon.setVisibility(View.GONE);
        }
        // The video button is made clickable again in both states.
        binding.rlRvideo.setClickable(true);
    }
}
