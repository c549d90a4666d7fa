/*
 * Tests PatchedWorld layout and drawing with native graphics, so real pixels can be read back. The
 * first test renders a 100x100 world with one photo patch at twice the size and checks the photo,
 * the background and the border layer. The scale-mode tests check that refreshPatchIndices stacks
 * patches and grows the world, that photo swaps change the content hash, and that an empty world
 * keeps its height.
 */
package com.elrovio.puzzle.patchedworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatchedWorldTest {

    /**
     * A 10x10 bitmap of one colour, so any pixel read from a drawn photo shows that colour.
     */
    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void drawsPhotosOverBackgroundAndBordersOnLayer() {
        PatchedWorld world = new PatchedWorld(100, 100);
        world.getBackground().setColor(Color.BLUE);
        PosterPhotoPatch left = new PosterPhotoPatch(new Rect(0, 0, 50, 100));
        left.setPhoto(solid(Color.RED));
        world.addPatch(left);
        assertEquals(0, left.getPhotoIndex());

        // Rendering at 200x200 scales the world by 2: pixel (50,100) is world (25,50) in the red
        // left patch, and (150,100) is world (75,50) on the blue background.
        Bitmap out = new PatchedWorldDrawable(world).renderToBitmap(200, 200);
        assertEquals(Color.RED, out.getPixel(50, 100));
        assertEquals(Color.BLUE, out.getPixel(150, 100));

        // The layer draws the border of a patch only while its edge is shown.
        Bitmap layer = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        new PatchedWorldLayerDrawable(world).draw(new Canvas(layer));
        // Edges start hidden, so the layer leaves even the left edge, pixel (1,100), transparent.
        assertEquals(0, Color.alpha(layer.getPixel(1, 100)));
        left.setEdgeHidden(false);
        new PatchedWorldLayerDrawable(world).draw(new Canvas(layer));
        // With the edge shown, the left edge pixel is drawn red.
        assertEquals(Color.RED, layer.getPixel(1, 100));
        // The layer draws no background: the right half stays transparent.
        assertEquals(0, Color.alpha(layer.getPixel(150, 100)));
    }

    @Test
    public void scaleModeStacksPhotosAndSwapsThem() {
        PatchedWorld world = new PatchedWorld.PatchedWorldBuilder().withWidth(100).withHeight(100)
                .withMode(PatchedWorld.MODE_SCALE).build();
        PosterPhotoPatch first = new PosterPhotoPatch(new Rect(0, 0, 100, 80));
        PosterPhotoPatch second = new PosterPhotoPatch(new Rect(0, 0, 100, 60));
        // A 10 px margin below the first patch.
        first.bottomMargin = 10;
        Bitmap red = solid(Color.RED);
        Bitmap green = solid(Color.GREEN);
        first.setPhoto(red);
        second.setPhoto(green);
        world.addPatch(first).addPatch(second);

        world.refreshPatchIndices();
        // The second patch is stacked under the first: 80 height plus 10 margin gives top 90.
        assertEquals(90, second.getLayoutBounds().top);
        // The world grows to the bottom of the last patch: 90 plus 60 is 150.
        assertEquals(150, world.getHeight());
        assertEquals(150, world.getBackground().getHeight());

        // The hash before the swap, compared after it.
        int hash = world.computeContentHash();
        // Indices 0 and 1 are the photo indices set by refreshPatchIndices, in the order the
        // patches were added.
        assertTrue(world.swapPhotos(0, 1));
        assertEquals(second.getPhotoRange().photo, red);
        assertEquals(first.getPhotoRange().photo, green);
        assertTrue(hash != world.computeContentHash());
        // Index 5 names no photo, so the swap is refused.
        assertTrue(!world.swapPhotos(0, 5));
    }

    @Test
    public void scaleModeWithoutPatchesKeepsItsHeight() {
        PatchedWorld world = new PatchedWorld.PatchedWorldBuilder().withWidth(100).withHeight(100)
                .withMode(PatchedWorld.MODE_SCALE).build();
        world.refreshPatchIndices();
        // Without patches, the stacking leaves the built height of 100 rather than shrinking it to
        // zero.
        assertEquals(100, world.getHeight());
    }
}
