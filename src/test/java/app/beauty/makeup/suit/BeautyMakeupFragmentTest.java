package app.beauty.makeup.suit;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 104: makeup suits opened from the editor's menu on a photo with no face (the face stand-in finds none) tell the
 * user so, in a panel with a size on the window, and the tool's compare button stays clear of the editor's Save.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyMakeupFragmentTest {

    @After
    public void tearDown() {
        EditorRun.close();
    }

    @Test
    public void noFaceIsToldAndCompareLeavesSaveFree() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Makeup, true);
        run.settle();
        assertTrue(run.tool() instanceof BeautyMakeupFragment);
        View noFace = run.tool().getView().findViewById(R.id.no_face_layout);
        assertTrue(noFace.isShown() && noFace.getWidth() > 0 && noFace.getHeight() > 0);

        int[] compare = new int[2];
        int[] save = new int[2];
        View compareButton = run.tool().getView().findViewById(R.id.compare_button);
        View saveButton = run.activity.findViewById(R.id.btn_beauty_main_save);
        compareButton.getLocationInWindow(compare);
        saveButton.getLocationInWindow(save);
        assertTrue(compare[1] >= save[1] + saveButton.getHeight());
    }
}
