/*
 * Drives the mosaic pen screen from a fragment-scoped MosaicViewModel. LiveData observers keep the
 * pen list, the current pen, network errors and unlock prompts in step with the view model.
 * Tapping a pen goes to the view model, and a pen it publishes as selected reaches usePen, which
 * hands the pen's files to the pen view. Pens it publishes as pending open a purchase dialog.
 * Applying exports the pen view's result, pushes it onto PhotoEditSession's stack and reports to
 * the host through PanelCallback. UI refreshes triggered by the pen view's callbacks are posted
 * through ThreadUtil.runOnUiThread.
 */
package com.elrovio.beautymain.fragment.mosaic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.adjust.PanelCallback;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautymain.data.MosaicEntity;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.PhotoEditSession;
import com.elrovio.beautymain.viewmodel.MosaicViewModel;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.MosaicActivityBinding;
import com.elrovio.util.ThreadUtil;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.dialog.PurchasePromptDialog2;
import com.renvozo.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;
import com.renvozo.mtlab.beautyplus.magicpen.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 马赛克笔：画笔列表（内置、下载、付费解锁）、笔刷大小、橡皮擦，撤销/重做，应用后结果进入编辑会话。
 * 视图取自 mosaic_activity（MosaicActivityBinding 的字段按布局 id 的字母序对应：undoButton 为应用，
 * redoButton 为取消，resetButton / zoomButton 为撤销 / 重做）。
 */
public class MosaicFragment extends Fragment implements b_2 {

    private MosaicActivityBinding binding;
    private MosaicViewModel viewModel;
    private PanelCallback panelCallback;
    /**
     * The adapter reads from this list, and the materials observer replaces its contents
     * wholesale; adapter positions are compared with viewModel.getSelectedIndex().
     */
    private final List<MosaicEntity> pens = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static MosaicFragment newInstance() {
        return new MosaicFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // panelCallback stays null when the host does not implement PanelCallback, and close then
        // does nothing.
        if (context instanceof PanelCallback) {
            panelCallback = (PanelCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MosaicActivityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment rather than to the activity.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(MosaicViewModel.class);
        binding.titleView.setText(R.string.beauty_module_mosaic);
        binding.magicPenView.setCallback(this);
        // The pen view starts from the session's current real bitmap.
        binding.magicPenView.setImage(PhotoEditSession.getInstance().getRealBitmap());
        // The casts choose which listener type the pen view receives; when it fires, the button
        // states are refreshed on the main thread.
        binding.resetButton.setOnClickListener(v -> binding.magicPenView.a((MtPenGLSurfaceView.w) () -> ThreadUtil.runOnUiThread(this::refreshUndoRedo)));
        binding.zoomButton.setOnClickListener(v -> binding.magicPenView.a((MtPenGLSurfaceView.q) () -> ThreadUtil.runOnUiThread(this::refreshUndoRedo)));
        binding.undoButton.setOnClickListener(v -> apply());
        binding.redoButton.setOnClickListener(v -> close(false));
        // Switches to the view model's default material instead of a pen from the list.
        binding.maskRadioButton.setOnClickListener(v -> usePen(viewModel.getDefaultMaterial()));
        binding.chooseThumbView.setOnCheckedPositionListener(new ChooseThumbView.ChooseThumbListener() {
            @Override
            public void onPositionSelected(int position) {
                // The thumb position is divided by 4 to give the stored brush size, so position 2
                // gives 0.5. The pen view then takes both that size and the pixel size the view
                // model derives from it.
                viewModel.setBrushSize(position / 4f);
                binding.magicPenView.setPenSize(viewModel.getBrushSize());
                binding.magicPenView.setMtPenSize(viewModel.getBrushPixelSize());
            }

            @Override
            public void onStop() {
            }
        });
        // The adapter has to exist before the observers below are registered, because they call
        // adapter.notifyDataSetChanged.
        bindPenList();
        viewModel.getMaterialsLiveData().observe(getViewLifecycleOwner(), materials -> {
            pens.clear();
            pens.addAll(materials);
            adapter.notifyDataSetChanged();
        });
        // usePen runs for every selection the view model publishes.
        viewModel.getSelectedLiveData().observe(getViewLifecycleOwner(), this::usePen);
        viewModel.getUpdateLiveData().observe(getViewLifecycleOwner(), material -> adapter.notifyDataSetChanged());
        viewModel.getDownloadProgressLiveData().observe(getViewLifecycleOwner(), material -> adapter.notifyDataSetChanged());
        viewModel.getNoNetworkLiveData().observe(getViewLifecycleOwner(), none -> ToastUtil.showToast(R.string.network_error_desc));
        viewModel.getPendingLiveData().observe(getViewLifecycleOwner(), this::showUnlock);
        viewModel.loadMaterials(requireContext(), R.xml.mosaic_pens);
        // Sets the initial enabled state of the two history buttons.
        refreshUndoRedo();
    }

    private void bindPenList() {
        binding.filterList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView thumb = new ImageView(parent.getContext());
                // Square items 56dp wide, padded on each side by an eighth of that (7dp).
                int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
                thumb.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                // 选中的笔以背景标出
                thumb.setBackgroundResource(R.drawable.editor_option_bg);
                thumb.setPadding(size / 8, size / 8, size / 8, size / 8);
                return new RecyclerView.ViewHolder(thumb) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MosaicEntity pen = pens.get(position);
                ImageView thumb = (ImageView) holder.itemView;
                // Falls back to the mosaic module icon when the pen has no thumbnail resource.
                thumb.setImageResource(pen.getThumbResId() != 0 ? pen.getThumbResId() : R.drawable.beauty_module_mosaic);
                // While the default material is in use, no item looks selected, even if the
                // selected index points at one.
                thumb.setSelected(position == viewModel.getSelectedIndex() && !viewModel.isUsingDefault());
                // The position is read when the click happens, since the bound position can be
                // stale after the list changes; the captured pen is the one bound here.
                thumb.setOnClickListener(v -> viewModel.selectMaterial(holder.getAdapterPosition(), pen));
            }

            @Override
            public int getItemCount() {
                return pens.size();
            }
        };
        binding.filterList.setAdapter(adapter);
    }

    private void usePen(MosaicEntity pen) {
        if (pen == null) {
            return;
        }
        // The pen id is registered with the view model before the paths go to the pen view.
        viewModel.addToken(pen.getId());
        // The second argument is true for pens with download state 0 or with the id "0"; the
        // material and mask paths come from the entity's runtime fields.
        binding.magicPenView.b(pen.getMaterialPath(), pen.getDownloadState() == 0 || "0".equals(pen.getId()), pen.getMaskPath(), null);
        // Redraws the list so the highlight follows the new pen.
        adapter.notifyDataSetChanged();
    }

    /** 付费画笔：购买或看激励视频解锁，解锁后再选中 */
    private void showUnlock(MosaicEntity pen) {
        // Uses the pen's goods id as the purchase id and its name as the dialog text; the
        // rewarded-ad slot is always the mosaic one.
        PurchasePromptDialog2 dialog = new PurchasePromptDialog2.Builder()
                .setIapId(pen.getProductId())
                .setAdId(R.string.ad_slot_mosaic_rewardedvideo_ad)
                .setMaterialDes(pen.getMosaicName())
                .setPurchaseListener(type -> viewModel.reportClick(type))
                .setDismissListener(success -> {
                    // Only a successful unlock records the purchase and selects the pen again, at
                    // the current selected index.
                    if (success) {
                        viewModel.onMaterialPurchased(pen);
                        viewModel.selectMaterial(viewModel.getSelectedIndex(), pen);
                    }
                })
                .build();
        dialog.show(getChildFragmentManager(), "MosaicUnlock");
    }

    private void refreshUndoRedo() {
        // Guards refreshes posted to the main thread that run after onDestroyView has cleared the
        // binding.
        if (binding == null) {
            return;
        }
        binding.resetButton.setEnabled(binding.magicPenView.d());
        binding.zoomButton.setEnabled(binding.magicPenView.c());
    }

    /** 有笔迹时导出结果并压入编辑栈，否则直接关闭 */
    private void apply() {
        if (!binding.magicPenView.a()) {
            // This path still calls close(true), so the host treats it as an apply.
            close(true);
            return;
        }
        // The unlock tip is recorded only when a pen from the list, not the default material, is
        // in use and the material list is non-empty.
        if (!viewModel.isUsingDefault() && !viewModel.getMaterials().isEmpty()) {
            viewModel.recordUnlockTip();
        }
        binding.magicPenView.a((MtPenGLSurfaceView.s) bitmap -> {
            ImageStackModel model = new ImageStackModel("Mosaic");
            // 41 matches Mosaic's type in BeautySubModuleEnum.
            model.setEditType(41);
            PhotoEditSession.getInstance().pushBitmapUpdate(bitmap, true, model);
            // close is posted to the main thread because it drives the host's UI.
            ThreadUtil.runOnUiThread(() -> close(true));
        });
    }

    private void close(boolean applied) {
        if (panelCallback == null) {
            return;
        }
        // Both outcomes end the panel; the host tells them apart by which callback fires.
        if (applied) {
            panelCallback.onSubmoduleApply();
        } else {
            panelCallback.onSubmoduleCancel();
        }
    }

    @Override
    public void onDestroyView() {
        // magicPenView.b() is called while the binding is still set; after this, binding is null
        // and refreshUndoRedo returns early.
        binding.magicPenView.b();
        binding = null;
        super.onDestroyView();
    }

    // ---------------------------- 画笔回调 ----------------------------

    @Override
    public void b() {
        // This callback, z0 and h0 refresh the history buttons on the main thread; K0 and q0 do
        // nothing here.
        ThreadUtil.runOnUiThread(this::refreshUndoRedo);
    }

    @Override
    public void K0() {
    }

    @Override
    public void q0() {
    }

    @Override
    public void z0() {
        ThreadUtil.runOnUiThread(this::refreshUndoRedo);
    }

    @Override
    public void h0() {
        ThreadUtil.runOnUiThread(this::refreshUndoRedo);
    }
}
