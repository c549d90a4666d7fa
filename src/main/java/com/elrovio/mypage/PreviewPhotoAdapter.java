/*
 * Backs the thumbnail strip of a photo preview. In single-select mode a tap scrolls the list to
 * that photo; in multi-select mode taps toggle selection up to MAX_SELECT_COUNT. The current image
 * is the fixed default selection in multi-select mode and cannot be unticked. Selections live in a
 * map keyed by image path, and their count is published through a LiveData after every change.
 * Incoming photo lists are copied, optionally sorted by an order list, and ignored when unchanged.
 */
package com.elrovio.mypage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.beautyplus.R;
import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.DeviceCapabilityUtil;
import com.elrovio.util.ImageLoader;
import com.elrovio.widget.CustomRecyclerView;
import com.renvozo.library.util.display.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PreviewPhotoAdapter extends RecyclerView.Adapter<PreviewPhotoAdapter.PhotoViewHolder> {
    /**
     * Includes the default image, so the user can add at most 9 others.
     */
    private static final int MAX_SELECT_COUNT = 10;
    private List<CAImageInfo> photos;
    private CAImageInfo currentImage;
    private int currentIndex;
    private boolean multiSelect;
    /**
     * Keyed by image path, so two entries with the same path count as one selection.
     */
    private Map<String, CAImageInfo> selectedMap = new HashMap<>(16);
    private MutableLiveData<Integer> selectedCount = new MutableLiveData<>();
    private CustomRecyclerView recyclerView;
    private Activity activity;
    private Runnable onMaxListener;

    private RequestOptions requestOptions;
    private List<CAImageInfo> orderList;

    public PreviewPhotoAdapter(Activity activity) {
        this.activity = activity;
        int height = DensityUtils.dip2px(59);
        // Thumbnail size in pixels. At a density where dip2px gives 189 for 63 and 6 for 2, width
        // is (int)(189 × 0.765) − 6 = 144 − 6 = 138.
        int width = (int) (DensityUtils.dip2px(63) * 0.765f) - DensityUtils.dip2px(2);

        // Low-end or low-memory devices skip Glide's memory cache and rely on the disk cache of
        // the transformed resource.
        requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(DeviceCapabilityUtil.isLowEndDevice() || DeviceCapabilityUtil.isLowMemoryDevice()).placeholder(R.drawable.ic_showpic_small).error(R.drawable.ic_showpic_small).fallback(R.drawable.ic_showpic_small).override(width, height);
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 :photos.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the attached list to be a CustomRecyclerView.
        this.recyclerView = (CustomRecyclerView) recyclerView;
    }

    /**
     * A non-null list is copied before sorting, so the caller's list is never reordered; a null
     * list clears the data. When CAImageInfo.isSame reports the sorted copy equal to the current
     * list, the method returns without notifying.
     */
    public void updatePhotos(List<CAImageInfo> photos) {
        if (photos != null) {
            List<CAImageInfo> newList = new ArrayList<>(photos);
            if (orderList != null) {
                sortByOrder(newList, orderList);
            }
            if (CAImageInfo.isSame(this.photos, newList)) {
                // 检测重复
                return;
            } else {
                photos = newList;
            }
        }
        this.photos = photos;
        // In multi-select mode, selections missing from the new list are dropped, which can
        // include the default image, and the count is republished. setValue needs the main thread.
        if (multiSelect && photos != null) {
            Iterator<Map.Entry<String, CAImageInfo>> iterator = selectedMap.entrySet().iterator();
            // 移除已选但是不存在新图集中的图片
            while (iterator.hasNext()) {
                Map.Entry<String, CAImageInfo> next = iterator.next();
                if (!photos.contains(next.getValue())) {
                    iterator.remove();
                }
            }
            selectedCount.setValue(selectedMap.size());
        }
        notifyDataSetChanged();
    }

    /**
     * Sorts the current photos in place, so photos must already be set. currentIndex is recomputed
     * because the current image may have moved.
     */
    public void setOrderList(List<CAImageInfo> orderList) {
        this.orderList = orderList;

        sortByOrder(photos, orderList);
        currentIndex = photos.indexOf(currentImage);
        notifyDataSetChanged();
    }

    /**
     * MutableLiveData<Integer> 值表示用户选择的总数，包含默认用户选择
     */
    public MutableLiveData<Integer> getSelectedCountLiveData() {
        return selectedCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }


    /**
     * Returns a new list in HashMap iteration order, which does not follow the order in which the
     * user selected.
     */
    public List<CAImageInfo> getSelectedPhotos() {
        List<CAImageInfo> list = new LinkedList<>();
        for (Map.Entry<String, CAImageInfo> entry : selectedMap.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }


    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.item_preview_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    public List<CAImageInfo> getOrderList() {
        return orderList;
    }

    /**
     * Photos found in orderList sort before those that are not. Within each group only the date
     * counts, newest first, and equal dates are ordered by path in reverse. Example: A in
     * orderList dated 1 and B outside it dated 5 gives A, B. A photo's position inside orderList
     * is never used, only whether it is there.
     */
    private void sortByOrder(List<CAImageInfo> photos, List<CAImageInfo> orderList) {
        Collections.sort(photos, (o1, o2) -> {
            int index1 = orderList == null ? -1 : orderList.indexOf(o1);
            int index2 = orderList == null ? -1 : orderList.indexOf(o2);
            if ((index1 == -1) ^ (index2 == -1)) {
                return index1 == -1 ? 1 : -1;
            } else {
                if (o1.getImageDate() == o2.getImageDate()) {
                    return -o1.getImagePath().compareTo(o2.getImagePath());
                }
                return o1.getImageDate() > o2.getImageDate() ? -1 : 1;
            }
        });
    }

    public List<CAImageInfo> getPhotos() {
        return photos;
    }

    public void setOnMaxListener(Runnable listener) {
        this.onMaxListener = listener;
    }

    /**
     * currentIndex becomes -1 when the image is not in photos. Only multi-select mode rebinds,
     * because only there does the default marker follow the current image.
     */
    public void setCurrentImage(CAImageInfo imageInfo) {
        this.currentImage = imageInfo;
        currentIndex = photos.indexOf(imageInfo);
        if (multiSelect) {
            notifyDataSetChanged();
        }
    }

    /**
     * Turning the mode on and turning it off both reset the selection to just the current image,
     * so the count becomes 1. currentImage must be set and the adapter must be attached to a list.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        selectedMap.clear();
        selectedMap.put(currentImage.getImagePath(), currentImage);
        selectedCount.setValue(selectedMap.size());
        recyclerView.scrollToPosition(currentIndex);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        CAImageInfo info = photos.get(position);
        // The position is stored on the item view for the click handler in PhotoViewHolder.
        holder.itemView.setTag(position);
        // Skips loading once the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            ImageLoader.with(activity).load(info.getImagePath()).apply(requestOptions).into(holder.thumbView);
        }
        if (multiSelect && info.equals(currentImage)) { //此张为默认选中照片，不显示选择框
            holder.defaultSelectView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
            // The checked state is read from the map by path, so a recycled holder never keeps a
            // stale check.
            holder.checkBox.setChecked(selectedMap.get(info.getImagePath()) != null);
            holder.defaultSelectView.setVisibility(View.GONE);
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        CheckBox checkBox;
        ImageView defaultSelectView;

        public PhotoViewHolder(@NonNull View view) {
            super(view);
            thumbView = view.findViewById(R.id.iv_thumb);
            checkBox = view.findViewById(R.id.cb_select);
            defaultSelectView = view.findViewById(R.id.iv_default_select);
            // The tag is read at click time, so a recycled holder acts on the position it was last
            // bound to.
            thumbView.setOnClickListener(v -> toggleSelect((Integer) view.getTag()));
        }

        private void toggleSelect(int position) {
            // Guards against a position from a longer list after photos shrank or were cleared.
            if (photos == null || photos.size() <= position) {
                return;
            }
            if (multiSelect) {
                CAImageInfo info = photos.get(position);
                if (info.equals(currentImage)) { //默认选中图不能取消
                    return;
                }
                if (selectedMap.get(info.getImagePath()) == null) {
                    // When the map already holds 10 entries, nothing is added and onMaxListener,
                    // if set, is run instead.
                    if (selectedMap.size() < MAX_SELECT_COUNT) {
                        selectedMap.put(info.getImagePath(), info);
                        checkBox.setChecked(true);
                    } else {
                        if (onMaxListener != null) {
                            onMaxListener.run();
                        }
                    }
                } else {
                    selectedMap.remove(info.getImagePath());
                    checkBox.setChecked(false);
                }
                selectedCount.setValue(selectedMap.size());
            } else {
                // In single-select mode a tap asks the list to scroll to that photo.
                if (recyclerView != null) {
                    recyclerView.scrollToItem(position, true);
                }
            }
        }
    }
}
