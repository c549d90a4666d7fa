/*
 * Binds each Decoration to a row that shows its thumbnail, loaded through Glide at a fixed 50dp
 * size, and one of three download states: file already local, download in progress with a
 * percentage ring, or not yet downloaded with a download button. Progress arrives from outside
 * through updateProgress, which stores a percentage per decoration key in progressMap and rebinds
 * the matching row, so convert reads that map on every bind. Button clicks and the automatic
 * starts for types 2 and 3 both go through dispatchSelect to the single OnDecorationClickListener,
 * with download set to true for the button and false for automatic starts.
 */
package decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.base.adapter.BaseRecyclerAdapter;
import app.common.base.adapter.holder.BaseViewHolder;
import app.ui.widget.toast.ToastUtil;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrovio.beautyplus.GlideHelper;
import com.elrovio.beautyplus.R;
import com.elrovio.widget.CircleDownloadProgressView;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.common.net.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Decoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecorationAdapter extends BaseRecyclerAdapter<Decoration> {
	/**
	 * Keyed by Decoration.getKey(), not getUniqueKey(); a key mapped to null (from an empty
	 * progress string) reads the same as an absent key, so the row falls back to showing the
	 * download button.
	 */
	private Map<String, Integer> progressMap = new HashMap<>(4);
	/**
	 * Converted from dp to pixels once per adapter and used as the Glide target's width and
	 * height.
	 */
	private final int iconSize = DensityUtils.dpToPx(50.0F);
	private OnDecorationClickListener clickListener;

	public DecorationAdapter(Context context, List<Decoration> data) {
		super(context, R.layout.item_beauty_edit_decoration, data);
	}

	@Override
	protected void convert(BaseViewHolder baseViewHolder, final Decoration item, final int position) {
		baseViewHolder.itemView.setTag(item.getUniqueKey());
		final ImageView ivItemDecoration = (ImageView) baseViewHolder.getView(R.id.iv_item_decoration);
		// The image stays hidden and the spinner visible until this bind's own thumbnail arrives,
		// so a recycled row does not keep showing the previous item's picture.
		ivItemDecoration.setVisibility(View.GONE);
		final CircleDownloadProgressView downloadProgress = (CircleDownloadProgressView) baseViewHolder.getView(R.id.download_progress);
		baseViewHolder.setVisible(R.id.pb_item_decoration, true);
		// The tag records which URL this view currently wants; a recycled view may be rebound to
		// another item before an earlier load finishes, and the callback compares against this
		// tag.
		ivItemDecoration.setTag(item.getThumbnailPath());
		final String url = item.getThumbnailPath();
		try {
			GlideHelper.with(ivItemDecoration)
					.asBitmap()
					.load(item.getThumbnailPath())
					.into(new SimpleTarget<Bitmap>(iconSize, iconSize) {
						@Override
						public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
							// A bitmap for a URL the view no longer wants is dropped, leaving the
							// newer bind's state untouched.
							if (url.equals(ivItemDecoration.getTag())) {
								baseViewHolder.setVisible(R.id.pb_item_decoration, false);
								ivItemDecoration.setVisibility(View.VISIBLE);
								ivItemDecoration.setImageBitmap(resource);
							}
						}
					});
		} catch (Exception e) {
			// If starting the load throws, the error is only logged and the row keeps its spinner.
			Debug.b(e);
		}
		final Integer progress = progressMap.get(item.getKey());
		// Branch order matters: a local file wins over recorded progress, so a key with progress
		// 40 but a local path shows neither the button nor the ring.
		if (!TextUtils.isEmpty(item.getLocalPath())) {
			baseViewHolder.setVisible(R.id.rl_item_decoration_download, false);
			downloadProgress.setVisibility(View.GONE);
		} else if (progress != null) {
			baseViewHolder.setVisible(R.id.rl_item_decoration_download, false);
			downloadProgress.setVisibility(View.GONE);
			// At 100 the row shows neither button nor ring; below that, e.g. 40, the ring is shown
			// with 40.
			if (progress == 100) {
				downloadProgress.setVisibility(View.GONE);
			} else {
				downloadProgress.setVisibility(View.VISIBLE);
				downloadProgress.setProgress(progress);
			}
		} else {
			baseViewHolder.setVisible(R.id.rl_item_decoration_download, true);
			downloadProgress.setVisibility(View.GONE);
			// The button path checks the network first and passes download=true.
			baseViewHolder.setOnClickListener(R.id.rl_item_decoration_download, v -> dispatchSelect(position, true, true));
			// Automatic download: type 2 only on Wi-Fi, type 3 on any network
			switch (item.getType()) {
				case 2: {
					if (DeviceUtils.isNetworkAvailable(context) && DeviceUtils.isWifiConnected(context)) {
						// Runs during binding, so it fires each time such a row is bound with no
						// local file and no recorded progress; automatic starts pass
						// checkNet=false, so no toast is shown when offline.
						dispatchSelect(position, false, false);
					}
					break;
				}
				case 3: {
					if (DeviceUtils.isNetworkAvailable(context)) {
						dispatchSelect(position, false, false);
					}
					break;
				}
				default: {
					break;
				}
			}
		}
	}

	/**
	 * With checkNet and no network, a toast is shown and the listener is not called; without
	 * checkNet the listener is called directly. With no listener set, both paths do nothing.
	 */
	private void dispatchSelect(int position, boolean checkNet, boolean download) {
		if (checkNet) {
			if (DeviceUtils.isNetworkAvailable(context)) {
				if (clickListener != null) {
					clickListener.onDecorationClick(position, download);
				}
			} else {
				ToastUtil.showToast(com.renvozo.effects.R.string.network_error_desc);
			}
		} else {
			if (clickListener != null) {
				clickListener.onDecorationClick(position, download);
			}
		}
	}

	public void setOnDecorationClickListener(OnDecorationClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * data[0] is the decoration key and data[1] the percentage as a decimal string, so data needs
	 * at least two entries. Only the first item with that key is updated and rebound; if this
	 * adapter holds no such key the map is left unchanged, which lets every page receive the same
	 * update and only the owning page react. "00" parses to 0; a non-numeric string makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	public void updateProgress(String[] data) {
		for (int i = 0; i < items.size(); i++) {
			if (data[0].equals(items.get(i).getKey())) {
				this.progressMap.put(data[0], TextUtils.isEmpty(data[1]) ? null : Integer.valueOf(data[1]));
				notifyItemChanged(i);
				break;
			}
		}
	}

	public interface OnDecorationClickListener {
		void onDecorationClick(int position, boolean download);
	}
}
