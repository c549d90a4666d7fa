/*
 * Share sheet shown after a picture is saved. The layout, ads and analytics events vary by source:
 * the shareFrom code, easy-editor, selfie-confirm or the main beauty activity. onViewCreated must
 * run first, because it sets up the binding and, for three sources, a ShareLinkHelper for HD link
 * sharing. dismiss, setHdShareVisible and the link callbacks then rely on that helper. While the
 * link panel is open or uploading, the helper takes over dismiss and back presses, and its cancel
 * and complete listeners close the sheet.
 */
package com.elrovio.beautyplus.movieblur;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.camera.settings.SubscribeStore;
import app.sharelink.ShareLinkHelper;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.autocamera.ShortcutErrorDialog;
import com.elrovio.beautymain.activity.BeautyMainActivity;
import com.elrovio.beautymain.data.RewardedAdManager;
import com.elrovio.beautymain.utils.BeautyUtil;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.BaseShareFragment;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ShareNewFragmentBinding;
import com.elrovio.billing.activity.SubscribeActivity;
import com.elrovio.mypage.MyPageAlbumActivity;
import com.elrovio.statistics.BannerStats;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.GoFunctionUtils;
import com.elrovio.util.common.BackPressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareFragment extends BaseShareFragment implements View.OnClickListener, BackPressHelper.OnBackPressedListener {

    public static final String TAG = "BaseShareFragment";
    ShareNewFragmentBinding binding;

    private View linkProcessView;
    private View linkContainer;
    private ShareLinkHelper linkHelper;

    /**
     * Sources 9 and 5 get no exit animation and a slide-out container set in onViewCreated.
     */
    private boolean isSpecialShareFrom() {
        return shareFrom == 9 || shareFrom == 5;
    }

    @Override
    protected boolean isSelfieNotFromAlbum() {
        return false;
    }

    private void reportHdShareIcon() {
        // Picks the source value in order: selfie confirm first, then the main beauty activity,
        // else an empty string.
        MtAnalyticsAgent.logEvent("HDshare_icon", "来源", fromSelfieConfirm ? "自拍保存分享页" : getActivity() instanceof BeautyMainActivity ? "美颜保存分享页" : "");
    }

    @Override
    public void onLoadEmpty() {
        super.onLoadEmpty();
        GoFunctionUtils.openAdsPage();
    }

    @Override
    public void showSaveDialog() {
        super.showSaveDialog();
    }

    /**
     * A close request first hides an open link panel. During an upload it is ignored, so the sheet
     * stays. Only otherwise does it log the easy-editor event and really dismiss.
     */
    @Override
    public void dismiss() {
        if (linkHelper != null) {
            if (linkHelper.isPanelShowing()) {
                linkHelper.hidePanel();
                return;
            } else if (this.linkHelper.isUploading()) {
                return;
            }
        }

        if (isEasyEditorSource()) {
            MtAnalyticsAgent.logEvent("easyeditor_save_down_clk");
        }
        super.dismiss();
    }

    @Override
    public void onAdDismissed() {
        super.onAdDismissed();
        ToastUtil.show(R.string.alert_auto_reply);
    }

    @Override
    public void openSubscribe(String source) {
        // Uses the activity field, which stays null until attach.
        SubscribeActivity.launch(activity, source);
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, and this switch adds actions per view id. Both
        // dismiss ids go through the panel and upload guard in dismiss.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_dismiss:
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.pv_next:
                // Source 16 is checked before easy-editor, so exactly one of the three event
                // branches logs.
                if (shareFrom == 16) {
                    MtAnalyticsAgent.logEvent("puzzle_save_share_cont");
                } else if (isEasyEditorSource()) {
                    MtAnalyticsAgent.logEvent("easyeditor_save_continue_clk");
                } else {
                    MtAnalyticsAgent.logEvent("ad_save_beautify_continue");
                    BannerStats.logEvent(activity, "ad_save_beautify_continue");
                }

                // Preloads a rewarded ad only for non-subscribers with rewarded ads enabled,
                // before the album opens.
                if (!SubscribeStore.isSubscribed() && SubscribeStore.isRewardedAdEnabled()) {
                    RewardedAdManager.getInstance().preloadAd();
                }
                openAlbum();
                break;
            case R.id.pv_home:
                if (shareFrom == 16) {
                    MtAnalyticsAgent.logEvent("puzzle_save_share_back");
                } else if (isEasyEditorSource()) {
                    MtAnalyticsAgent.logEvent("easyeditor_save_home_clk");
                }

                backToHome();
                break;
            case R.id.fl_shortcut:
                Map<String, String> params = new HashMap<>(2);
                params.put("feature", "Easy_Editor");
                MtAnalyticsAgent.logEventWithParams("feature_shortcut_clk", params);
                new ShortcutErrorDialog().showIfNeeded();
                // Creates a launcher shortcut that opens MyPageAlbumActivity. The creation event
                // is logged right after this call.
                com.renvozo.shortcut.core.ShortcutCreator.createShortcut(getActivity(), "EASY_EDITOR", getString(R.string.easy_editor), R.drawable.ic_shortcut_ee, MyPageAlbumActivity.class);
                Map<String, String> successParams = new HashMap<>(2);
                successParams.put("触发方式", "保存");
                successParams.put("feature", "Easy_Editor");
                MtAnalyticsAgent.logEventWithParams("feature_shortcut_creat_suc", successParams);
                break;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // For special sources, exit returns no animation from here. Entering always loads the
        // slide-up animation, and other exits load the slide-down one.
        if (isSpecialShareFrom()) {
            if (!enter) {
                return null;
            }
        }
        int animId = enter ? R.anim.beauty_bottom_menu_up : R.anim.beauty_bottom_menu_down;
        return AnimationUtils.loadAnimation(activity, animId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is assigned here, and onViewCreated and setHdShareVisible dereference it.
        binding = DataBindingUtil.inflate(inflater, R.layout.share_new_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLaunching stays false unless the host is a BaseActivity that reports an advert
        // launching. The icon-show events are logged only when an ad is in the share list and no
        // advert is launching.
        boolean isLaunching = false;
        if (activity != null && activity instanceof BaseActivity) {
            isLaunching = ((BaseActivity) activity).isAdvertLaunching();
        }
        if (adInShareList && !isLaunching) {
            BannerStats.logEvent(activity, "ad_selfie_save_icon_show", null);
            MtAnalyticsAgent.logEventWithParams("ad_selfie_save_icon_show", null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Overrides the inherited container and slide-out animation so that special sources slide
        // down on close.
        if (isSpecialShareFrom()) {
            shareContainer = view.findViewById(R.id.rl_container);
            slideOutAnim = R.anim.beauty_bottom_menu_down;
        }
        binding.bottomContainer.setVisibility(View.GONE);
        setupPlatformList(binding.shareList);
        // Easy-editor gets neither a native ad nor an ad entrance. Other sources get the native ad
        // when that check passes and the user is not subscribed, and otherwise the entrance.
        if (!isEasyEditorSource() && com.renvozo.library.k.h.a_2.a(activity) && !SubscribeStore.isSubscribed()) {
            showNativeAd(binding.nativeAdView, binding.weiboLayout);
        } else if (!isEasyEditorSource()) {
            setupAdEntrance(binding.qqLayout);
        }
        binding.closeButton.setOnClickListener(this);
        binding.contentView.setOnClickListener(this);
        // The footer and the link layout show only for sources 16 and 3 and for easy-editor.
        if (shareFrom == 16 || shareFrom == 3 || isEasyEditorSource()) {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.linkLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerText.setVisibility(View.GONE);
            binding.linkLayout.setVisibility(View.GONE);
        }
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        // A save is recorded only when a save was needed and succeeded. Source 3 also shows the
        // score dialog once.
        if (needSavePic && savePicSuccessful) {
            BeautyUtil.getInstance().recordSave();
            if (shareFrom == 3 && !hasShownScore) {
                BeautyUtil.getInstance().showScoreDialog(activity);
            }
        }

        linkProcessView = view.findViewById(R.id.share_link_process_view);
        linkContainer = view.findViewById(R.id.share_link_container);

        // Selfie confirm uses the process view with from 4, the main beauty activity uses the
        // container with 3, and easy-editor uses the container with 5. Any other source leaves
        // linkHelper null, which makes the dismiss guard and setHdShareVisible do nothing.
        if (fromSelfieConfirm) {
            linkHelper = new ShareLinkHelper(linkProcessView, true);
            linkHelper.setFrom(4);
        } else if (getActivity() instanceof BeautyMainActivity) {
            linkHelper = new ShareLinkHelper(linkContainer, true);
            linkHelper.setFrom(3);
        } else if (isEasyEditorSource()) {
            linkHelper = new ShareLinkHelper(linkContainer, true);
            linkHelper.setFrom(5);
        }

        if (linkHelper != null) {
            linkHelper.setCallback(new ShareLinkHelper.ShareLinkCallback() {
                @Override
                public void onSelectPictures() {
                    // Repeats the creation conditions, so this is normally true. Selfie confirm
                    // passes 1, and the other two sources pass 2.
                    if (fromSelfieConfirm || getActivity() instanceof BeautyMainActivity || isEasyEditorSource()) {
                        Intent intent = new Intent(getActivity(), MyPageAlbumActivity.class);
                        intent.putExtra("WHICH_FOR_SHARE_LINK", fromSelfieConfirm ? 1 : 2);
                        intent.putExtra("EXTRA_FROM", shareFrom);
                        intent.putExtra("IS_NEED_HD", true);
                        startActivity(intent);
                    }
                }

                @Override
                public List<String> getPicturePaths() {
                    // Always a one-element list holding the saved path.
                    ArrayList<String> pics = new ArrayList<>();
                    pics.add(savePicPath);
                    return pics;
                }
            });
            // Both call super.dismiss directly, which skips this class's guard (it would return
            // while the panel shows or an upload runs) and the easy-editor event.
            linkHelper.setOnCancelListener(() -> super.dismiss());
            linkHelper.setOnCompleteListener(() -> super.dismiss());
        }
    }

    @Override
    protected void requestAd() {

    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press. Whether anything closes is up to dismiss.
        dismiss();
        return true;
    }

    @Override
    public void setHdShareVisible(boolean visible) {
        if (linkHelper != null) {
            // Sharing is enabled even when visible is false. In that case nothing else changes.
            linkHelper.setShareEnabled(true);

            if (visible) {
                // Checked in the same order as onViewCreated: fromSelfieConfirm wins over
                // BeautyMainActivity or easy editor.
                if (!fromSelfieConfirm && (getActivity() instanceof BeautyMainActivity || isEasyEditorSource())) {
                    // Main or easy-editor sources show the link container and hide the ad layout
                    // and the process view. Selfie confirm does the reverse and moves the top
                    // container below the process view.
                    binding.adLayout.setVisibility(View.GONE);
                    linkProcessView.setVisibility(View.GONE);
                    linkContainer.setVisibility(View.VISIBLE);
                } else if (fromSelfieConfirm) {
                    binding.adLayout.setVisibility(View.VISIBLE);
                    linkProcessView.setVisibility(View.VISIBLE);
                    linkContainer.setVisibility(View.GONE);
                    ((RelativeLayout.LayoutParams) binding.topContainer.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.share_link_process_view);
                }
                reportHdShareIcon();
            }
        }
    }

    /**
     * Arguments are attached before the fragment is added, as the framework requires.
     */
    public static ShareFragment newInstance(Bundle args) {
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
