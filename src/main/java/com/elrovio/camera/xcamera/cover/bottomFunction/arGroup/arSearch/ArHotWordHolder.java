/*
 * Shows one search hot word as a list row. The constructor inflates item_ar_hot_word and binds to
 * it. bind lets the base class handle position and payloads first, then writes the word into the
 * text view.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ItemArHotWordBinding;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;

import java.util.List;

/**
 * 搜索热词
 */
public class ArHotWordHolder extends BaseViewHolder<String> {
    /**
     * 布局dataBinding
     */
    private ItemArHotWordBinding binding;

    public ArHotWordHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ar_hot_word);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void bind(int position, ItemModel<String> data, List<Object> payloads) {
        super.bind(position, data, payloads);
        // A # is put in front of the word, so the word cat is shown as #cat.
        binding.hotWordText.setText("#" + data.getData());
    }
}
