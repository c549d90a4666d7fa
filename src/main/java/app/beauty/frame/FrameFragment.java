/*
 * Screen that puts a frame around the current photo, tints it with a picked color and commits the
 * result. onCreate turns the frame id argument into a list index. onViewCreated builds a
 * PatchWorldController over the preview, loads FrameCatalog, wires the color picker and frame
 * list, then calls onProcessorReady to show the photo in the selected frame. Color and frame picks
 * run on TaskExecutor and post back to the UI thread to close the waiting dialog. confirmApply
 * exports the composed preview and hands it, with frameId and the color name, to the
 * FrameProcessor before the base class finishes.
 */
package app.beauty.frame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.beauty.adjust.BeautyBaseFragment;

import com.elrovio.beautymain.nativecontroller.BaseImageEffect;
import com.elrovio.beautymain.nativecontroller.FrameProcessor;
import com.elrovio.beautymain.nativecontroller.ImageStackModel;
import com.elrovio.beautyplus.R;
import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.elrovio.puzzle.patchedworld.adapter.PatchMaterialAdapter;
import com.elrovio.puzzle.patchedworld.material.PatchMaterial;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.uxkit.widget.color.AbsColorBean;
import com.renvozo.library.uxkit.widget.color.ColorPickerController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Frame fragment.
 */
public class FrameFragment extends BeautyBaseFragment implements PatchMaterialAdapter.OnMaterialSelectListener {
    public static final String FRAME_ID_ARG = "FRAME_ID";

    private PatchedWorldView patchedWorldView;   // 边框预览控制器
    private RecyclerView materialRecycler;       // 素材列表控件
    private ColorPickerController<AbsColorBean> colorPicker;     // 颜色选择器
    private RecyclerView colorPickerView;
    private PatchMaterialAdapter materialAdapter;       // 素材列表选择器
    private List<PatchMaterial> frames;    // 特效数据源
    private FrameProcessor nativeController;  // 边框渲染控制器
    /**
     * Package-visible so ColorApplyTask can recolor through it; null until onViewCreated, which
     * onProcessorReady checks for.
     */
    PatchWorldController patchController;

    private String[] colorNames;  // 颜色的文字描述

    private String frameId = FrameCatalog.DEFAULT_FRAME_ID;
    /**
     * Index into colorNames; starts at 1 and is overwritten by ColorApplyTask, from a background
     * thread, on each color pick.
     */
    int selectedColorIndex = 1;
    private int selectedFrameIndex = 0;
    /**
     * Package-visible for ColorApplyTask, which sets its background after a color pick and skips
     * it while null.
     */
    View beautyViewArea = null;

    private boolean isActivityGone() {
        return attachedActivity == null || attachedActivity.isFinishing();
    }

    @Override
    protected BaseImageEffect createImageProcessor() {
        // Created once and reused. confirmApply and onProcessorReady both read this same instance.
        if (nativeController == null) {
            nativeController = new FrameProcessor();
        }
        return nativeController;
    }

    /**
     * 应用边框效果
     */
    @Override
    protected void confirmApply() {
        trackBeautyEvent();
        showWaitingDialog();
        // saveBitmap with wait true exports the preview on a TaskExecutor thread, so this callback
        // and the native applyFrame run off the UI thread.
        patchController.saveBitmap((b, bitmap) -> {
            ArrayList<Float> list = new ArrayList<>();
            ImageStackModel arg = new ImageStackModel("rame", list);
            arg.setEditType(getModuleId());
            arg.setFrameId(frameId);
            // Reads the name at the last picked index; with the starting value 1, colorNames needs
            // at least two entries.
            arg.setFrameColor(colorNames[selectedColorIndex]);
            nativeController.setBitmap(NativeBitmap.createBitmap(bitmap));
            nativeController.applyFrame(true, arg);
            // With no attached activity, the dialog stays up and the base confirmApply is never
            // called.
            if (attachedActivity != null) {
                attachedActivity.runOnUiThread(() -> {
                    dismissWaitingDialog();
                    FrameFragment.super.confirmApply();
                });
            }
        }, true);
    }

    private void trackBeautyEvent() {
        // Holds the two event parameters, the frame id and the picked color name, each keyed by a
        // statistics string resource.
        Map<String, String> map = new HashMap<>(2);
        map.put(getString(R.string.meitu_statistics_framesyes_id), frameId);
        map.put(getString(R.string.meitu_statistics_framesyes_color), colorNames[selectedColorIndex]);
        MtAnalyticsAgent.trackEventWithParams("framesyes", map);
    }

    @Override
    protected void cancelMenu() {
        super.cancelMenu();
    }

    @Override
    protected void onContrastPressed() {
        super.onContrastPressed();
    }

    @Override
    protected void onProcessorReady() {
        // Needs the controller from onViewCreated and a processor that has a displayed bitmap;
        // when any is missing it does nothing, and only a later call loads the photo.
        if (patchController != null && nativeController != null  && nativeController.getShowBitmap() != null) {
            patchController.setSourceBitmap(nativeController.getShowBitmap().getImage());
            if (frames != null) {
                // setSourceBitmap has already run, so the poster patches can take the photo; the
                // frame is applied with no color, so applyPatch skips tinting.
                TaskExecutor.submit(new NamedTask("applyPuzzleEffect") {
                    @Override
                    public void execute() {
                        patchController.applyPatch(frames.get(selectedFrameIndex), null, false);
                    }
                });
            }
        }
    }

    @Override
    protected void onContrastReleased() {
        super.onContrastReleased();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            frameId = bundle.getString(FRAME_ID_ARG, FrameCatalog.DEFAULT_FRAME_ID);
        }
        // Takes the id's last character as the catalog index, e.g. 1003 gives 3; an id whose last
        // character is not a digit makes parseInt throw NumberFormatException.
        selectedFrameIndex = Integer.parseInt(""+frameId.charAt(frameId.length()-1));
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.beauty_frame_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // find views
        view.findViewById(R.id.view_divide).setVisibility(View.GONE);
        beautyViewArea = view.findViewById(R.id.beauty_view_area);
        titleText.setText(getString(R.string.beauty_main_frames));

        //　init bitmap view
        patchedWorldView = view.findViewById(R.id.pwv_puzzle);
        materialRecycler = view.findViewById(R.id.rv_puzzle_material);
        patchController = new PatchWorldController(patchedWorldView);
        new FrameCatalog();
        frames = FrameCatalog.getDefaultFrames();

        //　color picker.
        colorPickerView = view.findViewById(R.id.rv_color_picker);
        // Each pick shows the waiting dialog, then ColorApplyTask recolors on TaskExecutor and
        // closes the dialog on the UI thread.
        colorPicker = new ColorPickerController<>(colorPickerView,
                (color, index) -> {
                    showWaitingDialog();
                    TaskExecutor.submit(new ColorApplyTask(this, "applySelectedBackgroundColor", index, color));
                });
        // colorNames is still null at this point, which isWhiteColor treats as not white.
        colorPicker.select(colorPicker.getDefaultSelection());
        colorNames = ResourceUtils.getStringArray(R.array.img_select_text_colors_string);
        // 　setup material list
        setupMaterialList(frames);
        animateColorPicker(true);
        // Called here because the preview controller and the frame list exist only from this point
        // on.
        onProcessorReady();
    }

    /**
     * True only when the name at index equals #FFFFFF ignoring case; a null array or an index past
     * its end gives false.
     */
    final boolean isWhiteColor(int index) {
        if (colorNames != null && index < colorNames.length) {
            return "#FFFFFF".equalsIgnoreCase(colorNames[index]);
        }
        return false;
    }

    public void animateColorPicker(final boolean visible) {
        if (colorPickerView != null) {
            // Alpha animates over 200 ms on a decelerating curve. Visibility changes at the two
            // ends, so a picker being shown is visible for its whole fade-in and a hidden one
            // keeps its layout space as INVISIBLE once faded out.
            colorPickerView.animate().alpha(visible ? 1f : 0f).setInterpolator(new DecelerateInterpolator(2F))
                    .setDuration(200L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (visible) {
                        colorPickerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!visible) {
                        colorPickerView.setVisibility(View.INVISIBLE);
                    }
                }
            }).start();
        }
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * 1 配置素材列表
     *
     * @param materials 数据源列表
     */
    private void setupMaterialList(List<PatchMaterial> materials) {
        // Returns early while frames is null; onViewCreated builds the list before this call.
        if (frames == null) {
            return;
        }
        materialAdapter = new PatchMaterialAdapter(attachedActivity, materials);
        // Four items share the screen width less 95 dp; e.g. 1080 px at density 3 gives (1080 -
        // 285) / 4 = 198 px after integer division.
        int itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(95f)) / 4;
        // Keeps a 142:190 width-to-height ratio; 198 px wide gives 198 * 190 / 142 = 264.9,
        // truncated to 264 px.
        int itemHeight = (int) (itemWidth * 1.0f / 142 * 190);
        materialAdapter.setItemSize(itemWidth, itemHeight);
        materialAdapter.setSelectedPosition(selectedFrameIndex);
        materialAdapter.setOnSelectListener(this);
        materialRecycler.setAdapter(materialAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(attachedActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        materialRecycler.setLayoutManager(layoutManager);
        materialRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets a 25 dp left gap and the rest 15 dp, so four items take 25 +
                // 3 * 15 = 70 dp of left gaps.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DensityUtils.dp2px(25f);
                } else {
                    outRect.left = DensityUtils.dp2px(15f);
                }

            }
        });
        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) bottomMenu.getLayoutParams();
        // The bottom menu is sized to the item height plus 36 dp and 30 dp of spacing and the
        // bottom bar height, less 3.5 dp.
        tabLayoutParams.height = itemHeight + DensityUtils.dp2px(36f) + DensityUtils.dp2px(30f) + ResourceUtils.getDimensionPixelSize(R.dimen.beauty_bottom_bar_height)
                - DensityUtils.dp2px(3.5F);

        bottomMenu.setLayoutParams(tabLayoutParams);
    }

    @Override
    public void onMaterialSelected(PatchMaterial material, int position, boolean enable) {
        if (material != null) {
            // frameId changes before the frame is applied, so confirmApply reports the new id even
            // while applying is still running.
            frameId = material.getId();
            showWaitingDialog();
            TaskExecutor.submit(new NamedTask("applyPuzzleEffect") {
                @Override
                public void execute() {
                    // Uses the picker's current color, so switching frames keeps the chosen tint;
                    // applyPatch also drops the cached frame image, so the new material's image is
                    // decoded.
                    patchController.applyPatch(material, colorPicker.getSelectedColor(), false);
                    // With no live activity, the waiting dialog shown above is not closed.
                    if (attachedActivity != null && !attachedActivity.isFinishing()) {
                        attachedActivity.runOnUiThread(() -> dismissWaitingDialog());
                    }
                }
            });
        }
    }
}
