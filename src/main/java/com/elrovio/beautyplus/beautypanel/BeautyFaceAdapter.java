/*
 * Renders a list of BeautyFaceBodyEntity items as icon-and-label rows in a RecyclerView, and keeps
 * the selection in each entity's selected flag rather than in the adapter. A click reads the
 * beauty type stored as the row's tag. Depending on bodyMode, faceMode and useAltProgress, it
 * either moves the selection through selectBeautyType or selectPosition, or only reports the
 * entity through OnItemSelectListener.onItemChosen. setConfig, setDefaultSelection and
 * setUseAltProgress set those flags, which also decide how onBindViewHolder dims rows and shows
 * the change tip. setData must run before selectPosition, which indexes the list directly.
 */
package com.elrovio.beautyplus.beautypanel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.CameraSettings;

import app.context.AppContextHolder;

import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.beautyplus.data.BeautyFlags;
import com.elrovio.beautyplus.util.BeautyTypes;
import com.elrovio.widget.IconFrontView;
import com.renvozo.library.util.resource.TextUtils2;

import java.util.ArrayList;
import java.util.List;

public class BeautyFaceAdapter extends RecyclerView.Adapter<BeautyFaceAdapter.EffectViewHolder> {
    public static final String TAG = "b";
    /**
     * When false, a click on a type that BeautyTypes.isBeautyType rejects does not move the
     * selection. It only reports the entity, and only when the clicked position differs from
     * selectedPosition.
     */
    private boolean faceMode = true;
    /**
     * Copied from BeautyFlags.isBodyEnabled in setConfig. When false, every row except type 4 is
     * drawn dimmed without a tip, and selectPosition redirects to type 4 when a listener is set.
     */
    private boolean bodyMode = true;
    /**
     * Copied from BeautyFlags.isSaved in setConfig. When true, a type 12 row never shows the tip,
     * and a click on it is reported through onItemChosen with true instead of selecting it.
     */
    private boolean useAltProgress;
    private boolean editing;
    /**
     * Set only by setConfig and setDefaultSelection; moving the selection does not update it, so
     * onClick compares against the configured default.
     */
    private int selectedPosition;
    private List<BeautyFaceBodyEntity> items = new ArrayList<>();
    private OnItemSelectListener itemSelectListener;

    public BeautyFaceAdapter(Context context) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until setData is called again.
     */
    public void setData(List<BeautyFaceBodyEntity> entities) {
        items.clear();
        items.addAll(entities);
        notifyDataSetChanged();
    }

    public void selectBeautyType(int type) {
        applySelectionByType(type, false);
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.camera_effect_list_item, parent, false);
        return new EffectViewHolder(view);
    }

    public void setUseAltProgress(boolean useAltProgress) {
        this.useAltProgress = useAltProgress;
    }

    /**
     * Types 1, 10, 11 and 12 count as changed when progress differs from 50: 50 gives 0 and no
     * tip, while 70 gives 20 and a tip. Every other type counts as changed when progress is above
     * 0, and a null entity counts as unchanged.
     */
    private boolean hasChangedProgress(BeautyFaceBodyEntity entity) {
        boolean hasChanged = false;
        if (entity != null) {
            int progress = entity.getProgress();
            switch (entity.getBeautyType()) {
                case 1:
                case 10:
                case 11:
                    progress = progress - 50;
                    hasChanged = progress != 0;
                    break;
                case 12:
                    if (useAltProgress) {
                        return false;
                    }
                    progress = progress - 50;
                    hasChanged = progress != 0;
                    break;

                default:
                    hasChanged = progress > 0;
                    break;
            }
        }
        return hasChanged;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    /**
     * As an inner class it reads the adapter's items and flags directly; its constructor makes the
     * holder the click listener of the whole row.
     */
    class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        IconFrontView icon;
        TextView label;
        ImageView tipView;

        EffectViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_camera_effect_item);
            label = itemView.findViewById(R.id.tv_camera_effect_item);
            tipView = itemView.findViewById(R.id.use_tip);
            itemView.setOnClickListener(this);
        }

        /**
         * Returns null for an out-of-range position, which covers the -1 that getAdapterPosition
         * returns while the holder has no adapter position.
         */
        private BeautyFaceBodyEntity getEntityAt(int position) {
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public void onClick(View v) {
            // onBindViewHolder stores the beauty type here as a boxed Integer, so the row must
            // have been bound before a click.
            int beautyType = (int) v.getTag();
            if (BeautyTypes.isBeautyType(beautyType)) {
                // With body effects disabled, the click only reports the entity with false. A type
                // 12 click while useAltProgress is set reports it with true. Otherwise the entry
                // of that type becomes selected.
                if (!bodyMode) {
                    //被禁用的效果
                    BeautyFaceBodyEntity entity = getEntityAt(getAdapterPosition());
                    if (entity != null) {
                        itemSelectListener.onItemChosen(entity, false);
                    }
                } else if (useAltProgress && beautyType == 12) {
                    BeautyFaceBodyEntity entity = getEntityAt(getAdapterPosition());
                    if (entity != null) {
                        itemSelectListener.onItemChosen(entity, true);
                    }
                } else {
                    selectBeautyType(beautyType);
                }
            } else {
                //非美型效果
                if (faceMode) {
                    selectPosition(getAdapterPosition());
                } else {
                    if (getAdapterPosition() != selectedPosition) {
                        if (itemSelectListener != null) {
                            BeautyFaceBodyEntity entity = getEntityAt(getAdapterPosition());
                            if (entity != null) {
                                itemSelectListener.onItemChosen(entity, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * faceMode and selectedPosition are stored for later click handling; selectPosition itself
     * does not read faceMode.
     */
    public void setDefaultSelection(boolean mode, int position) {
        selectedPosition = position;
        faceMode = mode;
        selectPosition(position);
    }

    /**
     * Matches by beauty type rather than identity, so every row sharing the entity's type is
     * rebound; entity must not be null.
     */
    public void refreshItem(BeautyFaceBodyEntity entity) {
        if (items == null || items.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (entity.getBeautyType() == items.get(i).getBeautyType()) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Rebinds only rows of type 4, the one type that stays enabled when bodyMode is false.
     */
    public void refreshProgressItems() {
        if (items == null || items.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            int beautyType = items.get(i).getBeautyType();
            if (beautyType == 4) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Marks every entry whose type equals type as selected and clears the rest. When none matches,
     * all are cleared and the listener is not called, but the list is still redrawn.
     */
    public void applySelectionByType(int type, boolean user) {
        BeautyFaceBodyEntity sel = null;
        for (BeautyFaceBodyEntity entity : items) {
            if (type == entity.getBeautyType()) {
                entity.setSelected(true);
                sel = entity;
            } else {
                entity.setSelected(false);
            }
        }
        if (itemSelectListener != null && sel != null) {
            itemSelectListener.onItemSelected(sel, user);
        }
        notifyDataSetChanged();
    }

    /**
     * bodyMode and useAltProgress are set before selectPosition, so the default selection already
     * follows the new flags; beautyStatus must not be null.
     */
    public void setConfig(BeautyFlags beautyStatus, boolean selectDefaultItem, int defaultSelectPos) {
        selectedPosition = defaultSelectPos;
        bodyMode = beautyStatus.isBodyEnabled();
        useAltProgress = beautyStatus.isSaved();
        if (selectDefaultItem) {
            selectPosition(defaultSelectPos);
        }
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        BeautyFaceBodyEntity entity = items.get(position);

        if (entity != null) {
            boolean disable = (!bodyMode && entity.getBeautyType() != 4);
            holder.itemView.setTag(entity.getBeautyType());
            holder.itemView.setSelected(entity.isSelected());
            holder.icon.setText(entity.getDrawableResId());
            if (entity.isSelected()) {
                holder.icon.setTextColor(TextUtils2.c(R.color.white));
                holder.icon.setBackground(holder.icon.getResources().getDrawable(R.drawable.shape_oval_bgcolorfb5986));
            } else {
                holder.icon.setTextColor(disable ? TextUtils2.c(R.color.black20) : Color.BLACK);
                holder.icon.setBackground(holder.icon.getResources().getDrawable(R.drawable.radius_25_white));
            }
            holder.label.setText(entity.getBeautyName());
            holder.label.setTextColor(disable ? TextUtils2.c(R.color.white50) : Color.WHITE);
            // A disabled row never shows the tip; otherwise the tip follows hasChangedProgress.
            holder.tipView.setVisibility(disable ? View.INVISIBLE : hasChangedProgress(entity) ? View.VISIBLE : View.INVISIBLE);
        }
    }


    /**
     * Negative positions are ignored. When bodyMode is true, position must be below items.size()
     * because the list is indexed without a check.
     */
    public void selectPosition(int position) {
        if (position < 0) {
            return;
        }

        // With no listener set, this branch falls through and selects by position as usual.
        if (!bodyMode) {
            if (itemSelectListener != null) {
                selectBeautyType(4);
                return;
            }
        } else {
            BeautyFaceBodyEntity body = items.get(position);
            // A type 12 entry with a non-zero saved camera mode and a listener is only reported
            // through onItemChosen with true, leaving the selection flags and the list unchanged.
            if (body.getBeautyType() == 12) {
                if (CameraSettings.getSavedMode(AppContextHolder.getContext()) != 0) {
                    if (itemSelectListener != null) {
                        itemSelectListener.onItemChosen(items.get(position), true);
                        return;
                    }
                }
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (i != position) {
                items.get(i).setSelected(false);
            } else {
                items.get(i).setSelected(true);
            }
        }

        if (itemSelectListener != null) {
            BeautyFaceBodyEntity entity = null;
            if (position >= 0) {
                entity = items.get(position);
            }
            // The listener sees the updated flags before notifyDataSetChanged redraws the list.
            itemSelectListener.onItemSelected(entity, false);
        }
        notifyDataSetChanged();
    }

    public void setItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public static final int INVALID_TYPE = -1;
    public static final int FIRST_INDEX = 0;

    /**
     * onItemSelected follows a change of selection, while onItemChosen reports an entity without
     * changing any selected flag.
     */
    public interface OnItemSelectListener {

        void onItemSelected(BeautyFaceBodyEntity entity, boolean slim);

        void onItemChosen(BeautyFaceBodyEntity entity, boolean mode);
    }
}
