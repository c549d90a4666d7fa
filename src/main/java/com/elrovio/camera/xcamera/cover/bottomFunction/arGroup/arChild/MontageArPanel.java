/*
 * Shows the montage AR group. It switches between the material grid, headed by a type 5 create
 * entry, and a create view when the group is empty. Material clicks record the current group's
 * number on the material and switch to it only if it is downloaded. Entry clicks pass a fast-click
 * guard and an h_2.b check, then post the entry to the view model's entry LiveData. While bound,
 * changes to the montage group from ArGroupManager rebuild the list, and switch events redraw the
 * switched item.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.LayoutArMontageCreateBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.common.ClickGuard;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.v2.ItemListBuilder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.library.optimus.apm.u.h_2;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;

import java.util.Collections;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MontageArPanel extends BaseArGroupPanel {
    private LayoutArMontageCreateBinding binding;

    public MontageArPanel(Context context, LifecycleOwner lifecycleOwner, ArGroupPagerAdapter tabSwitcher) {
        super(context, lifecycleOwner, tabSwitcher);
    }

    @Override
    protected void onMaterialClicked(int position, ArMaterial data) {
        // Stores the current group's number on the material before any switch.
        if(data != null&&currentGroup!=null){
            data.setClickGroupNumber(currentGroup.getNumber());
        }
        // Materials that are not downloaded are not switched to from here.
        if(data.isDownload()){
            arViewModel.switchMaterial(data);
        }
    }

    /**
     * Returns null for a null or empty group, and an empty group also swaps the list for the
     * create view. The list is built from the given group and is headed by a type 5 create entry.
     */
    @Override
    protected List<? extends ItemModel> buildItems(int index, ArMaterialGroup groupData) {
        if (groupData == null) {
            return null;
        }
        if (groupData.getMaterials().isEmpty()) {
            showEmptyView();
            return null;
        } else {
            showList();
        }
        return ItemListBuilder.create().addItems(Collections.singletonList(new ArEntryItem(5, R.drawable.montage_add_ic)), ArFunctionHolder.class)
                .addItems(groupData.getMaterials(), ArMaterialHolder.class).getItems();
    }

    /**
     * Hides the create view, if it was ever inflated, and shows the grid again.
     */
    private void showList() {
        if (binding != null) {
            binding.getRoot().setVisibility(GONE);
        }
        recyclerView.setVisibility(VISIBLE);
    }

    private void showEmptyView() {
        // Inflated and added to this layout only on the first empty group; later calls only toggle
        // visibility.
        if (binding == null) {
            binding = LayoutArMontageCreateBinding.inflateLayout(LayoutInflater.from(getContext()));
            // Fast repeated taps are dropped. A tap posts a type 5 entry, with -1 as its drawable,
            // to the entry LiveData.
            binding.relativeLayout.setOnClickListener(v -> {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                MtAnalyticsAgent.trackEventKeyValue("montage_icon_imp", "来源", "直接点击");
                arViewModel.getEntryLiveData().setValue(new ArEntryItem(5, -1));
            });
            addView(binding.getRoot());
        }
        binding.getRoot().setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }

    @Override
    protected void onItemClicked(int position, ArEntryItem data) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // When h_2.b returns false, a network error dialog is shown and nothing is posted.
        if (!h_2.b(AppContextHolder.getContext())) {
            CommonDialog.showNetworkError(activity);
            return;
        }
        MtAnalyticsAgent.trackEventKeyValue("montage_icon_imp", "来源", "直接点击");
        arViewModel.getEntryLiveData().setValue(data);
    }

    @Override
    protected void bindObservers() {
        super.bindObservers();
        arViewModel.getSwitchLiveData().observe(lifecycleOwner, data -> {
            if (data == null) {
                return;
            }
            // Redraws only the switched material's row; -1 means it is not in this list.
            int position = adapter.indexOfData(data);
            if (position != -1) {
                adapter.notifyItemChanged(position, null);
            }
        });
        // While bound, any new montage group value rebuilds the list and reapplies the current
        // selection; currentGroup itself is not changed here.
        ArGroupManager.getInstance().getMontageGroupEvent().observe(lifecycleOwner, data -> {
            if (!isBound) {
                return;
            }
            adapter.submitItems(buildItems(selectedIndex, data));
            adapter.selectByData(arViewModel.getSelectedMaterial().getValue());
        });
    }
}
