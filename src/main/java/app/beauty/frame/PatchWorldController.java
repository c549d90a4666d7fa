/*
 * Drives the PatchedWorldView preview: it holds the user's photo, the material last applied and
 * one decoded, half-size frame image reused for tinting. setSourceBitmap must run before
 * applyPatch, which puts that photo into every poster photo patch, shows the material's world and
 * can tint it; without a usable photo, applyPatch stops before showing anything. applyColor
 * retints the image patches and background of the material last applied, and saveBitmap exports
 * the preview on TaskExecutor. Callers run these from background tasks, so view updates are posted
 * with ThreadUtil.runOnMainThread.
 */
package app.beauty.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.context.AppContextHolder;

import com.elrovio.puzzle.patchedworld.ImagePatch;
import com.elrovio.puzzle.patchedworld.PatchView;
import com.elrovio.puzzle.patchedworld.PatchedWorld;
import com.elrovio.puzzle.patchedworld.PatchedWorldView;
import com.elrovio.puzzle.patchedworld.PosterPhotoPatch;
import com.elrovio.puzzle.patchedworld.VisualPatch;
import com.elrovio.puzzle.patchedworld.codingUtil.ImageDimensions;
import com.elrovio.puzzle.patchedworld.material.PatchMaterial;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.ThreadUtil;
import com.elrovio.util.task.NamedTask;
import com.renvozo.library.kit.bitmap.BitmapUtils;
import com.renvozo.library.uxkit.widget.color.AbsColorBean;

import java.io.IOException;
import java.io.InputStream;

@ImageDimensions(dimensions = {"image_hue", "content"})
public class PatchWorldController {
    private PatchedWorldView patchedWorldView;
    // The photo that goes into poster photo patches; only setSourceBitmap sets it.
    private Bitmap sourceBitmap;
    // Decoded frame image shared by all image patches and reused across fillImagePatches calls
    // until applyPatch recycles it.
    private Bitmap scaledBitmap;
    // Material last passed to applyPatch, whose world applyColor recolors; it is set even when
    // applyPatch stops early.
    private PatchMaterial selectedPatch;

    public PatchWorldController(PatchedWorldView worldView) {
        patchedWorldView = worldView;
        configureWorld();
    }

    // Starts the view with photo swapping off and one photo slot; applyPatch turns swapping on
    // once a world is laid out. The listener's callbacks do nothing.
    private void configureWorld() {
        patchedWorldView.setSupportSwapPatchPhoto(false);
        // 设置表情功能可用。
        patchedWorldView.setExpressionAmount(1);
        patchedWorldView.setUseWorldMaskView(false);
        // 设置展示多少个用来放置照片的位置。
        patchedWorldView.setPhotoAmount(1);
        patchedWorldView.setOnCheckedChangeListener(new PatchedWorldView.OnWorldStateListener() {
            @Override
            public void onWorldReset() {

            }

            @Override
            public void onPatchChecked(@NonNull PatchedWorldView worldView, int currentPosition) {

            }

            @Override
            public void onWorldClear() {

            }
        });

    }

    public void setSourceBitmap(Bitmap bitmap) {
        // A bitmap that BitmapUtils.isAvailable rejects is ignored, and the previous photo and
        // world stay.
        if (BitmapUtils.isAvailable(bitmap)) {
            sourceBitmap = bitmap;
            // Shows the photo alone, in a world of its own size, until a frame is applied.
            PatchedWorld world = new PatchedWorld(bitmap.getWidth(), bitmap.getHeight());
            world.getBackground().setFillMode(2).setImage(bitmap);
            world.getBackground().setSourceImage(bitmap);
            patchedWorldView.setWorld(world);
        }
    }

    @Nullable
    public Bitmap captureBitmap() {
        if (patchedWorldView != null) {
            return patchedWorldView.exportBitmap(1f);
        }
        // Returns null when there is no view.
        return null;
    }

    /**
     * 应用颜色
     */
    public void applyColor(AbsColorBean color) {
        // Does nothing before the first applyPatch, when the material has no world, or when color
        // is null.
        if (selectedPatch != null) {
            PatchedWorld selectedWorld = selectedPatch.getWorld();
            if (selectedWorld != null && color != null) {
                // isWithScale true makes each shown patch view redraw, because no layout pass
                // follows here as it does in applyPatch.
                fillImagePatches(selectedWorld, color.getColor(), true);
                selectedWorld.getBackground().setColor(color.getColor());
                ThreadUtil.runOnMainThread(() -> patchedWorldView.invalidate());
            }
        }
    }

    /**
     * 应用边框
     */
    public void applyPatch(@androidx.annotation.NonNull PatchMaterial material, AbsColorBean color, boolean animate) {
        if (material == null) {
            return;
        }
        if (patchedWorldView == null) {
            return;
        }
        // Recorded before any early return, so applyColor targets this material even if it never
        // reaches the view.
        selectedPatch = material;
        patchedWorldView.setWorldScrollableOnYAxis(false);
        patchedWorldView.setPhotoPatchConfined(true);
        // The world is read only after prepare; a material that still has no world ends the call
        // here.
        material.prepare();
        PatchedWorld world = material.getWorld();
        if (world == null) {
            return;
        }
        // Fails when there is no usable photo, and in that case the world is never set on the
        // view.
        if (fillPosterPhotos(world)) {
            world.resetBackgroundBounds();
        } else {
            return;
        }
        world.refreshPatchIndices();
        // Whatever world setWorld returns, when not null, is reset.
        PatchedWorld showing = patchedWorldView.setWorld(world);
        if (showing != null) {
            showing.resetAll();
        }
        // Drops the previous material's decoded image so that fillImagePatches decodes this
        // material's image.
        if (scaledBitmap != null) {
            scaledBitmap.recycle();
            scaledBitmap = null;
        }

        // A null color, as onProcessorReady passes, leaves the background and image patches as the
        // material provides them.
        if (color != null) {
            world.getBackground().setColor(color.getColor());
            // isWithScale false skips per-patch redraws, since the layout and refresh posted below
            // redraw everything.
            fillImagePatches(world, color.getColor(), false);
        }

        // Layout and refresh run on the main thread; the scroll and confine flags are set again
        // there, alongside turning photo swapping on.
        ThreadUtil.runOnMainThread(() -> {
            patchedWorldView.layoutWorld();
            patchedWorldView.refreshWorld(true);
            patchedWorldView.setSupportSwapPatchPhoto(true);
            patchedWorldView.setWorldScrollableOnYAxis(false);
            patchedWorldView.setPhotoPatchConfined(true);
        });
    }

    /**
     * 1 填充原图
     * */
    private boolean fillPosterPhotos(@androidx.annotation.NonNull PatchedWorld world) {
        // Starts true, so a world with no poster photo patches counts as filled.
        boolean success = true;
        // Holds the patch list's lock while iterating, as fillImagePatches does.
        synchronized (world.getPatches()) {
            for (VisualPatch patch : world.getPatches()) {
                if (patch instanceof PosterPhotoPatch) {
                    PosterPhotoPatch singlePatch = (PosterPhotoPatch) patch;
                    // Every poster patch gets the same photo; a patch met while the photo is
                    // unusable turns the result false.
                    if (BitmapUtils.isAvailable(sourceBitmap)) {
                            singlePatch.setPhoto(sourceBitmap);
                    } else {
                        success = false;
                    }
                }
            }
        }
        return success;
    }

    /**
     * 2 填充相框
     *
     * @param selectedWorld 建模世界
     * @param color         染色
     * */
    private boolean fillImagePatches(PatchedWorld selectedWorld, int color, boolean isWithScale) {
        boolean success = true;
        synchronized (selectedWorld.getPatches()) {
            for (VisualPatch patch : selectedWorld.getPatches()) {
                // Poster photo patches are excluded, so the photo they hold is not replaced by the
                // tinted frame image.
                if (patch instanceof ImagePatch && !(patch instanceof PosterPhotoPatch)){
                    ImagePatch imagePatch = (ImagePatch) patch;
                    String patchPath = patch.getImagePath();
                    // load from asset.
                    if (!TextUtils.isEmpty(patchPath) && (scaledBitmap == null || (scaledBitmap != null && scaledBitmap.isRecycled()))) {
                        InputStream in = null;
                        try {
                            in = AppContextHolder.getContext().getAssets().open(patchPath);
                            BitmapFactory.Options option = new BitmapFactory.Options();
                            // inSampleSize 2 halves each side, e.g. a 1000 x 800 asset decodes to
                            // 500 x 400, a quarter of the pixels.
                            option.inSampleSize = 2;
                            option.inJustDecodeBounds = false;
                            scaledBitmap = BitmapFactory.decodeStream(in, null, option);
                        } catch (IOException e) {
                            e.printStackTrace();
                            success = false;
                        } finally {
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // tint it with given color.
                    Bitmap b = tintBitmap(scaledBitmap, color);
                    if (BitmapUtils.isAvailable(b)) {
                        imagePatch.setImageDrawable(new BitmapDrawable(AppContextHolder.getContext().getResources(), b));
                        int currentIndex = imagePatch.getPatchIndex();
                        PatchView shownPatch = patchedWorldView.getPatchView(currentIndex);
                        if (shownPatch != null && isWithScale) {
                            ThreadUtil.runOnMainThread(() -> shownPatch.invalidate());
                        }
                    } else {
                        success = false;
                    }
                }
            }
        }
        return success;
    }

    public static Bitmap tintBitmap(Bitmap inputBitmap, int tintColor) {
        if (!BitmapUtils.isAvailable(inputBitmap)) {
            return inputBitmap;
        }
        try {
            // SRC_IN paints every pixel in tintColor while keeping the input's alpha, so with an
            // opaque tint, transparent areas stay transparent and a half-transparent pixel becomes
            // tintColor at half alpha.
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap
                    .getHeight(), inputBitmap.getConfig());
            final Canvas canvas = new Canvas(outputBitmap);
            Paint paint = new Paint();
            paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(inputBitmap, 0f, 0f, paint);
            return outputBitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return inputBitmap;
        }
    }

    public void saveBitmap(BitmapCallback callback, boolean wait) {
        // The export and the callback both run on a TaskExecutor thread, so callers that touch
        // views must post to the UI thread, as FrameFragment does.
        TaskExecutor.submit(new NamedTask("saveBitmap") {
            @Override
            public void execute() {
                // With wait false, nothing is exported and the callback is never called.
                if (wait) {
                    Bitmap bitmap = captureBitmap();
                    if (callback != null) {
                        // success is BitmapUtils.isAvailable of the export; the bitmap is passed
                        // even when that is false.
                        callback.onResult(BitmapUtils.isAvailable(bitmap), bitmap);
                    }
                }
            }
        });
    }

    // Receives the exported preview from saveBitmap on a background thread.
    public interface BitmapCallback {
        void onResult(boolean success, Bitmap bitmap);
    }
}
