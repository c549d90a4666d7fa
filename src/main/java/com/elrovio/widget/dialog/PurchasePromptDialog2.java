/*
 * Shows a full-screen prompt that offers to unlock one product, either by buying it or by watching
 * a rewarded video ad, and reports the outcome to a DismissListener. Builder or
 * putPurchaseArguments fill the argument bundle. onCreateView picks one of two layouts from that
 * bundle, and onViewCreated reads the rest, starts the price query and the ad load on
 * PurchasePromptViewModel, then observes its four LiveData streams to drive the buttons, spinners
 * and dismissal. Clicks and the back key call into the view model or close the dialog, and each
 * dismissal in this class goes through dismissAllowingStateLoss, which also releases billing. The
 * style flag must be read in onCreateView before onViewCreated uses it.
 */
package com.elrovio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import app.camera.settings.CameraSettings;
import app.camera.settings.PremiumPage;
import app.camera.settings.SubscribeStore;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.R;
import com.elrovio.util.RoundedCornersTransformation;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.PressRelativeLayout;
import com.elrovio.widget.ProgressDialog;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.display.DensityUtils;

/**
 * Acts as its own click and key listener, so one instance handles the four buttons and the back
 * key.
 */
public class PurchasePromptDialog2 extends BaseDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * Argument-bundle keys shared by Builder.build, putPurchaseArguments and onViewCreated; a true
     * value under STYLE_KEY selects the style3 layout.
     */
    public static final String PAID_URL_KEY = "KEY_PAID_URL";
    public static final String IAP_ID_KEY = "KEY_IAP_ID";
    public static final String AD_ID_KEY = "KEY_AD_ID";
    public static final String STYLE_KEY = "KEY_STYLE";
    public static final String MATERIAL_DES_KEY = "KEY_MATERIAL_DES";
    public static final String EXTRA_INFO_KEY = "KEY_EXTRA_INFO";

    /**
     * Watch-video and purchase button views, bound in onViewCreated and toggled by the LiveData
     * observers.
     */
    private PressRelativeLayout watchVideoContainer;
    private TextView watchVideoText;
    private ProgressBar watchVideoLoading;
    private ImageView firstFrameView;
    private ImageView playIcon;
    private PressRelativeLayout purchaseContainer;
    private TextView purchaseButton;
    private ProgressBar purchaseLoading;

    /**
     * Scoped to this fragment by ViewModelProviders.of(this), so it and its LiveData outlive a
     * configuration change of the dialog.
     */
    private PurchasePromptViewModel viewModel;
    /**
     * Glide options built once in onCreate: memory and disk caching on, one default cover drawable
     * for placeholder, error and null url, then center-crop followed by 5dp rounded corners.
     */
    private RequestOptions glideOptions;

    /**
     * Listeners are held in fields rather than in the argument bundle, so a fragment recreated by
     * the framework has none; every call site checks for null.
     */
    private DismissListener dismissListener;
    private PurchaseActionListener purchaseListener;
    /**
     * Blocking progress dialog, created lazily by showLoading and dropped by dismissLoading.
     */
    private ProgressDialog loadingDialog;

    /**
     * True only when the style3 layout is used and SubscribeStore.isFeatureLocked() holds; the
     * purchase button then only reports TYPE_PURCHASE_PREMIUM, and no price is observed.
     */
    private boolean isPremium;
    /**
     * Set by show(); onResume reports an ad show only once this is true.
     */
    private boolean hasShown = false;
    /**
     * Read from STYLE_KEY in onCreateView; it stays false unless the arguments carry true.
     */
    private boolean useStyle3;

    /**
     * Captured in onAttach and used to show the rewarded ad and the load-failure dialog.
     */
    private Activity hostActivity;

    private String extraInfo;
    private String materialDescription;
    /**
     * A string resource id naming the ad slot; 0 means no slot, which the view model turns into
     * STATE_NO_SLOT.
     */
    private int adSlotId;

    private TextView materialDescriptionView;

    /**
     * The field is cleared only when the dialog was showing, so a dialog that was created but is
     * hidden is kept for the next showLoading.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Builds a non-cancelable progress dialog on first use and reuses it afterwards, so two calls
     * in a row show the same instance.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog.ProgressDialogBuilder(getActivity())
                    .setCancelable(false)
                    .setTheme(R.style.waitingDialog)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        loadingDialog.show();
    }

    /**
     * Offered when the purchase-result stream posts false; its action opens restore-failure
     * feedback with the product's display name and then closes this small dialog.
     */
    private void showRestoreFailedDialog() {
        CommonDialog.showDialog(ResourceUtils.getString(R.string.purchase_restore_failed), ResourceUtils.getString(R.string.solve_now)
                , dialog -> {
                    // The host may be gone by the time the button is tapped, so feedback is opened
                    // only while an activity is attached.
                    if (getActivity() != null) {
                        GoFunctionUtils.openRestoreFailureFeedback((Context) getActivity(), viewModel.getProductName());
                    }
                    dialog.dismiss();
                }, true);
    }

    /**
     * Every close in this class calls this, so the billing listener is removed each time the
     * prompt goes away.
     */
    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        viewModel.releaseBilling();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard.isFastClick flags are dropped before any action runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // Cancel closes first, then reports false to the listener.
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                if (dismissListener != null) {
                    dismissListener.onResult(false);
                }
                break;
            // Restore progress and its outcome come back through the view model's LiveData, not
            // here.
            case R.id.btn_restore:
                viewModel.restorePurchases();
                break;
            case R.id.purchase_container:
                // In premium mode only the listener is told; no billing flow starts from this
                // dialog.
                if (isPremium) {
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseAction(PurchaseType.TYPE_PURCHASE_PREMIUM);
                    }
                    break;
                } else {
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseAction(PurchaseType.TYPE_PURCHASE);
                    }
                    viewModel.onPurchaseDismissed();
                    // Starts the billing purchase for the product id given to startPurchase;
                    // success or failure arrives through getPurchaseResultLiveData.
                    viewModel.purchase(getActivity());
                }
                break;
            case R.id.watch_video_container:
                if (purchaseListener != null) {
                    purchaseListener.onPurchaseAction(PurchaseType.TYPE_WATCH_VIDEO);
                }
                viewModel.onAdDismissed();
                // Shows a cached ad at once, or marks the ad as loading and shows it when it is
                // ready; the resulting states arrive through the ad-state observer.
                viewModel.showRewardedAd(hostActivity);
                break;
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with a full-screen theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fullScreenDialog);
        viewModel = ViewModelProviders.of(this).get(PurchasePromptViewModel.class);
        //glide配置
        glideOptions = new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.ar_ip_purchase_dialog_default_cover_bg)
                .error(R.drawable.ar_ip_purchase_dialog_default_cover_bg)
                .fallback(R.drawable.ar_ip_purchase_dialog_default_cover_bg)
                .transform(new CenterCrop(), new RoundedCornersTransformation(DensityUtils.dp2px(5.0F), false, false, false, false));
    }


    /**
     * Chooses the layout from STYLE_KEY and records useStyle3 here, before onViewCreated reads it;
     * with no arguments the style2 layout is used and useStyle3 stays false.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (getArguments()!=null) {
            useStyle3 = getArguments().getBoolean(STYLE_KEY, false);
            if (useStyle3) {
                return inflater.inflate(R.layout.dialog_purchase_prompt_style3, container, false);
            }
        }
        return inflater.inflate(R.layout.dialog_purchase_prompt_style2, container, false);
    }

    /**
     * Only the back key is consumed: it closes the dialog and reports false, the same as cancel;
     * other keys pass through.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss();
            if (dismissListener != null) {
                dismissListener.onResult(false);
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Reports an ad show on each resume once show() has run; only the mosaic slot id maps to
     * SLOT_MOSAIC, and the view model logs only that type.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (hasShown) {
            viewModel.reportAdShow(adSlotId == R.string.ad_slot_mosaic_rewardedvideo_ad
                            ? PurchasePromptViewModel.AdSlotType.SLOT_MOSAIC : PurchasePromptViewModel.AdSlotType.SLOT_DEFAULT,
                    extraInfo);
        }
    }

    /**
     * Views and click listeners are bound in every case, but the arguments are read, billing and
     * ad loading are started and LiveData is observed only when both arguments and a context
     * exist.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        firstFrameView = view.findViewById(R.id.dialog_first_frame);
        watchVideoContainer = view.findViewById(R.id.watch_video_container);
        watchVideoText = view.findViewById(R.id.watch_video_tv);
        watchVideoLoading = view.findViewById(R.id.watch_video_loading);
        playIcon = view.findViewById(R.id.iv_rvideo_play);
        purchaseContainer = view.findViewById(R.id.purchase_container);
        purchaseButton = view.findViewById(R.id.btn_purchase);
        purchaseLoading = view.findViewById(R.id.purchase_loading);
        TextView restoreButton = view.findViewById(R.id.btn_restore);
        ImageView cancelButton = view.findViewById(R.id.btn_cancel);

        watchVideoContainer.setOnClickListener(this);
        purchaseContainer.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        Bundle bundle = getArguments();
        if (bundle != null && getContext() != null) {
            purchaseContainer.setUseStyle3(useStyle3);
            watchVideoContainer.setUseStyle3(useStyle3);
            purchaseContainer.setPressMode(useStyle3 ? 1 : 2);
            watchVideoContainer.setPressMode(useStyle3 ? 1 : 2);
            String productId = bundle.getString(IAP_ID_KEY);
            adSlotId = bundle.getInt(AD_ID_KEY);
            extraInfo = bundle.getString(EXTRA_INFO_KEY);
            String url = bundle.getString(PAID_URL_KEY);

            // Loads the cover from PAID_URL_KEY; a null or failing url shows the default cover
            // drawable set in glideOptions.
            ImageLoader.with(getActivity())
                    .load(url)
                    .apply(glideOptions)
                    .into(firstFrameView);
            // Only the style3 layout has a material description view, so it is looked up here
            // rather than with the other views.
            if(useStyle3) {
                materialDescriptionView = view.findViewById(R.id.material_description);
                materialDescription = bundle.getString(MATERIAL_DES_KEY);
                materialDescriptionView.setText(materialDescription);
            }
            // startPurchase posts QUERYING and asks for the price, and loadRewardedAd posts the
            // first ad state; LiveData hands its latest value to an observer when it subscribes,
            // so the observers below still see these.
            viewModel.startPurchase(productId);
            viewModel.loadRewardedAd(adSlotId);
            // Routes key events of the dialog window to onKey.
            getDialog().setOnKeyListener(this);
            // Shows the no-price label until a price arrives.
            updatePurchaseButton("");

            // Maps each ad state to the watch-video button: LOADING shows a spinner and blocks
            // clicks, NONE is ready and shows the play icon, UNAVAILABLE and FAILED keep the
            // button tappable without the icon, and NO_SLOT hides it.
            viewModel.getAdStateLiveData().observe(getViewLifecycleOwner(), state -> {
                if (state == null) {
                    return;
                }

                // Posted when the ad closes. The result is the product's rewarded flag at that
                // moment, so an ad closed before the reward callback reports whatever
                // CameraSettings.isRewarded already held.
                if (state == PurchasePromptViewModel.AdState.STATE_REWARDED) {
                    dismissAllowingStateLoss();
                    if (dismissListener != null) {
                        dismissListener.onResult(CameraSettings.isRewarded(productId));
                    }

                } else if (state == PurchasePromptViewModel.AdState.STATE_SHOWN) {
                    // Opens the premium page once the ad is on screen.
                    PremiumPage.open(getActivity(), false);

                } else if (state == PurchasePromptViewModel.AdState.STATE_UNAVAILABLE) {
                    watchVideoLoading.setVisibility(View.GONE);
                    watchVideoContainer.setClickable(true);
                    watchVideoText.setVisibility(View.VISIBLE);
                    watchVideoContainer.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.GONE);

                } else if (state == PurchasePromptViewModel.AdState.STATE_NO_SLOT) {
                    watchVideoLoading.setVisibility(View.GONE);
                    watchVideoContainer.setClickable(false);
                    watchVideoContainer.setVisibility(View.GONE);
                    playIcon.setVisibility(View.GONE);

                } else if (state == PurchasePromptViewModel.AdState.STATE_FAILED) {
                    watchVideoLoading.setVisibility(View.GONE);
                    watchVideoContainer.setClickable(true);
                    watchVideoText.setVisibility(View.VISIBLE);
                    watchVideoContainer.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.GONE);
                    // The error dialog is shown only while the host activity is still usable.
                    if (!CommonDialog.isActivityInvalid((Context) hostActivity)) {
                        CommonDialog.showDialog(hostActivity.getString(R.string.failed_to_load)
                                , hostActivity.getString(R.string.ok), null, true);
                    }

                } else if (state == PurchasePromptViewModel.AdState.STATE_NONE) {
                    watchVideoLoading.setVisibility(View.GONE);
                    watchVideoContainer.setClickable(true);
                    watchVideoContainer.setVisibility(View.VISIBLE);
                    watchVideoText.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.VISIBLE);

                } else if (state == PurchasePromptViewModel.AdState.STATE_LOADING) {
                    watchVideoLoading.setVisibility(View.VISIBLE);
                    watchVideoContainer.setClickable(false);
                    watchVideoContainer.setVisibility(View.VISIBLE);
                    watchVideoText.setVisibility(View.VISIBLE);
                    playIcon.setVisibility(View.GONE);
                }
            });

            // Premium mode needs both the style3 layout and a locked feature; the button then
            // shows the premium label, and the price stream is never observed.
            if (useStyle3&& SubscribeStore.isFeatureLocked()) {
                isPremium = true;
                purchaseLoading.setVisibility(View.GONE);
                purchaseButton.setText(R.string.join_beautyPlus_premium);
            }else {
                isPremium = false;
                // A null price, posted when the query fails or billing is unavailable, falls back
                // to the no-price label; QUERYING disables the button behind a spinner; any other
                // string is inserted into the label.
                viewModel.getPriceLiveData().observe(getViewLifecycleOwner(), price -> {
                    if (price == null) {
                        updatePurchaseButton(null);
                        purchaseButton.setVisibility(View.VISIBLE);
                        purchaseLoading.setVisibility(View.GONE);
                        purchaseContainer.setClickable(true);
                    } else if (price.equals(PurchasePromptViewModel.QUERYING_STATE)) {
                        updatePurchaseButton("");
                        purchaseButton.setVisibility(View.VISIBLE);
                        purchaseLoading.setVisibility(View.VISIBLE);
                        purchaseContainer.setClickable(false);
                    } else {
                        purchaseButton.setVisibility(View.VISIBLE);
                        updatePurchaseButton(price);
                        purchaseLoading.setVisibility(View.GONE);
                        purchaseContainer.setClickable(true);
                    }
                });
            }


            // True closes the dialog and reports success; false, posted for billing error code 0,
            // offers restore-failure feedback; null, before any result, is ignored.
            viewModel.getPurchaseResultLiveData().observe(getViewLifecycleOwner(), success -> {
                if (success != null) {
                    if (success) {
                        dismissAllowingStateLoss();
                        if (dismissListener != null) {
                            dismissListener.onResult(true);
                        }
                    } else {
                        showRestoreFailedDialog();
                    }
                }
            });

            // The values act as a loading flag: true shows the blocking progress dialog, and false
            // hides it.
            viewModel.getRestoreResultLiveData().observe(getViewLifecycleOwner(), loading -> {
                if (loading != null) {
                    if (loading) {
                        showLoading();
                    } else {
                        dismissLoading();
                    }
                }
            });

            // In a limited region the purchase button is removed, while the restore button only
            // turns INVISIBLE and keeps its layout space.
            if (DeviceUtils.isLimitedRegion()) {
                restoreButton.setVisibility(View.INVISIBLE);
                purchaseContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Marks the dialog as shown so that onResume starts reporting ad shows.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        hasShown = true;
    }

    /**
     * An empty or null price uses the no-price string. Otherwise every ¥ in the priced template is
     * replaced by the price, so with a template such as "Unlock for ¥", the price "US$0.99" gives
     * "Unlock for US$0.99".
     */
    private void updatePurchaseButton(String price) {
        if (TextUtils.isEmpty(price)) {
            String string = ResourceUtils.getString(R.string.buy_ar_just_one_no_price);
            purchaseButton.setText(string);
        } else {
            String string = ResourceUtils.getString(R.string.buy_ar_just_one).replace("¥", price);
            purchaseButton.setText(string);
        }
    }

    /**
     * Replaces any existing arguments. The style flag and the description come from this
     * instance's current fields rather than from parameters, so on a fresh instance they are false
     * and null.
     */
    public void putPurchaseArguments(String url, String productId, int adSlotId, String extraInfo) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(STYLE_KEY, useStyle3);
        if(useStyle3) {
            bundle.putString(MATERIAL_DES_KEY, materialDescription);
        }
        bundle.putString(EXTRA_INFO_KEY, extraInfo);
        bundle.putString(PAID_URL_KEY, url);
        bundle.putString(IAP_ID_KEY, productId);
        bundle.putInt(AD_ID_KEY, adSlotId);
        setArguments(bundle);
    }

    /**
     * Hands an activity result on to the view model.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        viewModel.forwardActivityResult(requestCode, resultCode, data);
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setPurchaseListener(PurchaseActionListener purchaseListener) {
        this.purchaseListener = purchaseListener;
    }

    /**
     * success is true after a purchase or restore, false on cancel or back, and the product's
     * rewarded flag after an ad closes.
     */
    public interface DismissListener {
        void onResult(boolean success);
    }

    /**
     * type is one of the PurchaseType constants.
     */
    public interface PurchaseActionListener {
        void onPurchaseAction(int type);
    }

    /**
     * Collects options and produces a dialog whose arguments hold all six keys; unset strings are
     * stored as null, and an unset ad id is stored as 0, which yields STATE_NO_SLOT.
     */
    public static class Builder {
        private DismissListener dismissListener;
        private PurchaseActionListener purchaseListener;
        private String paidUrl;
        private String iapId;
        private int adSlotId;
        private boolean style2;
        private String extraInfo;
        private String materialDescription;

        public Builder setDismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setIapId(@NonNull String iapId) {
            this.iapId = iapId;
            return this;
        }

        public Builder setMaterialDes(String materialDes) {
            this.materialDescription = materialDes;
            return this;
        }

        public Builder setPaidUrl(String paidUrl) {
            this.paidUrl = paidUrl;
            return this;
        }

        public Builder setPurchaseListener(PurchaseActionListener purchaseListener) {
            this.purchaseListener = purchaseListener;
            return this;
        }

        public Builder setAdId(@NonNull int adSlotId) {
            this.adSlotId = adSlotId;
            return this;
        }

        /**
         * The value is stored under STYLE_KEY, so true selects the style3 layout.
         */
        public Builder setStyle2(boolean style2) {
            this.style2 = style2;
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        /**
         * Listeners are set directly on the instance; everything else goes into the bundle,
         * including the description whatever the style.
         */
        public PurchasePromptDialog2 build() {
            Bundle arguments = new Bundle();
            arguments.putString(PAID_URL_KEY, paidUrl);
            arguments.putString(IAP_ID_KEY, iapId);
            arguments.putInt(AD_ID_KEY, adSlotId);
            arguments.putBoolean(STYLE_KEY, style2);
            arguments.putString(MATERIAL_DES_KEY, materialDescription);
            arguments.putString(EXTRA_INFO_KEY, extraInfo);

            PurchasePromptDialog2 dialog = new PurchasePromptDialog2();
            dialog.setDismissListener(dismissListener);
            dialog.setPurchaseListener(purchaseListener);
            dialog.setArguments(arguments);
            return dialog;
        }
    }

    /**
     * Values passed to PurchaseActionListener.onPurchaseAction for watching a video, a normal
     * purchase and the premium action.
     */
    public @interface PurchaseType {
        int TYPE_WATCH_VIDEO = 1;
        int TYPE_PURCHASE = 2;
        int TYPE_PURCHASE_PREMIUM = 3;
    }
}
