/*
 * Applies a picked background color for FrameFragment off the UI thread. execute records the index
 * on the fragment and recolors the current frame through its PatchWorldController. It then sets
 * the view area background on the UI thread and closes the waiting dialog the fragment opened
 * before submitting.
 */
package app.beauty.frame;

import com.elrovio.beautyplus.R;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.uxkit.widget.color.AbsColorBean;

class ColorApplyTask extends NamedTask {
    ColorApplyTask(FrameFragment owner, String taskName, final int index, final AbsColorBean color) {
        super(taskName);
        this.owner = owner;
        this.index = index;
        this.color = color;
    }

    final FrameFragment owner;
    final int index;
    final AbsColorBean color;

    @Override
    public void execute() {
        owner.selectedColorIndex = index;
        owner.patchController.applyColor(color);
        // When the activity is missing or finishing, nothing is posted and the waiting dialog
        // stays up.
        if (owner.attachedActivity != null && !owner.attachedActivity.isFinishing()) {
            owner.attachedActivity.runOnUiThread(() -> {
                if (owner.beautyViewArea != null) {
                    owner.beautyViewArea.setBackgroundColor(ResourceUtils.getColor(owner.isWhiteColor(index) ? R.color.color_f3f3f3 : com.renvozo.effects.R.color.white));
                }
                owner.dismissWaitingDialog();
            });
        }
    }
}
