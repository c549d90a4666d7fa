package app.quaranor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.data.FunctionItem;
import com.elrovio.beautymain.viewmodel.CropRotateViewModel;
import com.elrovio.beautymain.widget.EditCropView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 103 (crop and rotate): the option list, its adapter's tap rules, and the crop box a ratio gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CropOptionsTest {

    @Test
    public void rotateTapsAlwaysNotifyCropTapsSelectOnce() {
        Application app = RuntimeEnvironment.getApplication();
        CropRotateViewModel viewModel = new CropRotateViewModel(app);
        viewModel.loadCropOptions();
        ShadowLooper.idleMainLooper();
        List<FunctionItem> items = viewModel.getCropOptions().getValue();
        assertEquals(12, items.size());
        assertEquals(1, items.get(0).getId());

        FunctionAdapter adapter = new FunctionAdapter(app, items);
        List<Integer> selected = new ArrayList<>();
        adapter.setListener(selected::add);
        FrameLayout parent = new FrameLayout(app);
        RecyclerView.ViewHolder rotate = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(rotate, 0);
        RecyclerView.ViewHolder square = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(square, 5);

        rotate.itemView.performClick();
        rotate.itemView.performClick();
        square.itemView.performClick();
        square.itemView.performClick();
        assertEquals(List.of(1, 1, 6), selected);
        adapter.onBindViewHolder(square, 5);
        assertEquals(true, square.itemView.isSelected());
    }

    @Test
    public void squareModeCropsTheCentreOfAWideImage() {
        EditCropView cropView = new EditCropView(RuntimeEnvironment.getApplication());
        cropView.layout(0, 0, 400, 400);
        cropView.setTargetBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        cropView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cropView.layout(0, 0, 400, 400);
        cropView.setCutMode(EditCropView.CutMode.MOED_1_1);
        RectF ratio = cropView.getCropSelectedRectFRatio();
        assertEquals(0.25f, ratio.left, 0.01f);
        assertEquals(0.75f, ratio.right, 0.01f);
        assertEquals(0f, ratio.top, 0.01f);
        assertEquals(1f, ratio.bottom, 0.01f);
        assertEquals(true, cropView.hasCropChanged());
    }
}
