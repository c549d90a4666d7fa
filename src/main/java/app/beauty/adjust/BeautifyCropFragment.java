/*
 * Lets the user crop the current image to a preset or free aspect ratio chosen from a horizontal
 * list. onViewCreated creates a RectCropEditor, gives its current bitmap to the EditCropView and
 * wires the adapter so that a selection sets the view's cut mode and stores the ratio label. It
 * then preselects one entry. When the frame has changed, confirmApply logs that label, runs the
 * crop on a background task and finishes on the UI thread through the base confirmApply.
 */
package app.beauty.adjust;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.toast.ToastUtil;
import com.elrovio.beautymain.nativecontroller.RectCropEditor;
import com.elrovio.beautymain.utils.BeautyViewUtils;
import com.elrovio.beautymain.widget.EditCropView;
import com.elrovio.beautyplus.R;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.IconFrontView;
import com.renvozo.core.types.NativeBitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautifyCropFragment extends BeautyBaseFragment implements EditCropView.OnEditCropViewErrorListener
{
	private RectCropEditor cropController;
	private EditCropView cropView;
	private String selectedRatio;

	@Override
	protected void confirmApply()
	{
		// 执行裁切确认
		if (cropView.hasCropChanged() && attachedActivity != null && cropController != null)
		{
			// The label logged is whichever item was selected last.
			saveCropStatistics(selectedRatio);
			showWaitingDialog();
			TaskExecutor.execute(new NamedTask("BeautifyApplyCropTask")
			{
				@Override
				public void execute()
				{
					// Runs on the worker thread and hands the editor the crop frame as ratios of
					// the image rather than pixels.
					cropController.cropRect(cropView.getCropSelectedRectFRatio());
					// The fragment may have been detached while the crop ran. In that case the
					// dialog is not dismissed and the base confirmApply is never called.
					if (attachedActivity != null && isAdded())
					{
						attachedActivity.runOnUiThread(() -> {
							dismissWaitingDialog();
							// The qualified super is needed because this runs inside an anonymous
							// task and a lambda, so a plain super would not reach the fragment's
							// parent class.
							BeautifyCropFragment.super.confirmApply();
						});
					}
				}
			});
		}
		else
		{
			// Nothing is cropped when the frame is unchanged, the activity is gone or there is no
			// editor.
			super.confirmApply();
		}
	}

	@Override
	public void onCropError()
	{
		ToastUtil.show(R.string.beauty_main_edit_image_so_small_or_cut_more);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.beauty_crop_new_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		cropController = new RectCropEditor();
		NativeBitmap originalBitmap = cropController.getCurrentBitmap();
		NativeBitmap showBitmap = cropController.getShowBitmap();
		cropView = view.findViewById(R.id.ecv_beauty_crop_view);

		RecyclerView recyclerView = view.findViewById(R.id.crop_container);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		CropAdapter cropAdapter = new CropAdapter();
		recyclerView.setAdapter(cropAdapter);
		// Selecting an item changes the crop frame's mode and remembers the analytics label for
		// confirmApply.
		cropAdapter.setSelectListener(ite -> {
			cropView.setCutMode(ite.cutMode);
			selectedRatio = ite.ratio;
		});

		// The adapter is already attached here, so the ratio list exists even when loading fails
		// and the menu is cancelled.
		if (originalBitmap == null || originalBitmap.isRecycled() || showBitmap == null || showBitmap.isRecycled())
		{
			cancelMenu();
			ToastUtil.show(R.string.beauty_load_image_failed);
			return;
		}

		cropView.setTargetBitmap(originalBitmap.getImage());
		// The display ratio is the shown bitmap's width over the original's, for example 1080 /
		// 4320 = 0.25.
		cropView.setDisplayRatio((float) showBitmap.getWidth() / originalBitmap.getWidth());
		cropView.setOnEditCropViewErrorListener(this);
		BeautyViewUtils.adaptRecyclerView(attachedActivity, recyclerView);

		titleText.setText(R.string.beauty_main_edit_crop);
		setHelpVisible(false);
		// Index 1 pairs with MOED_FREE_CUT, so the view starts in free cut mode and selectedRatio
		// gets its first value.
		cropAdapter.selectItem(1);
	}

	private void saveCropStatistics(@NonNull String ratio) {
		Map<String, String> map = new HashMap<>(4);
		map.put("裁剪比例", ratio);
		MtAnalyticsAgent.trackEventWithParams("beaucropyes", map);
	}

	/**
	 * Builds one CropItem per index from four parallel arrays. Entries at the same index belong
	 * together, so reordering one array means reordering all four.
	 */
	public static class CropAdapter extends RecyclerView.Adapter<CropAdapter.CropViewHolder> {

		private List<CropItem> items = new ArrayList<>();
		private CropSelectListener listener;

		private int[] iconResIds = new int[]{
				R.string.if_crop_ori,
				R.string.if_crop_free,
				R.string.if_crop_1_1,
				R.string.if_crop_9_16,
				R.string.if_crop_16_9,
				R.string.if_crop_2_3,
				R.string.if_crop_3_2,
				R.string.if_crop_3_4,
				R.string.if_crop_4_3};
		private EditCropView.CutMode[] cutModes = new EditCropView.CutMode[]{
				EditCropView.CutMode.MODE_ORIGINAL,
				EditCropView.CutMode.MOED_FREE_CUT,
				EditCropView.CutMode.MOED_1_1,
				EditCropView.CutMode.MOED_9_16,
				EditCropView.CutMode.MOED_16_9,
				EditCropView.CutMode.MOED_2_3,
				EditCropView.CutMode.MOED_3_2,
				EditCropView.CutMode.MOED_3_4,
				EditCropView.CutMode.MOED_4_3
		};
		private String[] ratioLabels = new String[] {
				"原比例",
				"自由",
				"1:1",
				"9:16",
				"16:9",
				"2:3",
				"3:2",
				"3:4",
				"4:3"
		};
		private int[] nameResIds = new int[]{
				R.string.beauty_main_edit_scale_original,
				R.string.beauty_main_edit_scale_free,
				R.string.beauty_main_edit_scale_square,
				R.string.beauty_main_edit_scale_9_16,
				R.string.beauty_main_edit_scale_16_9,
				R.string.beauty_main_edit_scale_2_3,
				R.string.beauty_main_edit_scale_3_2,
				R.string.beauty_main_edit_scale_3_4,
				R.string.beauty_main_edit_scale_4_3};

		CropAdapter() {
			// The loop length comes from iconResIds, so a shorter array among the other three
			// would throw ArrayIndexOutOfBoundsException.
			for (int i = 0; i < iconResIds.length; i++) {
				items.add(new CropItem(iconResIds[i], nameResIds[i], cutModes[i], ratioLabels[i]));
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public void onBindViewHolder(@NonNull CropViewHolder holder, int position) {
			holder.bindItem();
		}

		@NonNull
		@Override
		public CropViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new CropViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop_fragment, parent, false));
		}

		/**
		 * Marks only the given position as selected and notifies the listener before rebinding
		 * every row. A negative position is ignored, but a position at or past the item count
		 * throws in items.get.
		 */
		public void selectItem(int position) {
			if (position < 0) return;
			for (int i = 0; i < items.size(); i++) {
				items.get(i).selected = i == position;
			}
			if (listener != null) {
				listener.onItemSelected(items.get(position));
			}
			notifyDataSetChanged();
		}

		void setSelectListener(CropSelectListener listener) {
			this.listener = listener;
		}

		interface CropSelectListener {
			void onItemSelected(CropItem item);
		}

		class CropItem {
			private boolean selected;
			private EditCropView.CutMode cutMode;
			private String title;
			private String subtitle;
			private String ratio;

			CropItem(int titleRes, int subTitleRes, EditCropView.CutMode cutMode, String ratio) {
				this.title = ResourceUtils.getString(titleRes);
				this.subtitle = ResourceUtils.getString(subTitleRes);
				this.cutMode = cutMode;
				this.ratio = ratio;
			}
		}

		class CropViewHolder extends RecyclerView.ViewHolder {

			private IconFrontView iconView;
			private TextView textView;

			private LinearLayout container;

			CropViewHolder(@NonNull View itemView) {
				super(itemView);
				iconView = itemView.findViewById(R.id.crop_icon);
				textView = itemView.findViewById(R.id.crop_text);
				container = itemView.findViewById(R.id.crop_layout_container);
				container.setOnClickListener(v -> {
					// getAdapterPosition is negative when the holder is no longer tied to an
					// adapter position, so such clicks are dropped.
					if (getAdapterPosition() < 0) return;
					selectItem(getAdapterPosition());
				});
			}

			/**
			 * Reads the item through getAdapterPosition instead of a bind argument and skips
			 * binding while that position is negative.
			 */
			public void bindItem() {
				if (getAdapterPosition() >= 0) {
					iconView.setText(items.get(getAdapterPosition()).title);
					textView.setText(items.get(getAdapterPosition()).subtitle);
					container.setSelected(items.get(getAdapterPosition()).selected);
				}
			}
		}
	}
}
