/*
 * Drives the editor's bottom bar for editing one face at a time. A face selection stores the face
 * index and the current effect id in the view model, sends gesture face taps to the activity's
 * face controller, and shows the single face panel. Edit events from the view model arrive through
 * applyEditEvent, which either takes the face edit's effect or falls back to the whole-picture
 * path. currentView records what the bar holds, and the back handler given to the view model
 * closes the bar through applyEffect(null).
 */
package com.elrovio.easyeditor;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.ActivityEasyEditorBinding;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.FaceEffectEnum;
import com.elrovio.easyeditor.entity.FaceEffectParam;

/**
 * 傻瓜编辑的编辑条：选中一张脸时显示该脸的效果面板（效果、强度滑杆、完成），整图效果（滤镜）时显示 licenseView。
 * A strength change becomes an undoable step in the view model; Done opens the result page.
 */
public class EffectController {

    private final EasyEditorActivity activity;
    /**
     * Inflated on the first showFacePanel call and kept as a child of editBar; later calls only
     * rebind its name and slider.
     */
    private View facePanel;
    /**
     * What the bar currently holds: facePanel, licenseView for a filter, or null once closed;
     * refreshEffect compares it with facePanel.
     */
    private View currentView;
    /**
     * Face the panel edits; -1 until the first valid selection, and read by the slider listener
     * when it commits a strength.
     */
    private int faceIndex = -1;
    /**
     * Effect shown in the panel; starts at SMOOTH, is cycled by taps on its name, and is replaced
     * by an edit event's face edit.
     */
    private FaceEffectEnum effect = FaceEffectEnum.SMOOTH;

    public EffectController(EasyEditorActivity activity) {
        this.activity = activity;
    }

    /** Face faceIndex was chosen (state -1) or is being pressed: its panel shows and faces take taps. */
    public void applyFaceEffect(int faceIndex, int state) {
        // A negative index leaves every field and the panel untouched.
        if (faceIndex < 0) {
            return;
        }
        this.faceIndex = faceIndex;
        // The view model gets the face and effect before showFacePanel reads their stored
        // strength.
        activity.getViewModel().setCurrentFaceIndex(faceIndex);
        activity.getViewModel().setActiveEffectId(effect.getId());
        activity.getGestureController().setFaceCallback(activity.getFaceController());
        showFacePanel();
    }

    /** A whole-picture effect, or null to close the edit bar. */
    public void applyEffect(EasyEditorViewModel.EffectInfo effectInfo) {
        ActivityEasyEditorBinding binding = activity.getBinding();
        // Closing hides the bar and clears the active effect (-1) and the back handler, so back no
        // longer lands here.
        if (effectInfo == null) {
            binding.editBar.setVisibility(View.GONE);
            currentView = null;
            activity.getViewModel().setActiveEffectId(-1);
            activity.getViewModel().setActivePanel(null);
            return;
        }
        // Filter points currentView at licenseView.
        if (effectInfo.getEffectType() == EditEffectEnum.Filter) {
            currentView = binding.licenseView;
        }
    }

    /** The view size changed: the open panel is shown again for the same face. */
    public void refreshEffect() {
        // The panel is shown again only when it is the open view, so a filter or a closed bar
        // stays as it is.
        if (currentView == facePanel && facePanel != null) {
            showFacePanel();
        }
    }

    public void applyEditEvent(EasyEditorViewModel.EditEvent editEvent) {
        FaceEffectParam faceEdit = editEvent.getFaceEdit();
        // A face edit restores both its effect and its face; -1 is the chosen-face state.
        if (faceEdit != null) {
            effect = faceEdit.getEffect();
            applyFaceEffect(editEvent.getFaceIndex(), -1);
        } else {
            applyEffect(editEvent.getEffectInfo());
        }
    }

    public View getCurrentView() {
        return currentView;
    }

    private void showFacePanel() {
        ActivityEasyEditorBinding binding = activity.getBinding();
        if (facePanel == null) {
            facePanel = LayoutInflater.from(activity).inflate(R.layout.easy_editor_face_panel, binding.editBar, false);
            binding.editBar.addView(facePanel);
            TextView effectName = facePanel.findViewById(R.id.tv_easy_effect);
            SeekBar strength = facePanel.findViewById(R.id.sb_easy_strength);
            // A tap on the effect's name moves to the next effect.
            effectName.setOnClickListener(v -> {
                // Wraps by ordinal: with six effects, TEETH (ordinal 5) goes to (5 + 1) % 6 = 0,
                // which is SMOOTH.
                effect = FaceEffectEnum.values()[(effect.ordinal() + 1) % FaceEffectEnum.values().length];
                activity.getViewModel().setActiveEffectId(effect.getId());
                // Showing the panel again rebinds the name, and sets the slider to the stored
                // strength of the new effect.
                showFacePanel();
            });
            strength.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only the release commits, so one drag makes one editFace call; progress is
                    // divided by 100, so 35 becomes strength 0.35.
                    FaceEffectParam param = new FaceEffectParam(effect);
                    param.setStrength(seekBar.getProgress() / 100f);
                    param.setEnabled(true);
                    activity.getViewModel().editFace(faceIndex, param);
                }
            });
            facePanel.findViewById(R.id.tv_easy_done).setOnClickListener(v -> activity.openResultFragment());
        }
        ((TextView) facePanel.findViewById(R.id.tv_easy_effect)).setText(effect.name());
        ((SeekBar) facePanel.findViewById(R.id.sb_easy_strength)).setProgress(
                Math.round(activity.getViewModel().getFaceEffect(faceIndex, effect).getStrength() * 100));
        // Just above, the slider is set to the stored strength times 100, rounded, so 0.354 shows
        // as 35. Here the bar is shown and marked as holding the face panel.
        binding.editBar.setVisibility(View.VISIBLE);
        currentView = facePanel;
        // Back closes the panel before it leaves the page.
        activity.getViewModel().setActivePanel(() -> {
            // Returning true reports back as handled once the bar is closed.
            applyEffect(null);
            return true;
        });
    }
}
