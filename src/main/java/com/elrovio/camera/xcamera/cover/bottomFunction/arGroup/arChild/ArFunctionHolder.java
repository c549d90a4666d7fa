/*
 * Binds one AR function entry as a list row. The entry's icon resource is loaded through Glide,
 * with rounded corners, into the square closeButton view. A corner badge in the icon view is
 * chosen from the entry's numeric type. The constructor sizes both views once to a square derived
 * from screen width, so each bind only sets images, badge visibility and padding on a possibly
 * reused row.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ItemArFunctionBinding;
import com.elrovio.camera.montage.MontageHelper;
import com.elrovio.util.SubscriptionUtils;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.v2.BaseViewHolder;
import com.elrovio.widget.v2.ItemModel;
import com.renvozo.library.util.display.DensityUtils;

import java.util.List;

import app.camera.settings.SubscribeStore;

public class ArFunctionHolder extends BaseViewHolder<ArEntryItem> {

    /**
     * Shared by every holder. The same drawable is used as placeholder, error and fallback, so a
     * loading, failed or null icon all show the default AR image; corners are rounded by 5dp.
     */
    private static RequestOptions glideOptions = new RequestOptions()
            .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ar_material_ic)
            .error(R.drawable.ar_material_ic)
            .fallback(R.drawable.ar_material_ic)
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(5))));

    private static final int iconPadding = DensityUtils.dp2px(7.f);

    private ItemArFunctionBinding binding;

    /**
     * Scales 59 units against a 375-wide reference, computed once at class load; on a 1080px-wide
     * screen 59 * 1080 / 375 = 169.92, truncated to 169px.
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

        // Tags the root with the item's view type so code holding only the view can tell the entry
        // kind.
        binding.getRoot().setTag(item.getViewType());
        Glide.with(context)
                .load(item.getData().getIconRes())
                .apply(glideOptions)
                .into(binding.closeButton);
        // Type 3 always shows the redirect badge, and type 5 shows the subscription marker only
        // while MontageHelper.isVipLocked() is true. Every other branch sets GONE explicitly,
        // because a reused row would otherwise keep the badge from its previous entry.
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
        // Only type 3 insets its icon by 7dp on every side; the reset to zero keeps a reused row
        // from keeping that inset.
        if (item.getData().getType() == 3) {
            binding.closeButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        } else {
            binding.closeButton.setPadding(0, 0, 0, 0);
        }

    }
}
