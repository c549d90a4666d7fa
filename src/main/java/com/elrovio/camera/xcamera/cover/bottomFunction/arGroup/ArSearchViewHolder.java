/*
 * A search-list row view holder that binds its layout through data binding and turns on the front
 * icon's press state each time it is bound.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ItemArSearchBinding;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;

import java.util.List;

public class ArSearchViewHolder extends BaseViewHolder<Integer> {

    private ItemArSearchBinding binding;

    public ArSearchViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ar_search);
        // The binding is created once per holder from the inflated row view.
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(int position, ItemModel<Integer> item, List<Object> payloads) {
        super.bind(position, item, payloads);
        // Re-applied on every bind, after the base class has bound the item.
        binding.iconFront.setNeedPressState(true);
    }
}
