/*
 * Builds the fixed list of four frame materials the frame screen offers, as a new list on each
 * call.
 */
package app.beauty.frame;

import com.elrovio.puzzle.patchedworld.material.PatchMaterial;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FrameCatalog {
    private static final String FRAME_DIR = "frame";
    /**
     * Matches the id of the first entry, so a fragment started without an id parses to frame index
     * 0.
     */
    public static final String DEFAULT_FRAME_ID = "1000";

    /**
     * Ids run 1000 to 1003 in list order, so each id's last digit equals its list position;
     * FrameFragment turns an id into an index that way, e.g. 1002 selects position 2. Each path is
     * the directory joined to the id.
     */
    public static List<PatchMaterial> getDefaultFrames() {
        PatchMaterial frame1 = new PatchMaterial();
        frame1.setId("1000");
        frame1.setPath(FRAME_DIR + File.separator + "1000");
        frame1.setSelectable(true);
        frame1.setType(1009);

        PatchMaterial frame2 = new PatchMaterial();
        frame2.setId("1001");
        frame2.setPath(FRAME_DIR + File.separator + "1001");
        frame2.setSelectable(true);
        frame2.setType(1009);

        PatchMaterial frame3 = new PatchMaterial();
        frame3.setId("1002");
        frame3.setPath(FRAME_DIR + File.separator + "1002");
        frame3.setSelectable(true);
        frame3.setType(1009);

        PatchMaterial frame4 = new PatchMaterial();
        frame4.setId("1003");
        frame4.setPath(FRAME_DIR + File.separator + "1003");
        frame4.setSelectable(true);
        frame4.setType(1009);
        List<PatchMaterial> materials = new ArrayList<>();
        materials.add(frame1);
        materials.add(frame2);
        materials.add(frame3);
        materials.add(frame4);
        return materials;
    }
}
