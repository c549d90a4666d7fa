/*
 * Shows the user's own AR group, with a type 4 delete entry ahead of the materials unless the
 * group holds exactly one material. While bound, updates to this group from ArGroupManager rebuild
 * the list, and switch events redraw the switched item. Clicking the entry opens the manage dialog
 * and logs the click under an event chosen by mode. When the dialog is dismissed, the dialog flag
 * is cleared and a selected material that is no longer downloaded is deselected.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.ArDeleteDialog;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class MyArGroupPanel extends BaseArGroupPanel {


    public MyArGroupPanel(Context context, LifecycleOwner lifecycleOwner,ArGroupPagerAdapter tabSwitcher) {
        super(context, lifecycleOwner,tabSwitcher);
        // Registered after super returns, so the adapter already exists; null values and unbound
        // panels are ignored.
        ArGroupManager.getInstance().getMyGroupEvent().observe(lifecycleOwner, data -> {
            if (isBound) {
                if (data == null) {
                    return;
                }
                adapter.submitItems(buildItems(selectedIndex, data));
                adapter.selectByData(arViewModel.getSelectedMaterial().getValue());
            }
        });
    }


    @Override
    protected void bindObservers() {
        super.bindObservers();
        arViewModel.getSwitchLiveData().observe(lifecycleOwner, data -> {
            if (data == null) {
                return;
            }
            int position = adapter.indexOfData(data);
            if(position!=-1){
                adapter.notifyItemChanged(position,null);
            }
        });
    }

    /**
     * Any entry click opens the manage dialog, because buildItems adds only the type 4 entry.
     */
    @Override
    protected void onItemClicked(int position, ArEntryItem data) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        ArDeleteDialog dialog = new ArDeleteDialog(fragmentActivity, arViewModel.isPortraitMode());
        // When the dialog is dismissed, the manage flag is cleared. If the selected material is no
        // longer downloaded, the selection is switched to null.
        dialog.setOnDismissListener(dialog1 -> {
            arViewModel.setManageDialogShowing(false);
            ArMaterial materialData = arViewModel.getSelectedMaterial().getValue();
            if (materialData != null && !materialData.isDownload()) {
                arViewModel.switchMaterial(null);
            }
        });
        arViewModel.setManageDialogShowing(true);
        dialog.setArGroupViewModel(arViewModel);
        // The dialog lists the group this panel shows (the downloaded materials).
        ArGroupManager.getInstance().getMaterialGroup().setValue(currentGroup);
        MtAnalyticsAgent.trackEvent("arstickermanage");
        Map<String, String> map = new HashMap<>(4);
        map.put("手动点击更换素材", "kARMaterialNumberDelete");
        map.put("AR分类", "My");
        map.put("AR素材ID", "0");
        map.put("AR素材位置", "My_0");
        // Portrait clicks use the beauty event; otherwise video and photo modes each log under
        // their own event name.
        if (arViewModel.isPortraitMode()) {
            MtAnalyticsAgent.trackEventWithParams("beauty_ar_clk", map);
        } else {
            if (arViewModel.isVideoMode()) {
                MtAnalyticsAgent.trackEventWithParams("video_archangematerial", map);
            } else {
                MtAnalyticsAgent.trackEventWithParams("archangematerial", map);
            }
        }
        dialog.show();
    }

    @Override
    protected List<? extends ItemModel> buildItems(int index, ArMaterialGroup groupData) {
        List<ArMaterial> materialList;
        // Portrait mode drops IP materials from a copy; other modes use the group's list directly.
        if (arViewModel.isPortraitMode()) {
            ArMaterial material;
            materialList = new ArrayList<>(groupData.getMaterials());
            Iterator<ArMaterial> iterator = materialList.iterator();
            while (iterator.hasNext()) {
                material = iterator.next();
                if (ArMaterialUtil.isIpMaterial(material)) {
                    iterator.remove();
                }
            }
        } else {
            materialList = groupData.getMaterials();
        }
        // The count comes from the group's own list, before any IP filtering. For example, one
        // material yields just that material, while two yield the delete entry followed by both.
        if (groupData.getMaterials().size() == 1) {
            return ItemListBuilder.create().addItems(materialList, ArMaterialHolder.class).getItems();
        } else {
            return ItemListBuilder.create().addItems(Collections.singletonList(new ArEntryItem(4, R.drawable.ar_material_ic_delete)), ArFunctionHolder.class)
                    .addItems(materialList, ArMaterialHolder.class).getItems();
        }
    }



}
