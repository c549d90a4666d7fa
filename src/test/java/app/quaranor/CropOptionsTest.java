/*
 * Tests crop and rotate at three levels. The whole editor is opened with EditorRun and driven with
 * real taps. CropRotateViewModel and FunctionAdapter are driven directly without a RecyclerView.
 * EditCropView is measured and laid out by hand. tearDown closes the editor after each test. The
 * square result of the tap test is checked through the shown bitmap's size, 48 by 48, and canUndo
 * shows the crop was recorded as a step.
 */
package app.quaranor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautymain.data.FunctionItem;
import com.elrovio.beautyplus.R;
import com.elrovio.beautymain.viewmodel.CropRotateViewModel;
import com.elrovio.beautymain.widget.EditCropView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import testenv.Taps;

/**
 * Crop and rotate: the editor's Crop, its 1:1 cell and Apply tapped through the window, gives a square photo;
 * the option list, its adapter's tap rules, and the crop box a ratio gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CropOptionsTest {

    @After
    public void tearDown() {
        // Closes the editor opened by whichever test ran, so it does not carry into the next one.
        EditorRun.close();
    }

    @Test
    public void squareCellAndApplyCropThePhotoSquare() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Crop, false);
        run.settle();
        RecyclerView cells = run.tool().getView().findViewById(R.id.crop_container);
        // The third cell is 1:1.
        cells.scrollToPosition(2);
        // Settling after the scroll lets position 2 be laid out; findViewHolderForAdapterPosition
        // returns null for a position without a laid-out holder.
        run.settle();
        Taps.tap(cells.findViewHolderForAdapterPosition(2).itemView);
        // canUndo becoming true shows the apply was recorded as an editor step.
        run.applyTool(run.shownApply());
        assertEquals(true, run.session().canUndo());
        assertEquals(48, run.session().getShowBitmap().getImage().getWidth());
        assertEquals(48, run.session().getShowBitmap().getImage().getHeight());
    }

    @Test
    public void rotateTapsAlwaysNotifyCropTapsSelectOnce() {
        Application app = RuntimeEnvironment.getApplication();
        CropRotateViewModel viewModel = new CropRotateViewModel(app);
        viewModel.loadCropOptions();
        // The main looper is idled so the options value is set before it is read.
        ShadowLooper.idleMainLooper();
        List<FunctionItem> items = viewModel.getCropOptions().getValue();
        // Twelve options are expected, with the first one's id being 1.
        assertEquals(12, items.size());
        assertEquals(1, items.get(0).getId());

        FunctionAdapter adapter = new FunctionAdapter(app, items);
        List<Integer> selected = new ArrayList<>();
        adapter.setListener(selected::add);
        FrameLayout parent = new FrameLayout(app);
        // Both holders come from view type 0 and are bound by hand to positions 0 and 5.
        RecyclerView.ViewHolder rotate = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(rotate, 0);
        RecyclerView.ViewHolder square = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(square, 5);

        rotate.itemView.performClick();
        rotate.itemView.performClick();
        square.itemView.performClick();
        square.itemView.performClick();
        // Two clicks on position 0 report id 1 both times. Two clicks on position 5 report id 6
        // only once, because the second click on the already selected item adds nothing.
        assertEquals(List.of(1, 1, 6), selected);
        adapter.onBindViewHolder(square, 5);
        // After rebinding, the item at position 5 still shows as selected.
        assertEquals(true, square.itemView.isSelected());
    }

    @Test
    public void squareModeCropsTheCentreOfAWideImage() {
        EditCropView cropView = new EditCropView(RuntimeEnvironment.getApplication());
        // Laid out once before the bitmap is set, then measured exactly at 400 by 400 and laid out
        // again.
        cropView.layout(0, 0, 400, 400);
        cropView.setTargetBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        cropView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cropView.layout(0, 0, 400, 400);
        cropView.setCutMode(EditCropView.CutMode.MOED_1_1);
        // Ratios are fractions of the 200 by 100 image. A square of full height 100, centred,
        // spans x 50 to 150, so left is 50/200 = 0.25 and right is 150/200 = 0.75, with top 0 and
        // bottom 1.
        RectF ratio = cropView.getCropSelectedRectFRatio();
        assertEquals(0.25f, ratio.left, 0.01f);
        assertEquals(0.75f, ratio.right, 0.01f);
        assertEquals(0f, ratio.top, 0.01f);
        assertEquals(1f, ratio.bottom, 0.01f);
        // A 1:1 crop of a 2:1 image counts as a change to the crop.
        assertEquals(true, cropView.hasCropChanged());
    }
}
