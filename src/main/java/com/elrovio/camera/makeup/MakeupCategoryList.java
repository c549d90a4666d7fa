/*
 * Builds the makeup panel from materials grouped by type. Each non-empty type in
 * MakeupHelper.makeupTypes order gets one expandable group, holding a "none" child and then its
 * materials, and a "more" item is added last. Every selection goes through check, which leaves
 * only the chosen child checked in its group, records it as the panel-wide selection and then
 * recomputes each group's marker via updateState. While disabled, canSelect refuses, refresh
 * collapses the expanded group and bindView dims every cell.
 */
package com.elrovio.camera.makeup;

import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupUtils;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.puckerrecyclerview.PuckerList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 美妆面板的数据：按类型的分类（每类先是"无"再是素材），末尾"更多"。每类至多选中一项，
 * 面板整体选中的是最后选的一项；面板关闭（不支持美妆时）不能选。
 */
public class MakeupCategoryList extends PuckerList {

    private final List<MakeupCategory.CategoryItem> categories = new ArrayList<>();
    /**
     * Keeps groups in the order they were added, each mapped to the list its getChildren returned
     * at build time.
     */
    private final Map<MakeupCategory.CategoryItem, List<Object>> materialsByCategory = new LinkedHashMap<>();
    /**
     * The last item passed to check. clearCategory resets it to null, so after one group is
     * cleared it points at nothing, even while other groups still have materials checked.
     */
    private MakeupMaterialItem.MaterialItem selected;
    private boolean enabled = true;

    /** materials: 按美妆类型分好的素材，面板按 MakeupHelper.makeupTypes 的顺序列出有素材的类型。 */
    public MakeupCategoryList(SparseArray<List<MakeupEntity>> materials) {
        for (int type : MakeupHelper.makeupTypes) {
            // A null map counts as empty for every type, so only the "more" item gets added.
            List<MakeupEntity> list = materials == null ? null : materials.get(type);
            if (list == null || list.isEmpty()) {
                continue;
            }
            MakeupCategory.CategoryItem category = new MakeupCategory.CategoryItem(type);
            // The "none" child has a null material, sits at index 0 and starts checked;
            // clearCategory relies on that position.
            MakeupMaterialItem.MaterialItem none = new MakeupMaterialItem.MaterialItem(category, null);
            none.setChecked(true);
            category.getChildren().add(none);
            for (MakeupEntity entity : list) {
                category.getChildren().add(new MakeupMaterialItem.MaterialItem(category, entity));
            }
            categories.add(category);
            materialsByCategory.put(category, category.getChildren());
            addGroup(category);
        }
        // Added outside any group, so it is never checked and never counted by updateState.
        addItem(new MoreItem.Item());
    }

    public List<MakeupCategory.CategoryItem> getCategories() {
        return categories;
    }

    public Map<MakeupCategory.CategoryItem, List<Object>> getMaterialsByCategory() {
        return materialsByCategory;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 选中该项（同类其他项取消）；面板关闭时不选并返回 false。 */
    public boolean canSelect(MakeupMaterialItem.MaterialItem item) {
        if (!enabled) {
            return false;
        }
        check(item);
        return true;
    }

    private void check(MakeupMaterialItem.MaterialItem item) {
        // Every child is cast to MaterialItem, since the groups built here hold nothing else.
        for (Object child : item.getCategory().getChildren()) {
            ((MakeupMaterialItem.MaterialItem) child).setChecked(child == item);
        }
        selected = item;
        updateState();
    }

    public MakeupMaterialItem.MaterialItem getSelectedMaterial() {
        return selected;
    }

    /** 该分类当前选中的一项（可能是"无"）。 */
    public MakeupMaterialItem.MaterialItem getSelectedChild(MakeupCategory.CategoryItem category) {
        for (Object child : category.getChildren()) {
            if (((MakeupMaterialItem.MaterialItem) child).isChecked()) {
                return (MakeupMaterialItem.MaterialItem) child;
            }
        }
        return null;
    }

    /** 选中列表里的这个素材（素材在别处改了强度等之后）；列表里没有时不变。 */
    public void select(MakeupEntity entity) {
        if (entity == null) {
            return;
        }
        for (MakeupCategory.CategoryItem category : categories) {
            for (Object child : category.getChildren()) {
                // Matching uses MakeupEntity.equals, and the first match wins, scanning groups in
                // list order.
                if (entity.equals(((MakeupMaterialItem.MaterialItem) child).getMaterial())) {
                    check((MakeupMaterialItem.MaterialItem) child);
                    return;
                }
            }
        }
    }

    /** 该分类回到"无"。 */
    public void clearCategory(MakeupCategory.CategoryItem category) {
        check((MakeupMaterialItem.MaterialItem) category.getChildren().get(0));
        // Cleared after check has made "none" the selection, so the panel reports no selection at
        // all rather than the "none" item.
        selected = null;
    }

    public void clearSelection() {
        for (MakeupCategory.CategoryItem category : categories) {
            clearCategory(category);
        }
    }

    /** 重新标出哪些分类选了素材。 */
    public void updateState() {
        for (MakeupCategory.CategoryItem category : categories) {
            MakeupMaterialItem.MaterialItem child = getSelectedChild(category);
            // A group is marked only when its checked child carries a material. For example, after
            // clearCategory the "none" child is checked, so the flag becomes false.
            category.setHasSelection(child != null && child.getMaterial() != null);
        }
    }

    /** 面板关闭时收起展开的分类。 */
    public void refresh() {
        // Collapses the expanded group, but only while the panel is disabled.
        if (!enabled && getExpandedGroup() != null) {
            toggle(getExpandedGroup());
        }
        updateState();
    }

    @Override
    public View createView(ViewGroup parent) {
        TextView cell = new TextView(parent.getContext());
        // Every cell, whether group, material or "more", is a square 64dp TextView.
        int size = DensityUtils.dp2px(64);
        cell.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.WHITE);
        return cell;
    }

    @Override
    public void bindView(View view, Object entry) {
        TextView cell = (TextView) view;
        boolean marked;
        if (entry instanceof MakeupCategory.CategoryItem) {
            MakeupCategory.CategoryItem category = (MakeupCategory.CategoryItem) entry;
            cell.setText(MakeupUtils.Companion.getTypeStringRes(category.getCategoryId()));
            marked = category.hasSelection();
        } else if (entry instanceof MakeupMaterialItem.MaterialItem) {
            MakeupMaterialItem.MaterialItem item = (MakeupMaterialItem.MaterialItem) entry;
            MakeupEntity material = item.getMaterial();
            // A null material is the "none" child, so it shows the none_effect label.
            cell.setText(material == null ? view.getContext().getString(R.string.none_effect) : material.getDisplayName());
            marked = item.isChecked();
        } else {
            cell.setText(R.string.more);
            marked = false;
        }
        // Marked cells get one background color and all others another; the alpha below dims all
        // cells to 0.4 while the panel is disabled.
        cell.setBackgroundColor(marked ? 0xFFFB5986 : 0x66000000);
        cell.setAlpha(enabled ? 1f : 0.4f);
    }
}
