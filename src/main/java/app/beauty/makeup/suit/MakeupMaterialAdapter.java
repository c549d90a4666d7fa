/*
 * A multi-type list adapter that also holds a per-category map of the currently chosen materials,
 * which can be queried through isAdjusted.
 */
package app.beauty.makeup.suit;

import android.content.Context;
import android.util.SparseArray;

import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.widget.v2.MultiTypeAdapter;

public class MakeupMaterialAdapter extends MultiTypeAdapter {
    private SparseArray<MakeupEntity> materials;

    public MakeupMaterialAdapter(Context context) {
        super(context);
    }

    public void setMaterials(SparseArray<MakeupEntity> materials) {
        this.materials = materials;
        notifyItemRangeChanged(0, getItemCount(), 123);
    }

    /**
     * True only when a material is stored for the category and its alpha is non-zero; a null map
     * or a missing key gives false.
     */
    public boolean isAdjusted(int category) {
        if (materials == null) {
            return false;
        } else {
            MakeupEntity entity = materials.get(category);
            return entity != null && entity.getAlpha() != 0;
        }
    }
}
