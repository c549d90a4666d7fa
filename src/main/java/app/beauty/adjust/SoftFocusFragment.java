/*
 * Runs a soft-focus editing screen. It loads a list of effects, lets the user pick one and set an
 * intensity, previews the result through a DefocusProcessor on background tasks, and saves the
 * final image on confirm. Intensity comes from exactly one slider: the custom XSeekBar when
 * defaultAuto is set, or the platform SeekBar otherwise, chosen in onViewCreated and read by most
 * later paths. A manual mode lets the user draw or erase a mask on DefocusImageView, and the
 * processor keeps that mask history for undo. Effect id 103 needs a segmentation model, so its
 * list item can start a download and registers an observer that tracks progress and selects the
 * effect when the download finishes.
 */
package app.beauty.adjust;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.context.AppContextHolder;
import app.ui.widget.toast.ToastUtil;

import app.camera.settings.BeautyPrefs;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautymain.data.SoftFocusEntity;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.DefocusProcessor;
import com.elrovio.beautymain.utils.EffectListLoader;
import com.elrovio.beautymain.widget.gesturewidget.DefocusImageView;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.SoftFocusFragmentBinding;
import com.elrovio.beautyplus.util.NetUtil;
import com.elrovio.materialmanager.ImageSegmentExecutor;
import com.elrovio.materialmanager.MaterialObserver;
import com.elrovio.materialmanager.download.SegmentModel;
import com.elrovio.statistics.AnalyticsAgent;
import com.elrovio.util.ImageLoader;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.elrovio.widget.ChooseThumbView;
import com.elrovio.widget.CircleDownloadProgressView;
import com.elrovio.widget.MTLinearLayoutManager;
import com.elrovio.widget.XSeekBar;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.CommonDialogBuilder;
import com.renvozo.library.kit.bitmap.BitmapUtils;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.kit.net.DeviceUtils;
import com.renvozo.library.util.Debug.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoftFocusFragment extends BeautyAdjustFragment implements
        DefocusImageView.OnDefocusListener, SeekBar.OnSeekBarChangeListener{
    /**
     * Besides logging, TAG is the location tag passed to the segment download and matched in the
     * observer's onFailure, so observer events are filtered by it.
     */
    private static final String TAG = SoftFocusFragment.class.getSimpleName();

    /**
     * Effect id preselected when no id has been saved under KEY_SOFT_FOCUS_TYPE.
     */
    private static final int DEFAULT_EFFECT_ID = 101;
    private SoftFocusFragmentBinding mBinding;

    private EffectAdapter mAdapter;
    private DefocusProcessor mController;

    /**
     * Selected effect. It is set in onProcessorInit and in selectEntity, and its mEffectIntensity
     * is overwritten when a slider is released. Most methods read it without a null check, so they
     * depend on the effect list having loaded with at least one entry.
     */
    private SoftFocusEntity mCurrentEntity;

    /**
     * Adapter position of the last clicked item, recorded before the download gate so the download
     * observer can select that entry once the model is ready.
     */
    private int seletedEffectPosition;
    /**
     * Created lazily by registerSegmentListener, shared by all view holders, and removed from
     * ImageSegmentExecutor in onDestroy.
     */
    private MaterialObserver mMaterialObserver;
    private RadioGroup mRgHandModeBar;

    /**
     * Shared by the adapter, the download observer and notifyEntityChanged; it stays null if
     * loading fails.
     */
    private List<SoftFocusEntity> mEffectList;

    /**
     * Stays true until manual mode is first shown, so DefocusImageView.prepareMask runs only on
     * that first switch.
     */
    private boolean mFirstModeShow2 = true;
    /**
     * Volatile because confirmDefocus writes it on a worker thread while isIdle may read it from
     * another thread.
     */
    private volatile boolean mIsProcessing = false;

    /**
     * Reads the id that saveEffectType writes on confirm, or 101 when nothing has been saved.
     */
    private int readSavedEffectType() {
        return BeautyPrefs.getIntSetting(attachedActivity, "KEY_SOFT_FOCUS_TYPE", DEFAULT_EFFECT_ID);
    }

    public static SoftFocusFragment newInstance() {
        SoftFocusFragment fragment = new SoftFocusFragment();

        return fragment;
    }

    /**
     * Returns false only while the confirmDefocus background task is running.
     */
    public boolean isIdle() {
        return !mIsProcessing;
    }

    @Override
    protected void cancelMenu() {
        super.cancelMenu();
    }

    @Override
    protected void onHelpClick() {
        showHelpTips();
    }

    /**
     * The processor's mask is popped on a worker task. The restored mask and the undo and radio
     * states are then applied on the main thread, and the waiting dialog covers the time in
     * between.
     */
    @Override
    protected void onUndoClicked() {
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("SoftFocus Undo") {
            @Override
            public void onRun() {
                final Bitmap undoImage = mController.undoMask();
                ThreadUtil.runOnMainThread(() -> {
                    mBinding.defocusImage.restoreMask(undoImage);
                    refreshUndoState();
                    dismissWaitingDialog();
                });
            }
        });
    }

    /**
     * 检测是否可以撤销
     */
    private void refreshUndoState() {
        // isUntouched drives both the undo flag and the enabled state of the second radio and icon
        // layout, so after a full undo nothing stays clickable that needs an edited mask.
        boolean undoAll = mController.isUntouched();
        mUndoEnabled = !undoAll;
        boolean selectable;
        // In auto mode the undo button stays off whatever history the processor has.
        if (autoMode2) {
            selectable = false;
        } else {
            selectable = mController.canUndo();
        }

        setUndoEnabled(selectable);
        // With no edits left, the icon layout is disabled and dimmed to half alpha; any edit
        // restores full alpha.
        if (undoAll) {
            mBinding.secondRadio.setEnabled(false);
            mBinding.iconLayout.setEnabled(false);
            mBinding.iconLayout.setAlpha(0.5f);
        } else {
            mBinding.secondRadio.setEnabled(true);
            mBinding.iconLayout.setEnabled(true);
            mBinding.iconLayout.setAlpha(1f);
        }
        // This can only turn the first radio on (when everything is undone). If undoAll is false,
        // setChecked(false) on an already unchecked button changes nothing.
        if (!mBinding.firstRadio.isChecked()) {
            mBinding.firstRadio.setChecked(undoAll);
        }
    }

    @Override
    protected void confirmApply() {
        // Without a processor there is nothing to save, and the base confirm is not reached
        // either.
        if (!isActivityAlive() || mController == null) return;
        showWaitingDialog();
        TaskExecutor.execute(new NamedTask("SaveSoftFocusImage") {
            @Override
            public void onRun() {
                // The stack entry records the edit type, the effect's statistics name and its
                // intensity, and saveResult below stores it with the rendered image.
                final ImageStackModel imgStackModel = new ImageStackModel("SoftFocus", null);
                imgStackModel.setEditType(getModuleId());
                imgStackModel.setItemName(mCurrentEntity.getStatisticsEffectName());
                imgStackModel.setProgress(mCurrentEntity.mEffectIntensity);
                // applyEffect renders the final image from the current slider value and view mask,
                // so it must run before saveResult. It reads slider and view state from this
                // worker thread.
                applyEffect();
                mController.saveResult(true, imgStackModel);
                // Persisting the id makes the next onProcessorInit preselect the same effect.
                saveEffectType(mCurrentEntity.mEffectId);

                Map<String, String> map = new HashMap<>(4);
                map.put("柔焦效果", mCurrentEntity.getStatisticsEffectName());
                map.put("柔焦滑竿值", String.valueOf(mCurrentEntity.mEffectIntensity));
                // The analytics mode label follows autoMode2, so it reports which mode was active
                // at confirm time, not the one the fragment opened in.
                map.put("柔焦模式", autoMode2 ? "自动" : "手动");
                AnalyticsAgent.trackEventWithParams("beauty_focus_yes", map);

                // The base confirm runs on the UI thread only after the save has finished, and
                // only if the activity is still alive.
                if (isActivityAlive()) {
                    attachedActivity.runOnUiThread(() -> {
                        dismissWaitingDialog();
                        SoftFocusFragment.super.confirmApply();
                    });
                }
            }
        });
    }

    /**
     * While the contrast button is held, the processor's current bitmap is shown. Release restores
     * the show bitmap. Each step does nothing when its bitmap is null.
     */
    @Override
    protected void onContrastPressed() {
        if (mController.getCurrentBitmap() != null) {
            mBinding.defocusImage.showBitmap(mController.getCurrentBitmap().getBitmapBGRX(), false);
        }
    }

    @Override
    protected void onContrastReleased() {
        if (mController.getShowBitmap() != null) {
            mBinding.defocusImage.showBitmap(mController.getShowBitmap().getBitmapBGRX(), false);
        }
    }

    /**
     * Returns 0 before an effect is chosen, so the slider starts at zero in that case.
     */
    @Override
    protected int getProgressValue() {
        return mCurrentEntity != null ? mCurrentEntity.mEffectIntensity : 0;
    }

    /**
     * True while auto mode is active. It selects which mask getMask returns, blocks undo in
     * refreshUndoState, and labels analytics.
     */
    private boolean autoMode2;
    private boolean mUndoEnabled = false;
    /**
     * Set by onProcessorInit so that onViewCreated, if it runs after init, knows it must build the
     * adapter itself.
     */
    private boolean mInitListReady = false;

    /**
     * The processor is created once and reused on later calls. Its brush radius is 24 dp converted
     * to pixels and truncated to an int.
     */
    @Override
    protected BaseImageEffect createImageProcessor() {
        if (mController == null) {
            float radius = DensityUtils.dpToPx(24f);
            mController = new DefocusProcessor((int) radius);
        }
        return mController;
    }

    @Override
    protected int getInitTaskCount() {
        return 2;
    }

    @Override
    protected void onProcessorInit() {
        // A null or empty result leaves mCurrentEntity null and no adapter is built.
        mEffectList = EffectListLoader.loadEffects("defocus/beauty_defocus_effects.plist");
        mInitListReady = true;
        if ((mEffectList != null) && !mEffectList.isEmpty()) {
            int type = readSavedEffectType();
            for (int i = 0; i < mEffectList.size(); i++) {
                // The loop does not break, so with duplicate ids the last match wins. If nothing
                // matches, mCurrentEntity keeps its previous value, or the first effect when there is none.
                if (type == mEffectList.get(i).mEffectId) {
                    mCurrentEntity = mEffectList.get(i);
                }
            }
            if (mCurrentEntity == null) {
                mCurrentEntity = mEffectList.get(0);
            }
            // loadEffectAdapter posts to the UI thread itself, so it can be called from this init
            // callback. It does nothing if the view binding is not ready yet; onViewCreated then
            // builds the adapter because mInitListReady is set.
            loadEffectAdapter();
        }
    }

    /**
     * The base processor setup runs first. Then the list scrolls to the selected effect and the
     * first preview starts through resetIntensityView.
     */
    @Override
    protected void onProcessorReady() {
        super.onProcessorReady();
        setViewAreaBackground();
        scrollToSelectedEffect();
        resetIntensityView();
    }

    /**
     * The screen starts in auto mode. cleanUndo is true here, so applyIntensity keeps the view
     * mask and shows the segment result with the hint animation instead of resetting it.
     */
    private void resetIntensityView() {
        autoMode2 = true;
        if(seekBar!=null){
            seekBar.setProgress(getProgressValue());
            // The intensity is read back from the slider after setting it, so any clamping by the
            // slider carries into the render.
            applyIntensity(seekBar.getProgress(), true);
        }else {
            mBinding.strengthSeekBar.setProgress(getProgressValue());
            applyIntensity(mBinding.strengthSeekBar.getProgress(), true);
        }

        // Shows the effect name with its intensity as a delayed slider tip.
        logEffectChange(mCurrentEntity.getEffectName());

        // Clearing firstShow makes later onAutoModeSelected calls recompute the intensity instead
        // of skipping it.
        setUndoEnabled(false);
        autoOperateBar.setVisibility(View.VISIBLE);
        if(xSeekBar!=null){
            mBinding.strengthSeekBar.setVisibility(View.VISIBLE);
        }
        handOperateBar.setVisibility(View.GONE);
        firstShow = false;
    }

    /**
     * The adapter is built only once. The slider is set to the stored intensity first, on
     * whichever slider defaultAuto selected in onViewCreated.
     */
    private void loadEffectAdapter() {
        if (attachedActivity == null || attachedActivity.isFinishing()) {
            return;
        }
        attachedActivity.runOnUiThread(() -> {
            if (mAdapter == null && null != mBinding.listView) {
                if(defaultAuto){
                    mBinding.strengthSeekBar.setProgress(getProgressValue());
                }else{
                    seekBar.setProgress(getProgressValue());
                }
                mAdapter = new EffectAdapter();
                mAdapter.notifyDataSetChanged();
                mBinding.listView.setAdapter(mAdapter);
            }
        });
    }

    /**
     * Scrolling is posted so it runs after the list has laid out. An effect not found in the list
     * (index -1) leaves the scroll position alone.
     */
    private void scrollToSelectedEffect() {
        contrastButton.setVisibility(View.VISIBLE);
        mBinding.listView.post(() -> {
            if (null == mAdapter) {
                return;
            }
            int index = mAdapter.indexOfEntity(mCurrentEntity);
            if (index >= 0) {
                mBinding.listView.smoothScrollToPosition(index);
            }
        });
    }

    private boolean isActivityAlive() {
        return attachedActivity != null && !attachedActivity.isFinishing();
    }

    /**
     * Returns early when the auto bar is already showing or there is no processor. On the first
     * show, the recompute is skipped and setModeVisible clears firstShow.
     */
    @Override
    protected void onAutoModeSelected() {
        autoMode2 = true;
        if (isAutoBarVisible() || mController == null) {
            return;
        }
        if (!firstShow) {
            //重新计算强度
            applyIntensity(mCurrentEntity.mEffectIntensity, false);
            logEffectChange(mCurrentEntity.getEffectName());
        }
        setModeVisible(true, firstShow);
    }

    @Override
    protected void onHandModeSelected() {
        // Manual mode: setModeVisible hides the auto controls, selects the eraser and may show the
        // tips dialog.
        autoMode2 = false;
        setModeVisible(false, false);
    }

    @Override
    protected void onPrepareMenu() {
        super.onPrepareMenu();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.beauty_soft_focus_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // autoMode is set before the super call so the base view setup already sees auto mode.
        autoMode = true;
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mManager = new MTLinearLayoutManager(attachedActivity);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.listView.setLayoutManager(mManager);
        // With no item animator, notifyItemChanged in selectEntity rebinds items without a change
        // animation.
        mBinding.listView.setItemAnimator(null);
        // Only one slider is wired. The XSeekBar gets a 0–100 range with no center point;
        // otherwise the platform SeekBar reports to this fragment. Later code tells them apart by
        // which of xSeekBar or seekBar is non-null.
        if(defaultAuto){
            view.findViewById(R.id.sb_beauty_auto).setVisibility(View.GONE);
            xSeekBar = mBinding.strengthSeekBar;
            mBinding.strengthSeekBar.setMaxProgress(100);
            mBinding.strengthSeekBar.setMinProgress(0);
            mBinding.strengthSeekBar.setCenterPointPercent(0f);
            mBinding.strengthSeekBar.setEnableCenterPoint(false);
            mBinding.strengthSeekBar.setVisibility(autoMode ? View.VISIBLE : View.GONE);
            mBinding.strengthSeekBar.setOnProgressChangeListener(seekBarListener);
        }else{
            mBinding.strengthSeekBar.setVisibility(View.GONE);
            seekBar = mBinding.seekBar;
            seekBar.setVisibility(View.VISIBLE);
            seekBar.setOnSeekBarChangeListener(this);
        }
        // Covers the case where the processor finished initialising before the view existed;
        // otherwise onProcessorInit builds the adapter.
        if (mInitListReady) {
            loadEffectAdapter();
        }
        mBinding.thumbView.setOnCheckedPositionListener(new ThumbListener());
        // Thumb position 2 maps to 2 / 4 = 0.5 in onThumbStep, which matches the
        // setBrushSize(0.5f) call below.
        mBinding.thumbView.setmPosition(2);
        mBinding.firstRadio.setChecked(true);

        mBinding.iconLayout.setOnClickListener(this);

        mRgHandModeBar = view.findViewById(R.id.rg_hand_mode);
        mRgHandModeBar.setOnCheckedChangeListener(this);

        // mController is used without a check here, so createImageProcessor must have run before
        // the view is created.
        if (mController.getShowBitmap() != null) {
            mBinding.defocusImage.setImageBitmap(mController.getShowBitmap().getBitmapBGRX());
        }
        mBinding.defocusImage.setOnDefocusListener(this);
        // 0.5 gives a brush radius of (0.5 × 60 + 18) / 2 = 24 dp, with no animation.
        setBrushSize(0.5f, false);
        view.findViewById(com.renvozo.effects.R.id.iv_cancel).setOnClickListener(this);
        mBinding.overlay.setOnClickListener(this::onClick);
    }

    /**
     * The observer is unregistered so later download callbacks no longer reach this fragment's
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMaterialObserver != null)
            ImageSegmentExecutor.getInstance().removeObserver(mMaterialObserver);
    }

    /**
     * Listener for the XSeekBar. Dragging only shows a tip; the effect is re-rendered once, when
     * tracking stops.
     */
    private XSeekBar.OnProgressChangeListener seekBarListener = new XSeekBar.OnProgressChangeListener() {

        @Override
        public void onStopTracking(int progress, float percent, boolean fromUser) {
            hideSeekbarTips();
            // Releasing at the stored value skips the re-render. A new value is stored on the
            // entity, so each effect keeps its own intensity.
            if (mCurrentEntity.mEffectIntensity != progress) {
                mCurrentEntity.mEffectIntensity = progress;
                applyIntensity(progress, false);
            }
        }

        @Override
        public void onProgressChange(int progress, float percent, boolean fromUser) {
            if(fromUser&&mCurrentEntity!=null){
                showSeekbarTip(mCurrentEntity.getEffectName(), String.valueOf(progress));
            }
        }

        @Override
        public void onStartTracking(int progress, float percent) {

        }

        @Override
        public void onPositionChange(int progress, float percent) {

        }
    };



    /**
     * Same rule as the XSeekBar listener: one render per release, and only when the value changed.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        hideSeekbarTips();
        //松开时，结束调整
        if (mCurrentEntity.mEffectIntensity != seekBar.getProgress()) {
            mCurrentEntity.mEffectIntensity = seekBar.getProgress();
            applyIntensity(seekBar.getProgress(), false);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(fromUser&&mCurrentEntity!=null){
            showSeekbarTip(mCurrentEntity.getEffectName(), String.valueOf(progress));
        }
    }

    /**
     * Brush size comes either as a continuous percent or as a discrete step. Step 3 gives 0.75, so
     * the radius is (45 + 18) / 2 = 31.5 dp.
     */
    private class ThumbListener implements ChooseThumbView.ChooseThumbListener {

        @Override
        public void onThumbChanged(float percent) {
            setBrushSize(percent, true);
        }

        @Override
        public void onThumbStep(int step) {
            setBrushSize((float) step / 4, true);
        }

        @Override
        public void onStop() {
            // Turns off the brush-size preview animation that the thumb callbacks switched on.
            mBinding.defocusImage.setShowFocusChangeAnim(false);
        }
    }

    /**
     * The base class handles the click first. tv_effects returns to the effect panel, and
     * iv_cancel opens the brush panel.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_effects:
                showEffectPanel();
                break;
            case com.renvozo.effects.R.id.iv_cancel:
                showBrushPanel();
                break;
            default:
                break;
        }
    }

    @Override
    protected void showHelpTips() {
        showSoftFocusTips();
    }

    /**
     * Only the draw and eraser radios are handled here; any other id goes to the base class.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (ignoreCheckChange) return;
        switch (checkedId) {
            case R.id.rbtn_draw:
                selectDrawMode();
                break;
            case R.id.rbtn_eraser:
                selectEraseMode();
                break;
            default:
                super.onCheckedChanged(group, checkedId);
                break;
        }
    }

    /**
     * Binds mEffectList directly, so its item count and positions always match the list used by
     * selection and the download observer.
     */
    private class EffectAdapter extends RecyclerView.Adapter<EffectViewHolder> {

        /**
         * Glide options for the thumbnails: no disk cache, 54 dp target size, center crop and 4 dp
         * rounded corners.
         */
        private RequestOptions mOptions =
                new RequestOptions()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .override(DensityUtils.dpToPx(54f))
                        .centerCrop()
                    .transform(new RoundedCorners(DensityUtils.dpToPx(4f)));

        @Override
        public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.beauty_defocus_item, parent, false);

            return new EffectViewHolder(itemView);
        }

        /**
         * Positions outside the list give a null entity, and the holder is then left unbound.
         */
        @Override
        public void onBindViewHolder(EffectViewHolder holder, int position) {
            SoftFocusEntity entity = getItem(position);
            if (entity == null) {
                return;
            }
            ImageLoader.with(attachedActivity).loadResource(entity.mPreviewRes)
                    .apply(mOptions)
                    .into(holder.thumbView);

            holder.bind(entity);
        }

        @Override
        public int getItemCount() {
            return mEffectList != null && !mEffectList.isEmpty() ? mEffectList.size() : 0;
        }

        /**
         * Accepts positions 0 through size − 1 and returns null for anything else.
         */
        private SoftFocusEntity getItem(int position) {
            if (mEffectList != null && position >= 0 && position <= mEffectList.size() - 1) {
                return mEffectList.get(position);
            } else {
                return null;
            }
        }

        /**
         * indexOf compares with equals, so the result depends on SoftFocusEntity's equality. A
         * null entity or list gives -1.
         */
        private int indexOfEntity(SoftFocusEntity entity) {
            if (mEffectList != null && entity != null) {
                return mEffectList.indexOf(entity);
            }

            return -1;
        }
    }


    /**
     * Holds one effect item: thumbnail, name, selection mask, and download icon and progress for
     * id 103.
     */
    private class EffectViewHolder extends RecyclerView.ViewHolder {

        private CircleDownloadProgressView progressView;
        private ImageView thumbView;
        private TextView nameView;
        private RelativeLayout selectedMask;
        private ImageView downloadIcon;

        EffectViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.civ_thumbnail);
            selectedMask = itemView.findViewById(R.id.rl_beauty_defocus_selected);
            progressView = itemView.findViewById(R.id.download_progress);
            nameView = itemView.findViewById(com.miraclevision.fotoart.R.id.tv_name);
            downloadIcon = itemView.findViewById(R.id.download_sign);
        }

        /**
         * The previously selected item is rebound first so its selection mask disappears. Then
         * this item shows its mask, the slider takes the new effect's stored intensity, and the
         * preview is re-rendered with the view mask reset.
         */
        private void selectEntity(SoftFocusEntity entity) {
            notifyEntityChanged(mCurrentEntity);
            selectedMask.setVisibility(View.VISIBLE);
            mCurrentEntity = entity;
            if (null != seekBar) {

                seekBar.setProgress(mCurrentEntity.mEffectIntensity);
            } else {
                mBinding.strengthSeekBar.setProgress(mCurrentEntity.mEffectIntensity);
            }
            applyIntensity(mCurrentEntity.mEffectIntensity, false);
        }

        /**
         * Matches by effect id and refreshes only the first match.
         */
        private void notifyEntityChanged(SoftFocusEntity entity) {
            if (entity == null || mEffectList == null || mEffectList.size() <= 0) {
                return;
            }
            for (int i = 0; i < mEffectList.size(); i++) {
                if (entity.mEffectId == mEffectList.get(i).mEffectId) {
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

        /**
         * Selection is decided by effect id, not by object identity. Visibility is reset on every
         * bind because holders are recycled.
         */
        void bind(SoftFocusEntity entity) {
            boolean selected = mCurrentEntity != null && entity != null && mCurrentEntity.mEffectId == entity.mEffectId;
            selectedMask.setVisibility(selected ? View.VISIBLE : View.GONE);
            progressView.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.GONE);
            if (entity != null) {
                // For id 103: while a SoftFocus or Hair download is running (what
                // isSegmentDownloaded checks), progress is shown and the observer is
                // re-registered. Otherwise the download icon shows if the model is unavailable. If
                // the model is available, neither shows.
                if (entity.mEffectId == 103) {
                    if (isSegmentDownloaded()) {
                        registerSegmentListener();
                        progressView.setVisibility(View.VISIBLE);
                        downloadIcon.setVisibility(View.GONE);
                    } else if (!ImageSegmentExecutor.isModelAvailable()) {
                        downloadIcon.setVisibility(View.VISIBLE);
                    }
                }
                nameView.setText(entity.getEffectName());
            }
            // Clicking the selected effect does nothing. Analytics and the position are recorded
            // before the download check, so they happen even when the download check stops the
            // selection.
            itemView.setOnClickListener(v -> {
                if (null!=entity&&mCurrentEntity.mEffectId != entity.mEffectId) {
                    Map<String, String> map = new HashMap<>(4);
                    map.put("柔焦效果", entity.getStatisticsEffectName());
                    map.put("柔焦模式", autoMode2 ? "自动" : "手动");
                    AnalyticsAgent.trackEventWithParams("beauty_focus_effectclk", map);
                    seletedEffectPosition = getAdapterPosition();
                    // For id 103 without the model this returns here; selection happens later in
                    // the observer once the download finishes.
                    if (entity.mEffectId == 103 &&
                            !checkDownloadAllowed(getContext())) {
                        return;
                    }
                    selectEntity(entity);
                    logEffectChange(entity.getEffectName());
                }
            });
        }

        /**
         * Returns the holder only if the first id-103 entry is currently bound on screen,
         * otherwise null.
         */
        private EffectViewHolder findSegmentHolder() {
            for (int i = 0; mEffectList != null && i < mEffectList.size(); i++) {
                if (mEffectList.get(i).mEffectId == 103) {
                    RecyclerView.ViewHolder holder = mBinding.listView.findViewHolderForAdapterPosition(i);
                    return holder instanceof EffectViewHolder ? (EffectViewHolder) holder : null;
                }
            }
            return null;
        }

        /**
         * True while either the SoftFocus or the Hair model download is in progress.
         */
        private boolean isSegmentDownloaded() {
            return ImageSegmentExecutor.getInstance().isDownloading(SegmentModel.SoftFocus) ||
                    ImageSegmentExecutor.getInstance().isDownloading(SegmentModel.Hair);
        }

        /**
         * A SoftFocus download starts only if neither download is already running. The observer is
         * registered in both cases.
         */
        private void startSegmentDownload() {
            if (!isSegmentDownloaded()) {
                ImageSegmentExecutor.getInstance().download(SegmentModel.SoftFocus, TAG);
            }
            registerSegmentListener();
        }

        /**
         * Returns true only when the model is already available; every other path returns false.
         * No network shows an error. On Wi-Fi the download starts right away. On another network a
         * confirm dialog appears, but only if no download is running yet.
         */
        private boolean checkDownloadAllowed(Context context) {
            if (ImageSegmentExecutor.isModelAvailable()) {
                return true;
            }
            boolean isNetValid = DeviceUtils.isNetworkAvailable(AppContextHolder.getContext());
            if (!isNetValid) {
                CommonDialog.showNetworkError(context);
                return false;
            }
            if (NetUtil.isWifiConnected(AppContextHolder.getContext())) {
                startSegmentDownload();
                progressView.setVisibility(View.VISIBLE);
                downloadIcon.setVisibility(View.GONE);
            } else {
                if (!isSegmentDownloaded()) {
                    CommonDialog.showDialog(getString(R.string.cloud_album_dialog_wifi_tips_download),
                            getString(R.string.ok), commonDialog -> {
                                startSegmentDownload();
                                progressView.setVisibility(View.VISIBLE);
                                downloadIcon.setVisibility(View.GONE);
                                commonDialog.dismiss();
                            }, context.getString(R.string.cancel));
                }
            }
            return false;
        }

        /**
         * One observer instance is shared and added only if the executor does not already hold it,
         * so repeated binds don't register duplicates.
         */
        private void registerSegmentListener() {
            if (mMaterialObserver == null) {
                mMaterialObserver = new MaterialObserver() {
                    @Override
                    public void onSuccess(Object result, int requestCode) {

                    }

                    @Override
                    public void onFailure(Object failureInfo, int requestCode, String locationInfo) {
                        // Ignores events whose location is neither this fragment's TAG nor
                        // SOFT_FOCUS_BEAUTY_MAIN. Every result is delivered through onFailure, and
                        // requestCode tells them apart.
                        if (!TAG.equals(locationInfo) && !"SOFT_FOCUS_BEAUTY_MAIN".equals(locationInfo)) {
                            return;
                        }

                        // The holder can be null when the item is off screen. View updates are
                        // then skipped, but the unregistering and selection below still happen.
                        EffectViewHolder holder = findSegmentHolder();
                        switch (requestCode) {
                            // Code 4 carries a ProgressEntity in failureInfo, and its progress
                            // value updates the ring.
                            case 4:
                                int progress = ((ImageSegmentExecutor.ProgressEntity) failureInfo).getProgress();
                                if (holder != null) {
                                    holder.progressView.updateProgress(progress);
                                }
                                break;
                            // Codes 2 and 3 restore the download icon and unregister the observer.
                            // The toast is shown only for events tagged with this fragment's TAG.
                            case 2:
                            case 3:
                                if (holder != null) {
                                    holder.progressView.reset();
                                    holder.progressView.setVisibility(View.GONE);
                                    holder.downloadIcon.setVisibility(View.VISIBLE);
                                }
                                ImageSegmentExecutor.getInstance().removeObserver(this);
                                if (!"SOFT_FOCUS_BEAUTY_MAIN".equals(locationInfo)) {
                                    ToastUtil.show(AppContextHolder.getContext().getString(R.string.download_failed));
                                }
                                break;
                            // Code 1 hides both indicators and unregisters the observer. The
                            // remembered entity is then selected only if it has id 103 and the
                            // auto bar is visible.
                            case 1:
                                if (holder != null) {
                                    holder.progressView.reset();
                                    holder.progressView.setVisibility(View.GONE);
                                    holder.downloadIcon.setVisibility(View.GONE);
                                }
                                ImageSegmentExecutor.getInstance().removeObserver(this);
                                if (mEffectList.get(seletedEffectPosition) != null
                                        && 103 == mEffectList.get(seletedEffectPosition).mEffectId &&
                                        isAutoOperateBarVisible()) {
                                    (holder != null ? holder : EffectViewHolder.this).selectEntity(mEffectList.get(seletedEffectPosition));
                                    // When the item is off screen, a full refresh redraws the
                                    // selection masks that the fallback holder could not update.
                                    if (holder == null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onCleared2() {

                    }

                    private boolean isAutoOperateBarVisible() {
                        return autoOperateBar != null && autoOperateBar.getVisibility() == View.VISIBLE;
                    }
                };
            }
            // Registering is idempotent: hasObserver stops the same instance from being added
            // twice.
            if (!ImageSegmentExecutor.getInstance().hasObserver(mMaterialObserver)) {
                ImageSegmentExecutor.getInstance().addObserver(mMaterialObserver);
            }
        }
    }

    // //////////////////////////////////////////////////////
    // hand mode operation
    // //////////////////////////////////////////////////////
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //开始拖动
    }

    /**
     * Runs on a worker task with mIsProcessing set, so isIdle reports busy for that time. The sky
     * mask is passed only when a figure is present.
     */
    @Override
    public void confirmDefocus(final ArrayList<PointF> points, final boolean hasFigure, final boolean isAuto, final Bitmap figureMask, final Bitmap skyMask) {
        TaskExecutor.execute(new NamedTask("Confirm Defocus") {
            @Override
            public void onRun() {
                mIsProcessing = true;
                mController.addSegmentPoints(points, hasFigure, isAuto, figureMask, hasFigure ? skyMask : null);
                // result false keeps the mask visible, and first = true loads figureMask into the
                // view before it is pushed for undo.
                showResultBitmap(figureMask, false, true, isAuto);
                mIsProcessing = false;
            }
        });
    }

    @Override
    public void onMaskCommit() {
    }

    @Override
    public void onMaskReset() {
    }

    /**
     * The mode switches only when resetSource succeeds; otherwise the thumb is shown but the mode
     * stays as it was. Contrast is disabled while drawing.
     */
    private void selectDrawMode() {
        Debug.d(TAG, "Choose draw option.");
        if (mBinding.thumbView.getVisibility() != View.VISIBLE) {
            mBinding.thumbView.setVisibility(View.VISIBLE);
        }
        if (mController.resetSource()) {
            //设置画笔模式
            if (mController.getShowBitmap() != null) {
                mBinding.defocusImage.showBitmap(mController.getShowBitmap().getBitmapBGRX(), true);
            }
            mBinding.defocusImage.setMode(DefocusImageView.Mode.DRAW);
            setUndoEnabled(mController.canUndo());
            setContrastEnabled(false);
        }
    }

    /**
     * Same as selectDrawMode but with the eraser; setModeVisible calls it directly when the eraser
     * radio is already checked.
     */
    private void selectEraseMode() {
        Debug.d(TAG, "Choose erase option.");
        if (mBinding.thumbView.getVisibility() != View.VISIBLE) {
            mBinding.thumbView.setVisibility(View.VISIBLE);
        }
        if (mController.resetSource()) {
            //设置橡皮檫模式
            if (mController.getShowBitmap() != null) {
                mBinding.defocusImage.showBitmap(mController.getShowBitmap().getBitmapBGRX(), true);
            }
            mBinding.defocusImage.setMode(DefocusImageView.Mode.ERASE);
            setUndoEnabled(mController.canUndo());
            setContrastEnabled(false);
        }
    }

    /**
     * Hides the auto bar, the strength slider and the slider panel and shows the hand bar and
     * empty layout. The slider is touched only when xSeekBar is set, meaning defaultAuto is
     * active.
     */
    private void showBrushPanel() {

        if (handOperateBar!=null&&handOperateBar.getVisibility() != View.VISIBLE) {
            handOperateBar.setVisibility(View.VISIBLE);
        }
        if (autoOperateBar!=null&&autoOperateBar.getVisibility() != View.GONE) {
            autoOperateBar.setVisibility(View.GONE);
        }
        if (xSeekBar!=null&&mBinding.strengthSeekBar.getVisibility() != View.GONE) {
            mBinding.strengthSeekBar.setVisibility(View.GONE);
        }
        if(mBinding.seekBarPanel.getVisibility()!= View.GONE){
            mBinding.seekBarPanel.setVisibility(View.GONE);
        }

        if (mBinding.emptyLayout.getVisibility() != View.VISIBLE) {
            mBinding.emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The reverse of showBrushPanel. It also hides the mask, clears the draw/eraser radios and
     * hides the thumb without removing its space. It then re-renders, which resets the view mask.
     */
    private void showEffectPanel() {
        if (handOperateBar!=null&&handOperateBar.getVisibility() != View.GONE) {
            handOperateBar.setVisibility(View.GONE);
        }
        if (autoOperateBar!=null&&autoOperateBar.getVisibility() != View.VISIBLE) {
            autoOperateBar.setVisibility(View.VISIBLE);
        }
        if (xSeekBar!=null&&mBinding.strengthSeekBar.getVisibility() != View.VISIBLE) {
            mBinding.strengthSeekBar.setVisibility(View.VISIBLE);
        }
        if(mBinding.seekBarPanel.getVisibility()!= View.VISIBLE){
            mBinding.seekBarPanel.setVisibility(View.VISIBLE);
        }

        if (mBinding.emptyLayout.getVisibility() != View.GONE) {
            mBinding.emptyLayout.setVisibility(View.GONE);
        }
        mBinding.defocusImage.setShowMask(false);    //调节模式
        mRgHandModeBar.clearCheck();
        mBinding.thumbView.setVisibility(View.INVISIBLE);
        setUndoEnabled(false);
        applyIntensity(mCurrentEntity.mEffectIntensity, false);
        logEffectChange(mCurrentEntity.getEffectName());
    }

    /**
     * The tips dialog shows only while the activity is alive. Clearing the flag afterwards stops
     * setModeVisible from opening it again automatically.
     */
    private void showSoftFocusTips() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        new CommonDialogBuilder.DialogItem()
                .setTexts(getString(R.string.ajust_the_effect_area), getString(R.string.try_more_effect))
                .setImages(Integer.valueOf(R.drawable.beauty_defocus_tips_1_bg),
                        Integer.valueOf(R.drawable.beauty_defocus_tips_2_bg))
                .setCancelable(true)
                .build().showDialog();
        BeautyPrefs.setFlagOn(AppContextHolder.getContext(), "SP_KEY_SHOW_SOFT_FOCUS_VIDEO", false);
    }

    /**
     * Fades the mask in and out once over 1800 ms while the overlay is visible, then hides both.
     */
    private void animateMaskHint() {
        mBinding.overlay.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.8f);
        animator.setDuration(1800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Value v runs from 0 to 1.8. Alpha rises as 2v until 0.5 (v 0.25 gives 0.5),
                // holds at 1 up to 1.5, then falls as 3.3 × (1.8 − v): 0.99 at 1.5 and 0 at 1.8.
                if (value < 0.5f) {
                    mBinding.defocusImage.setMaskAlpha(value * 2f);
                } else if (value > 1.5f) {
                    mBinding.defocusImage.setMaskAlpha(3.3f * (1.8f - value));
                } else {
                    mBinding.defocusImage.setMaskAlpha(1f);
                }
                mBinding.defocusImage.invalidate();
            }
        });
        // The mask is shown at start and hidden at end, so the animation only changes its alpha.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.defocusImage.setShowMask(false);
                mBinding.defocusImage.invalidate();
                mBinding.overlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.defocusImage.setShowMask(true);
            }
        });
        animator.start();
    }

    private void saveEffectType(int effectType) {
        BeautyPrefs.setIntSetting(attachedActivity, "KEY_SOFT_FOCUS_TYPE", effectType);
    }

    /**
     * Only recomputes whether undo is enabled from the processor's history.
     */
    @Override
    protected void resetAdjustment() {
        setUndoEnabled(mController.canUndo());
    }


    /**
     * progress is only tested for zero; the preview itself reads the slider. Zero shows the
     * current bitmap and switches the view to no-edit mode on the calling thread. Other values
     * render on a worker task behind the waiting dialog.
     */
    protected void applyIntensity(int progress, boolean cleanUndo) {
        // Edits made after the first render start from a fresh mask. The first render (cleanUndo
        // true) keeps it.
        if (!cleanUndo) {
            mBinding.defocusImage.resetMask();
        }
        if(progress==0){
            if(mController.getCurrentBitmap()!=null){
                mBinding.defocusImage.showBitmap(mController.getCurrentBitmap().getBitmapBGRX(), false);
            }
            mBinding.defocusImage.setMode(DefocusImageView.Mode.NONE);
            setContrastEnabled(false);
            // Only the first-render path waits on awaitInitBarrier when the intensity is zero.
            if(cleanUndo){
                awaitInitBarrier();
            }

        }else {
            if (mController != null) {
                showWaitingDialog();
                TaskExecutor.execute(new NamedTask("SoftFocusPreview") {
                    @Override
                    public void onRun() {
                        // If resetSource fails, the task still waits on the barrier and closes the
                        // dialog, so no path leaves the dialog open.
                        if (!mController.resetSource()) {
                            awaitInitBarrier();
                            ThreadUtil.runOnMainThread(() -> dismissWaitingDialog());
                            return;
                        }
                        mController.prepareEffect();
                        // On the first render, the segment mask is shown and pushed before
                        // previewing; with autoMode2 true it is treated as a result, so the mask
                        // itself is hidden.
                        if (cleanUndo) {
                            showResultBitmap(mController.getSegmentMask(), autoMode2, mController.hasSegmentResult(), true);
                        }
                        // The preview uses the slider's current value, not the progress argument.
                        if (seekBar != null) {
                            previewEffect(mCurrentEntity.mEffectId, seekBar.getProgress());
                        } else {
                            previewEffect(mCurrentEntity.mEffectId, mBinding.strengthSeekBar.getProgress());
                        }
                        awaitInitBarrier();
                        // refreshCanvas closes the waiting dialog. With cleanUndo true it may also
                        // play the mask hint.
                        refreshCanvas(false, cleanUndo);
                    }
                });
            }
        }
    }

    /**
     * Renders the final effect for saving. Level and maximum come from whichever slider exists,
     * and the mask comes from the view in the current mode.
     */
    private void applyEffect() {
        int level=0;
        int maxLevele=0;
        if(seekBar!=null){
            level=seekBar.getProgress();
            maxLevele = seekBar.getMax();
        }else{
            level=mBinding.strengthSeekBar.getProgress();
            maxLevele =mBinding.strengthSeekBar.getMaxProgress();
        }
        Bitmap mask = mBinding.defocusImage.getMask(autoMode2);
        switch (mCurrentEntity.mEffectId) {
            case 101:
            case 103:
            case 104:
            case 105:
            case 106:
                // The defocus group gets strength level × 0.104 / max. For example 50 of 100 gives
                // 0.052, and the kernel type comes from getKernelType.
                mController.applyDefocus(mController.getEffectSource(),
                        mask, mCurrentEntity.getKernelPath(),
                        mCurrentEntity.getLutPath(),
                        getKernelType(mCurrentEntity.mEffectId),
                        level * 0.104f / maxLevele,
                        mCurrentEntity.gamma);
                break;
            // The other ids pass the raw level with the entity's min and max intensity. An id not
            // listed renders nothing, so saveResult stores an unmodified source.
            case 102:
                mController.applyMosaicBlur(mask, level, mCurrentEntity.mMinIntensity, mCurrentEntity.mMaxIntensity);
                break;
            case 107:
                mController.applyDynamicsBlur(mask, level, mCurrentEntity.mMinIntensity, mCurrentEntity.mMaxIntensity);
                break;
            case 108:
                mController.applySoftFocus(mask, level, mCurrentEntity.mMinIntensity, mCurrentEntity.mMaxIntensity);
                break;
            case 109:
                mController.applyRadialRadiate(mask, level, mCurrentEntity.mMinIntensity, mCurrentEntity.mMaxIntensity);
                break;
            default:
                break;
        }
    }

    /**
     * 预览效果，除前几种效果外强度取传入的进度
     */
    private void previewEffect(int effectId, int progress) {
        // Both branches return early when resetSource fails. The defocus group ignores the
        // progress argument and uses the slider's level; ids 102, 107, 108 and 109 use the
        // argument.
        if (!mController.resetSource()) {
            return;
        }
        int level;
        int maxLevel;
        if(seekBar!=null){
            level=seekBar.getProgress();
            maxLevel = seekBar.getMax();
        }else{
            level=mBinding.strengthSeekBar.getProgress();
            maxLevel =mBinding.strengthSeekBar.getMaxProgress();
        }
        Bitmap mask = mBinding.defocusImage.getMask(autoMode2);
        switch (effectId) {
            case 101:
            case 103:
            case 104:
            case 105:
            case 106:
                mController.previewDefocus(mController.getEffectSource(),
                        mask, mCurrentEntity.getKernelPath(),
                        mCurrentEntity.getLutPath(),
                        getKernelType(mCurrentEntity.mEffectId),
                        level * 0.104f / maxLevel,
                        mCurrentEntity.gamma);
                break;
            case 102:
                mController.previewMosaicBlur(mask, progress, mCurrentEntity.mMinIntensity, mCurrentEntity.mMaxIntensity);
                break;
            case 107:
                mController.previewDynamicsBlur(mask, progress, mCurrentEntity.mMinIntensity, mCurrentEntity.mMaxIntensity);
                break;
            case 108:
                mController.previewSoftFocus(mask, progress, mCurrentEntity.mMinIntensity, mCurrentEntity.mMaxIntensity);
                break;
            case 109:
                mController.previewRadialRadiate(mask, progress, mCurrentEntity.mMinIntensity, mCurrentEntity.mMaxIntensity);
                break;
            default:
                break;
        }
    }

    /**
     * 设置切换状态
     *
     * @param autoMode   是否自动模式
     */
    @Override
    protected void setModeVisible(boolean autoMode, boolean isFirstRun) {
        // The processor's body mask follows the mode. The help button shows only in manual mode.
        if (mController != null) {
            mController.setBodyMaskEnabled(autoMode);
        }

        helpButton.setVisibility(autoMode ? View.GONE : View.VISIBLE);

        // Auto mode hides the hand bar and turns off undo. The strength slider is shown only when
        // the XSeekBar is in use.
        if (autoMode) {
            setUndoEnabled(false);
            if (firstShow) {
                firstShow = false;
            }
            autoOperateBar.setVisibility(View.VISIBLE);
            if(xSeekBar!=null){
                mBinding.strengthSeekBar.setVisibility(View.VISIBLE);
            }
            handOperateBar.setVisibility(View.GONE);
        } else {
            autoOperateBar.setVisibility(View.GONE);
            if(xSeekBar!=null){
                mBinding.strengthSeekBar.setVisibility(View.GONE);
            }
            handOperateBar.setVisibility(View.VISIBLE);
            if (mController != null && !mController.isReleased()) {
                // The mask is prepared only on the first manual entry; later entries reuse it.
                if (mFirstModeShow2) {
                    if (mBinding.defocusImage != null) {
                        mBinding.defocusImage.prepareMask();
                    }
                }
                resetAdjustment();
                // check() fires the radio listener only when the checked id changes, so when the
                // eraser is already checked, selectEraseMode is called directly.
                if (mRgHandModeBar.getCheckedRadioButtonId() != R.id.rbtn_eraser) {
                    mRgHandModeBar.check(R.id.rbtn_eraser);
                } else {
                    selectEraseMode();
                }
                if (mController.isUntouched()) {
                    refreshUndoState();
                }
            }
            //如果是第一次进入，则展示tips对话框
            if (BeautyPrefs.getFlagDefaultTrue(AppContextHolder.getContext(), "SP_KEY_SHOW_SOFT_FOCUS_VIDEO")) {
                showHelpTips();
            }
            // Cleared even when the processor is released, so prepareMask is not retried later.
            mFirstModeShow2 = false;
        }

    }

    /**
     * result picks the current bitmap over the show bitmap; the callers here pass false. The
     * waiting dialog is dismissed even when the processor is null.
     */
    private void refreshCanvas(final boolean result, final boolean showAnim) {
        if (isActivityAlive()) {
            attachedActivity.runOnUiThread(() -> {
                if(mController!=null){

                    if (mController.getCurrentBitmap() != null && mController.getShowBitmap() != null) {
                        mBinding.defocusImage.setShowMask(false);
                        mBinding.defocusImage.setImageBitmap(
                                result ? mController.getCurrentBitmap().getImage() : mController.getShowBitmap().getImage());
                    }
                    mBinding.defocusImage.setMode(DefocusImageView.Mode.NONE);
                    setContrastEnabled(mController.hasEffect());
                    // The hint animation plays only on a first render and when the processor
                    // reports that a hint is needed.
                    if (showAnim && mController.needMaskHint()) {
                        mBinding.defocusImage.prepareMask();
                        animateMaskHint();
                    }
                }

                dismissWaitingDialog();
            });
        }
    }

    /**
     * Does nothing unless the mask is a usable bitmap. result false keeps the mask visible, first
     * loads the mask into the view, and isAuto pushes the view's mask onto the processor's undo
     * history.
     */
    private void showResultBitmap(final Bitmap mask, final boolean result, final boolean isAuto, final boolean first) {
        if (mBinding.defocusImage != null && BitmapUtils.isAvailable(mask)) {
            boolean showMask = !result;
            mBinding.defocusImage.setShowMask(showMask);
            if (first) {
                mBinding.defocusImage.updateMask(mask, result, !isAuto);
            }
            if (isAuto) {
                mController.pushMask(mBinding.defocusImage.getMask(autoMode2));
                ThreadUtil.runOnMainThread(() -> {
                    refreshUndoState();
                    // Set after refreshUndoState, so this true replaces the value that
                    // refreshUndoState derived from isUntouched.
                    mUndoEnabled = true;
                });
            }
        }
    }

    /**
     * Shows a delayed slider tip with the passed name and the current entity's intensity. It needs
     * an attached activity and a selected entity.
     */
    private void logEffectChange(String effectName) {
        if (attachedActivity == null) {
            return;
        }
        if (mCurrentEntity != null) {
            showSeekbarTipDelayed(effectName, String.valueOf(mCurrentEntity.mEffectIntensity));
        }
    }

    /**
     * 根据画笔大小显示画笔
     *
     * @param percent 进度百分比
     */
    private void setBrushSize(float percent, boolean showAnim) {
        // percent 0 to 1 maps to 9 to 39 dp, for example 1.0 gives (60 + 18) / 2 = 39 dp. The view
        // gets the float pixel radius and the processor the truncated int.
        float radius = (percent * 60 + 18) / 2f;
        radius = DensityUtils.dpToPx(radius);
        mBinding.defocusImage.setBrushRadius(radius, showAnim);
        mController.setBrushRadius((int) radius);
    }

    /**
     * Used only for the defocus group: 103 → 6, 104 → 4, 105 → 7, 106 → 12, and every other id,
     * including 101, → 2.
     */
    public int getKernelType(int effectID) {
        switch (effectID) {
            case 103:
                return 6;
            case 104:
                return 4;
            case 105:
                return 7;
            case 106:
                return 12;
            default:
                return 2;
        }
    }

}
