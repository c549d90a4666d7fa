/*
 * Shows the new AR group with store and montage entries ahead of its materials, and adds
 * long-press preview. A touch listener on the adapter posts preview info to the view model when a
 * press starts on a material that has a preview URL. It posts null when the press ends. The first
 * time the group is shown outside portrait mode, a one-time guide dialog about the preview
 * appears. Download refreshes apply only to materials flagged as new.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.CameraSettings;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArPreviewInfo;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ResourceUtils;
import com.elrovio.widget.dialog.common.ImageDialog;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class NewArGroupPanel extends BaseArGroupPanel {

    public NewArGroupPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter tabSwitcher) {
        super(context, lifecycleOwner, tabSwitcher);
    }

    @Override
    protected void bindObservers() {
        super.bindObservers();
        // The on flag is true when a press starts and false when it ends. Only material holders
        // react, and the start event passes the material, the holder's screen location and its
        // adapter position.
        adapter.setTouchListener((on, position, data) -> {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof ArMaterialHolder) {
                ArMaterialHolder holder = (ArMaterialHolder) viewHolder;
                if (on) {
                    // Materials without a preview URL post nothing when pressed.
                    if (TextUtils.isEmpty(holder.getItem().getData().getPreviewUrl())) {
                        return;
                    }
                    arViewModel.getPreviewEvent().setValue(new ArPreviewInfo(holder.getItem().getData(), holder.getScreenLocation(), position));
                } else {
                    arViewModel.getPreviewEvent().setValue(null);
                }
            }
        });
    }

    @Override
    public void onGroupShown() {
        super.onGroupShown();
        if (!arViewModel.isPortraitMode()) {
            // The setting is cleared before the dialog is built, so the guide is requested only
            // once.
            if (CameraSettings.isShowArPreviewGuide()) {
                CameraSettings.setShowArPreviewGuide(false);
                new ImageDialog.ImageBuilder()
                        .setDrawableRes(R.drawable.ar_preview_image)
                        .setTitle(ResourceUtils.getString(R.string.ar_long_click_to_preview))
                        .setMessage(ResourceUtils.getString(R.string.only_new_has_this_func))
                        .setButtonText(ResourceUtils.getString(R.string.dialog_i_konw))
                        .setCancelable3(true)
                        .create()
                        .showInActivity();
            }
        }
    }

    @Override
    protected void onItemClicked(int position, ArEntryItem data) {
        super.onItemClicked(position, data);
        // After the base handling and logging, type 3 forwards the current montage group value to
        // the montage jump event.
        if (data.getType() == 3) {
            MtAnalyticsAgent.trackEventKeyValue("montage_icon_imp", "来源", "ARNEW分类");
            arViewModel.getMontageJumpEvent().setValue(ArGroupManager.getInstance().getMontageGroupEvent().getValue());
        }
    }

    @Override
    protected List<? extends ItemModel> buildItems(int index, ArMaterialGroup groupData) {
        ItemListBuilder builder = ItemListBuilder.create();
        if (arViewModel.isPortraitMode()) {
            // Reads currentGroup rather than groupData; onGroupSelected sets currentGroup to the
            // same group before calling buildItems.
            List<ArMaterial> materialList = new ArrayList<>(currentGroup.getMaterials());
            Iterator<ArMaterial> iterator = materialList.iterator();
            while (iterator.hasNext()) {
                if (ArMaterialUtil.isIpMaterial(iterator.next())) {
                    iterator.remove();
                }
            }
            // A second pass over the same copy also drops dynamic and short-duration materials.
            iterator = materialList.iterator();
            while (iterator.hasNext()) {
                ArMaterial material = iterator.next();
                if (ArMaterialUtil.isDynamicMaterial(material) || ArMaterialUtil.isShortDurationMaterial(material)) {
                    iterator.remove();
                }
            }
            // Low-end devices show materials only; other devices get the type 1 store entry first.
            if (DeviceUtils.isLowEndDevice()) {
                builder.addItems(materialList, ArMaterialHolder.class);
            } else {
                builder.addItems(Collections.singletonList(new ArEntryItem(1, R.drawable.jump_ipstore_ic)), ArFunctionHolder.class)
                        .addItems(materialList, ArMaterialHolder.class);
            }
        } else {
            // Non-portrait mode keeps every material. Devices that are not low-end also get the
            // type 1 and type 3 entries ahead of the materials.
            List<ArMaterial> materials = currentGroup.getMaterials();
            if (DeviceUtils.isLowEndDevice()) {
                builder.addItems(materials, ArMaterialHolder.class);
            } else {
                builder.addItems(Collections.singletonList(new ArEntryItem(1, R.drawable.jump_ipstore_ic)), ArFunctionHolder.class)
                        .addItems(Collections.singletonList(new ArEntryItem(3, R.drawable.montage_jump_ic)), ArFunctionHolder.class)
                        .addItems(materials, ArMaterialHolder.class);
            }
        }
        return builder.getItems();
    }

    @Override
    public void onMaterialUpdated(ArMaterial data) {
        if (isBound && data != null && currentGroup != null) {
            // Only materials whose new flag is 1 are refreshed; no group-number check is made.
            if (data.getIsNew() == 1L) {
                adapter.refreshByData(data);
            }
        }
    }
}
