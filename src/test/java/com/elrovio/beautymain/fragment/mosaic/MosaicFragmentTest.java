/*
 * Drives the editor through a test harness. It opens the mosaic tool, waits for its two-entry pen
 * list, selects the second pen, drags a stroke across the GL surface and applies. Undo in the tool
 * tracks whether a stroke has been drawn, and applying closes the tool and leaves the editor
 * session undoable.
 */
package com.elrovio.beautymain.fragment.mosaic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautymain.activity.EditorRun;
import com.elrovio.beautymain.data.BeautySubModuleEnum;
import com.elrovio.beautyplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testenv.Taps;

/**
 * The mosaic brush opens from the editor's menu with its pen list, takes a pen and a stroke, and
 * its apply puts the painted photo on the editor's undo stack.
 */
@RunWith(RobolectricTestRunner.class)
public class MosaicFragmentTest {

    @After
    public void tearDown() {
        // Closes the editor after each test so the next one opens a fresh run.
        EditorRun.close();
    }

    @Test
    public void penStrokeIsApplied() throws Exception {
        EditorRun run = EditorRun.open(null);
        run.tapMenu(BeautySubModuleEnum.Mosaic, false);
        View root = run.tool().getView();
        RecyclerView pens = root.findViewById(R.id.rv_mosaics);
        // The pen list fills asynchronously; waiting on the item count avoids reading view holders
        // that do not exist yet.
        run.await(() -> pens.getAdapter().getItemCount() == 2);

        run.settle();
        Taps.tap(pens.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(pens.findViewHolderForAdapterPosition(1).itemView.isSelected());
        // Selecting pen 1 clears pen 0, so only one pen is selected at a time.
        assertFalse(pens.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // Undo starts disabled because no stroke has been drawn yet.
        assertFalse(root.findViewById(R.id.ibtn_undo).isEnabled());
        EditorRun.drag(root.findViewById(R.id.gl_surface_view), 0.3f, 0.3f, 0.6f, 0.5f);
        assertTrue(root.findViewById(R.id.ibtn_undo).isEnabled());

        run.tap(R.id.ibtn_beauty_apply);
        assertNull(run.tool());
        // The applied result sits on the session's undo stack after the tool closes.
        assertTrue(run.session().canUndo());
    }
}
