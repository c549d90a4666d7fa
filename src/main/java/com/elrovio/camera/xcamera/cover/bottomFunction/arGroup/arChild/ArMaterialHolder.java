/*
 * Binds one AR material cell. A full bind reads the VIP flag from the adapter payload, loads the
 * thumbnail and sets padding, then refreshes the overlays. A bind with payloads skips the image
 * work and only refreshes overlays. updateBadges derives every overlay from the material's flags:
 * a feature icon, a status icon or download progress, the selection badge, and a marker driven by
 * isRed.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ArChildItemBinding;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.ArMaterialHelper;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.SubscriptionUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.ArCoreSupportUtil;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.template.bean.ArMaterial;

import java.io.File;
import java.util.List;

import app.camera.settings.SubscribeStore;

public class ArMaterialHolder extends BaseViewHolder<ArMaterial> {

    private static final int iconPadding = DensityUtils.dp2px(7.f);

    /**
     * Same screen-width formula as the function rows; 59 * 1080 / 375 gives 169px on a 1080px-wide
     * screen.
     */
    public static final int iconSize = (int) (59.f * DensityUtils.getScreenWidth() / 375);

    public ArChildItemBinding binding;

    /**
     * Kept from the last full bind, so payload-only binds reuse the previous value.
     */
    private boolean isVipUser;

    public ArMaterialHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ar_child);
        binding = DataBindingUtil.bind(itemView);
        ViewUtils.setWidth(binding.itemRoot, iconSize);
        ViewUtils.setHeight(binding.itemRoot, iconSize);
        ViewUtils.setWidth(binding.pressImage, iconSize);
        ViewUtils.setHeight(binding.pressImage, iconSize);
        ViewUtils.setWidth(binding.badgeImage, iconSize);
        ViewUtils.setHeight(binding.badgeImage, iconSize);
    }

    private void updateBadges() {
        final ArMaterial data = getItem().getData();
        if (data == null) {
            return;
        }

        boolean isArCore = ArMaterialUtil.isArCoreMaterial(data);

        // The first match wins: AR core beats background music, and music beats share. The music
        // icon is suppressed for VIP users, and the share icon shows only until the material is
        // shared.
        if (isArCore) {
            binding.iconImage.setImageResource(R.drawable.ic_ar_core_icon);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else if (data.isBgm() && !isVipUser) {
            binding.iconImage.setImageResource(R.drawable.ic_ar_bg_music);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else if (data.isNeedShare() && !data.isShared()) {
            binding.iconImage.setImageResource(R.drawable.icon_ar_share);
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }
        // Redirect overrides all download states. A downloaded material shows the subscription
        // marker when isNoRealPay holds and it is either outside the special group or the feature
        // is unlocked. Failing that, it shows the switch icon, or nothing with progress reset. For
        // example, a paid special-group material while the feature is locked falls through to the
        // switch check.
        if (data.isNeedRedirect()) {
            binding.lockImage.setImageResource(R.drawable.ic_ar_redirect);
            binding.lockImage.setVisibility(View.VISIBLE);
            binding.downloadProgress.setVisibility(View.GONE);
        } else if (data.isDownload()) {
            //付费
            if (data.isNoRealPay()
                    && (!ArMaterialHelper.isSpecialGroupMaterial(data) || !SubscribeStore.isFeatureLocked())) {
                SubscriptionUtils.loadImageWithNetworkCheck(context, binding.lockImage, SubscribeStore.getCornerMarkerCircleIcUrl(),
                        R.drawable.ic_sub_mark, R.drawable.ic_vip_circle);
                binding.lockImage.setVisibility(View.VISIBLE);
                binding.downloadProgress.setVisibility(View.GONE);
            } else if (data.isNeedSwitching()){
                binding.lockImage.setImageResource(R.drawable.ic_ar_switch);
                binding.lockImage.setVisibility(View.VISIBLE);
                binding.downloadProgress.setVisibility(View.GONE);
            } else {
                binding.downloadProgress.reset();
                binding.downloadProgress.setVisibility(View.GONE);
                binding.lockImage.setVisibility(View.GONE);
            }

        } else if (data.isDownLoading()) {
            binding.downloadProgress.updateProgress(data.getDownloadProgress());
            binding.downloadProgress.setVisibility(View.VISIBLE);
            binding.lockImage.setVisibility(View.GONE);
        } else {
            // Uses the same subscription condition as the downloaded case; otherwise the download
            // icon is shown and any earlier progress is cleared.
            if (data.isNoRealPay() && (!ArMaterialHelper.isSpecialGroupMaterial(data)
                    || !SubscribeStore.isFeatureLocked())){
                SubscriptionUtils.loadImageWithNetworkCheck(context, binding.lockImage,
                        SubscribeStore.getCornerMarkerCircleIcUrl(),
                        R.drawable.ic_sub_mark, R.drawable.ic_vip_circle);
                binding.lockImage.setVisibility(View.VISIBLE);
                binding.downloadProgress.setVisibility(View.GONE);
            } else {
                binding.lockImage.setImageResource(R.drawable.ic_ar_material_download);
                binding.lockImage.setVisibility(View.VISIBLE);
                binding.downloadProgress.reset();
                binding.downloadProgress.setVisibility(View.GONE);
            }
        }
        // Selection comes from the item model rather than the material data.
        if (getItem().isSelected()) {
            binding.badgeImage.setVisibility(View.VISIBLE);
        } else {
            binding.badgeImage.setVisibility(View.GONE);
        }
        binding.checkImage.setVisibility(data.isRed() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void bind(int position, ItemModel<ArMaterial> item, List<Object> payloads) {
        super.bind(position, item, payloads);
        if (item.getData() == null) {
            return;
        }
        ArMaterial data = item.getData();
        // An empty or null payload list means a full rebind of this row.
        if (payloads == null || payloads.isEmpty()) {
            binding.getRoot().setTag(data.getNumber());
            Object extra = getAdapter().getPayload();
            // A non-Boolean payload leaves the previous VIP flag unchanged.
            if (extra instanceof Boolean) {
                isVipUser = (Boolean) extra;
            }
            // This AR core check differs from the one updateBadges uses: it needs a non-empty AR
            // core icon and device support.
            boolean isArCore = (!TextUtils.isEmpty(data.getArCoreIcon())) && ArCoreSupportUtil.isArCoreSupported(data);
            // A downloaded material loads its local file, for example number 1024 gives the
            // material directory plus "1024/thumb_1024.png". The remote thumbnail is requested as
            // a thumbnail shown meanwhile. Both casts require the holder's context to be an
            // Activity.
            if (data.isDownload()) {
                String savePath = ArMaterialUtil.getArMaterialDir(context) + data.getNumber() + File.separator +
                        "thumb_" + data.getNumber() + ".png";
                ImageLoader.with((Activity) context).load(isArCore ? data.getArCoreIcon() : savePath)
                        .thumbnail(ImageLoader.with((Activity) context).load(isArCore ? data.getArCoreIcon() : data.getThumbnail()).roundCorner(DensityUtils.dp2px(5)).placeholder(
                                R.drawable.ar_material_ic)
                        )
                        .roundCorner(DensityUtils.dp2px(5)).placeholder(R.drawable.ar_material_ic)
                        .into(binding.pressImage);
            } else {
                ImageLoader.with((Activity) context).load(isArCore ? data.getArCoreIcon() : data.getThumbnail()).roundCorner(DensityUtils.dp2px(5)).placeholder(
                        R.drawable.ar_material_ic)
                        .into(binding.pressImage);
            }
            // Montage materials get a 7dp inset; other materials reset it because the view may be
            // reused.
            if (data.isMontageAr()) {
                binding.pressImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            } else {
                binding.pressImage.setPadding(0, 0, 0, 0);
            }
            updateBadges();
        } else {
            // A payload bind refreshes only the overlays, keeping the loaded image and padding.
            updateBadges();
        }
    }
}
