/*
 * Renders the category strip: the fixed groups "recent" and "star" use bundled icons, while other
 * groups load their icon URL through Glide behind a spinner. Selection is tracked by
 * selectedPosition together with the View currently marked selected, so selectPosition can move
 * the highlight directly without a rebind, and convert keeps the highlight right as rows are
 * recycled.
 */
package decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.base.adapter.BaseRecyclerAdapter;
import app.common.base.adapter.holder.BaseViewHolder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.R;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.DecorationGroup;

import java.util.List;

public class DecorationCategoryAdapter extends BaseRecyclerAdapter<DecorationGroup> {
	/**
	 * Defaults to 0, so the first category is highlighted before any page change.
	 */
	private int selectedPosition;
	private View selectedView;

	public DecorationCategoryAdapter(Context context, List<DecorationGroup> data) {
		super(context, R.layout.item_beauty_edit_decoration_category, data);
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, final DecorationGroup item, final int position) {
		baseViewHolder.itemView.setTag(item.getId());
		final ImageView ivItemCategory = (ImageView) baseViewHolder.getView(R.id.iv_item_decoration_category);
		if (position == selectedPosition) {
			baseViewHolder.itemView.setSelected(true);
			// A recycled row can bind the selected position while the earlier highlighted View
			// still shows selected; clearing that View keeps a single highlighted row.
			if (selectedView != null && selectedView != baseViewHolder.itemView) {
				selectedView.setSelected(false);
			}
			selectedView = baseViewHolder.itemView;
		} else {
			baseViewHolder.itemView.setSelected(false);
		}
		if (item.getId().equals("recent")) {
			// Replacing the URL tag makes a Glide callback still pending for this recycled view
			// fail its URL check, so it does not overwrite the fixed icon.
			ivItemCategory.setTag("_recent");
			baseViewHolder.setVisible(R.id.pb_item_decoration_category, false);
			ivItemCategory.setVisibility(View.VISIBLE);
			ivItemCategory.setImageResource(R.drawable.ic_decoration_recent);
		} else if (item.getId().equals("star")) {
			ivItemCategory.setTag("_star");
			baseViewHolder.setVisible(R.id.pb_item_decoration_category, false);
			ivItemCategory.setVisibility(View.VISIBLE);
			ivItemCategory.setImageResource(R.drawable.ic_decoration_star);
		} else {
			baseViewHolder.setVisible(R.id.pb_item_decoration_category, true);
			ivItemCategory.setVisibility(View.GONE);
			ivItemCategory.setTag(item.getIconUrl());
			final String url = item.getIconUrl();
			try {
				GlideHelper.with(ivItemCategory)
						.asBitmap()
						.load(item.getIconUrl())
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
								// Applies the bitmap only if the view still wants this URL, since
								// the row may have been rebound meanwhile.
								if (url.equals(ivItemCategory.getTag())) {
									baseViewHolder.setVisible(R.id.pb_item_decoration_category, false);
									ivItemCategory.setVisibility(View.VISIBLE);
									ivItemCategory.setImageBitmap(resource);
								}
							}
						});
			} catch (Exception e) {
				Debug.c(e.getMessage());
			}
		}
	}

	/**
	 * Returns early for the current position, leaving highlights as they are. The view is null
	 * when the row is not laid out; then the old highlight is still cleared, selectedView becomes
	 * null, and convert highlights the row when it is next bound.
	 */
	public void selectPosition(int position, View view) {
		if (position == this.selectedPosition) {
			return;
		}
		this.selectedPosition = position;
		if (view != null) {
			view.setSelected(true);
		}
		if (selectedView != null && selectedView != view) {
			selectedView.setSelected(false);
		}
		this.selectedView = view;
	}
}
