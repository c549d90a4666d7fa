package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.engine.h_2;
import com.bumptech.glide.load.resource.bitmap.a0;
import com.bumptech.glide.request.g_2;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ItemArFunctionBinding;
import com.elrovio.camera.montage.MontageHelper;
import com.elrovio.util.SubscriptionUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.library.device.screen.DensityUtils;

import java.util.List;

import app.camera.settings.SubscribeStore;

public class ArFunctionHolder extends BaseViewHolder<ArEntryItem> {

    private static g_2 glideOptions = new g_2()
            .b(false).a(h_2.c).e(R.drawable.ar_material_ic)
            .b(R.drawable.ar_material_ic)
            .c(R.drawable.ar_material_ic)
            .a(g_2.c(new a0(DensityUtils.dp2px(5))));

    private static final int iconPadding = DensityUtils.dp2px(7.f);

    private ItemArFunctionBinding binding;

    /**
     * Same 59/375 screen-width scaling as ArMaterialHolder, so both item kinds line up in one row.
     */
    private static final int iconSize = (int) (59.f * DensityUtils.getScreenWidth() / 375);


    public ArFunctionHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ar_function);
        binding = DataBindingUtil.bind(itemView);

        ViewUtils.setWidth(binding.container, iconSize);
        ViewUtils.setHeight(binding.container, iconSize);

        ViewUtils.setWidth(binding.closeButton, iconSize);
        ViewUtils.setHeight(binding.closeButton, iconSize);
    }

    @Override
    public void bind(int position, ItemModel<ArEntryItem> item, List<Object> payloads) {
        super.bind(position, item, payloads);

        // This tags the root with the view type, while material items tag it with their number.
        binding.getRoot().setTag(item.getViewType());
        // The entry's icon resource is loaded into closeButton with the shared static options.
        // binding.icon is only the corner mark.
        c_2.e(context)
                .a(item.getData().getIconRes())
                .a(glideOptions)
                .a(binding.closeButton);
        // Type 3 gets the redirect mark. Type 5 shows the VIP mark only while
        // MontageHelper.isVipLocked() is true. Every other type hides the mark.
        if (item.getData().getType() == 3) {
            binding.icon.setImageResource(R.drawable.ic_ar_redirect);
            binding.icon.setVisibility(View.VISIBLE);
        } else if (item.getData().getType() == 5) {
            if (MontageHelper.isVipLocked()) {
                SubscriptionUtils.loadImageWithNetworkCheck(context, binding.icon,
                        SubscribeStore.getCornerMarkerCircleIcUrl(),
                        R.drawable.ic_sub_mark, R.drawable.ic_vip_circle);
                binding.icon.setVisibility(View.VISIBLE);
            } else {
                binding.icon.setVisibility(View.GONE);
            }
        } else {
            binding.icon.setVisibility(View.GONE);
        }
        // Padding is set in both branches because holders are reused across types.
        if (item.getData().getType() == 3) {
            binding.closeButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        } else {
            binding.closeButton.setPadding(0, 0, 0, 0);
        }

    }
}
