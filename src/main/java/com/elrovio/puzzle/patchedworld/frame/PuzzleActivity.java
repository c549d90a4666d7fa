/*
 * Builds a puzzle world from the image paths in the launching intent and shows it in a full-screen
 * PatchedWorldView with photo swapping turned on. buildWorld decodes each path, skips any that
 * fail to decode, and adds one patch per photo at WORLD_WIDTH, with a height that keeps the
 * photo's aspect ratio.
 */
package com.elrovio.puzzle.patchedworld.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.elrovio.puzzle.patchedworld.PosterPhotoPatch;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼图页：把选中的照片（EXTRA_PUZZLE_PATHS）自上而下拼成一张长图，可点选两张交换位置。
 */
public class PuzzleActivity extends AppCompatActivity {

    public static final String EXTRA_PUZZLE_PATHS = "EXTRA_PUZZLE_PATHS";

    /** Width of the puzzle in its own units; each photo keeps its aspect ratio at this width. */
    private static final int WORLD_WIDTH = 1080;

    private PatchedWorldView worldView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        worldView = new PatchedWorldView(this);
        setContentView(worldView);
        worldView.setSupportSwapPatchPhoto(true);
        List<String> paths = getIntent().getStringArrayListExtra(EXTRA_PUZZLE_PATHS);
        // A missing extra becomes an empty list, so the view still gets a world, only with no
        // patches.
        worldView.setWorld(buildWorld(paths == null ? new ArrayList<>() : paths));
    }

    static PatchedWorld buildWorld(List<String> paths) {
        PatchedWorld world = new PatchedWorld.PatchedWorldBuilder()
                .withWidth(WORLD_WIDTH).withHeight(WORLD_WIDTH).withMode(PatchedWorld.MODE_SCALE).build();
        for (String path : paths) {
            Bitmap photo = BitmapFactory.decodeFile(path);
            if (photo == null) {
                continue;
            }
            // Integer math, e.g. a 4000x3000 photo gives 1080*3000/4000 = 810; for a very wide
            // photo such as 2000x1 the result 0 is raised to 1, so the rect is never empty.
            int height = Math.max(1, WORLD_WIDTH * photo.getHeight() / photo.getWidth());
            PosterPhotoPatch patch = new PosterPhotoPatch(new Rect(0, 0, WORLD_WIDTH, height));
            patch.setPhoto(photo);
            world.addPatch(patch);
        }
        // An empty world has no top patch, so the index refresh is skipped when no photo decoded.
        if (world.getTopPatch() != null) {
            world.refreshPatchIndices();
        }
        return world;
    }
}
