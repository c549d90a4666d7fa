/*
 * Extends MakeupController to apply template filters. applyFilter remembers the filter and takes
 * one of two paths chosen by group id: a LUT path that sets an effect bitmap, or a mask path that
 * may load body and hair masks before applying makeup parameters. setFilter later changes
 * strength, through the beauty level for pro filters and through filter strength otherwise.
 * isChanged also counts any remembered filter with a non-zero id.
 */
package app.beauty.tune;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.elrovio.beautymain.opengl.MTGLSurfaceView;
import com.elrovio.beautymain.tune.RenderTuneFilter;
import com.elrovio.camera.face.BeautyFilterUtils;
import com.renvozo.template.bean.Filter;

public class FilterController extends MakeupController {

    private Filter filter;

    public FilterController(Context context, MTGLSurfaceView glView, Rect initCropRect) {
        // No overlay view is passed, so the base class installs no touch or compare listener for
        // this controller.
        super(context, glView, initCropRect, null);
    }

    private void applyLut(@NonNull Filter filter) {
        // The LUT path needs both the render filter and a real bitmap; if either is missing,
        // nothing is applied or redrawn.
        if (makeupController != null && nativeController.getRealBitmap() != null) {
            makeupController.setEffectBitmap(nativeController.getRealBitmap()
                            .getImage(),
                    BeautyFilterUtils.getFilterLevel(filter.getFilterId()),
                    filter.getFilterId());
            glSurfaceView.requestRender();
        }
    }

    private void applyMaskFilter(@NonNull Filter filter) {
        // Masks are loaded from currentBitmap only when the filter's flag equals 1, and before
        // applyMakeupParams, so they are in place when the filter is applied.
        if (filter.getNeedBodyMask() == 1) {
            makeupController.loadBody(currentBitmap);
        }
        if (filter.getNeedHairMask() == 1) {
            makeupController.loadHair(currentBitmap);
        }
        // Passes no makeup map, the filter itself, a maximum face count of 5, no AR string and the
        // remaining flags as false and -1.
        makeupController.applyMakeupParams(null, filter, 5, null, false, -1, -1, null);
        refreshPreview();
    }

    public void setFilter(Filter filter) {
        // Pro filters go through setAlpha, so an alphaInBeauty of 80 becomes a beauty level of
        // 0.8.
        if (BeautyFilterUtils.isProFilter(filter)) {
            setAlpha(filter.getAlphaInBeauty() / 100f);
        } else {
            // Filter strength is set only when a filter has already been applied, using the new
            // filter's alpha with the remembered filter's new-mode flag.
            if (this.filter != null) {
                makeupController.setFilterStrength(filter.getAlphaInBeauty() / 100f, this.filter.getNeedNewMode() == 1);
            }
            refreshPreview();
        }
    }

    public void applyFilter(@NonNull Filter filter) {
        this.filter = filter;
        // Filters whose group id is 5025 take the LUT path; every other group id takes the mask
        // path.
        if (filter.getGroupId() == 5025) {
            applyLut(filter);
        } else {
            applyMaskFilter(filter);
        }
    }

    @Override
    public boolean isChanged() {
        // Reports a change when makeup or parameters are active, or when the remembered filter has
        // a non-zero id.
        return super.isChanged() || (filter != null && filter.getFilterId() != 0);
    }

    private void setAlpha(float alpha) {
        // Skipped while the render filter is drawing, so a strength set at that moment is not
        // applied.
        if (makeupController != null && !makeupController.isDrawing()) {
            makeupController.setBeautyLevel(alpha);
            makeupController.queueTuneRender();
            glSurfaceView.requestRender();
        }
    }

    public void setListener(RenderTuneFilter.RenderListener l) {
        if (makeupController != null) {
            makeupController.setListener(l);
        }
    }
}
