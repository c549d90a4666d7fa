/*
 * Lays out the hot AR group with entry shortcuts ahead of the materials and, outside portrait
 * mode, an optional giphy entry. The set of entries depends on portrait mode and on whether the
 * device is low-end. Whether giphy is enabled is decided once in bindObservers, from a stored
 * setting or from a check whose true result is then stored. Entry clicks add montage and giphy
 * navigation to the base handling. Download refreshes follow a hot-sort rule instead of a
 * group-number match.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import app.camera.settings.SettingPrefs;
import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.armaterial.ArGiphyMaterialViewModel;
import com.elrovio.beautyplus.util.ArMaterialUtil;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.DeviceUtils;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.library.optimus.apm.u.h_2;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressLint("ViewConstructor")
public class HotArGroupPanel extends BaseArGroupPanel {

    private ArGiphyMaterialViewModel giphyViewModel;
    /**
     * This field has no initializer, so the value assigned by bindObservers during the super
     * constructor is kept.
     */
    private boolean giphyEnabled;

    public HotArGroupPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter tabSwitcher) {
        super(context, lifecycleOwner, tabSwitcher);
        // Assigned after super returns, so it is still null while bindObservers runs inside the
        // base constructor.
        giphyViewModel = ViewModelProviders.of((FragmentActivity)activity).get(ArGiphyMaterialViewModel.class);
    }

    @Override
    protected List<? extends ItemModel> buildItems(int index, ArMaterialGroup groupData) {
        ItemListBuilder builder = ItemListBuilder.create();
        // Portrait mode: IP materials are removed from a copy, and at most the type 1 store entry
        // comes before them.
        if (arViewModel.isPortraitMode()) {
            List<ArMaterial> materialList = new ArrayList<>(groupData.getMaterials());
            ArMaterial material;
            Iterator<ArMaterial> iterator = materialList.iterator();
            while (iterator.hasNext()) {
                material = iterator.next();
                if (ArMaterialUtil.isIpMaterial(material)) {
                    iterator.remove();
                }
            }
            // Low-end devices get no entries, only materials.
            if (!DeviceUtils.isLowEndDevice()) {
                builder.addItems(Collections.singletonList(new ArEntryItem(1, R.drawable.jump_ipstore_ic)), ArFunctionHolder.class);
            }
            builder.addItems(materialList, ArMaterialHolder.class);
        } else {
            // Other modes: the type 1 and type 3 entries come first, then all materials, then the
            // type 2 giphy entry when enabled.
            List<ArMaterial> materials = new ArrayList<>(groupData.getMaterials());
            if (!DeviceUtils.isLowEndDevice()) {
                builder.addItems(Arrays.asList(new ArEntryItem(1
                        , R.drawable.jump_ipstore_ic), new ArEntryItem(3, R.drawable.montage_jump_ic)), ArFunctionHolder.class);
            }
            builder.addItems(materials, ArMaterialHolder.class);
            if (giphyEnabled) {
                builder.addItems(Collections.singletonList(new ArEntryItem(2, R.drawable.ar_giphy_enter_icon)), ArFunctionHolder.class, 5);
            }
        }
        return builder.getItems();
    }

    @Override
    protected void bindObservers() {
        super.bindObservers();
        // When the stored setting is already true, the h_2.b call is skipped. Otherwise h_2.b
        // decides, and a true result is saved so later panels read the setting directly.
        giphyEnabled = SettingPrefs.isShowGiphyWithNetwork();
        if (!giphyEnabled) {
            giphyEnabled = h_2.b(AppContextHolder.getContext());
            if (giphyEnabled) {
                SettingPrefs.setShowGiphyWithNetwork(true);
            }
        }
    }

    @Override
    protected void onItemClicked(int position, ArEntryItem data) {
        super.onItemClicked(position, data);
        // Type 3 forwards the current montage group value to the montage jump event. Type 2 clears
        // the giphy deeplink flag and switches the bottom function to AR_GIPHY.
        if (data.getType() == 3) {
            MtAnalyticsAgent.trackEventKeyValue("montage_icon_imp", "来源", "ARHOT分类");
            arViewModel.getMontageJumpEvent().setValue(ArGroupManager.getInstance().getMontageGroupEvent().getValue());
        } else if (data.getType() == 2) {
            giphyViewModel.setDeeplink(false);
            bottomViewModel.setFunction(BottomFunction.AR_GIPHY);
        }
    }

    @Override
    public void onMaterialUpdated(ArMaterial data) {
        // Refreshes any material with a positive hot sort, or the one numbered 500016, without
        // checking its group number.
        if (isBound && data != null && currentGroup != null) {
            if(data.getRegionHotSort() > 0 || data.getNumber() == 500016){
                adapter.refreshByData(data);
            }
        }
    }


}
