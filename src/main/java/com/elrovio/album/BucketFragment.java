/*
 * Lists album buckets in a vertical RecyclerView, each row showing cover, name and image count. A
 * tapped row goes to the hosting Activity, but only if that Activity implements
 * BucketSelectListener. setBuckets replaces the whole list and works before the view exists,
 * because the adapter is created with the fragment. show, hide and playExitAnimation slide the
 * root view vertically by its own height, and each does nothing while there is no view.
 */
package com.elrovio.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.album.provider.BucketInfo;
import com.elrovio.beautyplus.R;
import com.elrovio.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录选择列表：每个目录显示封面、名称和图片数，点击后通知宿主（实现 {@link BucketSelectListener}
 * 的 Activity）。
 */
public class BucketFragment extends Fragment {

    public interface BucketSelectListener {
        void onBucketClick(int index, BucketInfo bucketInfo);
    }

    /**
     * Length in milliseconds of every slide animation.
     */
    private static final long ANIMATION_DURATION = 300L;

    private final List<BucketInfo> buckets = new ArrayList<>();
    private final BucketAdapter adapter = new BucketAdapter();

    public static BucketFragment newInstance() {
        return new BucketFragment();
    }

    /**
     * Null clears the list. The entries are added to the fragment's own list, so later changes to
     * the caller's list don't reach the adapter.
     */
    public void setBuckets(@Nullable List<BucketInfo> list) {
        buckets.clear();
        if (list != null) {
            buckets.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bucket, container, false);
        RecyclerView list = root.findViewById(R.id.bucket_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return root;
    }

    /** Slides the list down into view. */
    public void show() {
        View view = getView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // Starts one full height above its place so it slides down. Before the first layout
            // getHeight is 0, and the list simply appears.
            view.setTranslationY(-view.getHeight());
            view.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
        }
    }

    /** Slides the list up out of view, then hides it. */
    public void hide() {
        View view = getView();
        if (view != null) {
            // GONE is set only in the end action, so the view stays visible while it slides away.
            view.animate().translationY(-view.getHeight()).setDuration(ANIMATION_DURATION)
                    .withEndAction(() -> view.setVisibility(View.GONE)).start();
        }
    }

    /**
     * Plays the same slide as hide but leaves the visibility unchanged.
     */
    public void playExitAnimation() {
        View view = getView();
        if (view != null) {
            view.animate().translationY(-view.getHeight()).setDuration(ANIMATION_DURATION).start();
        }
    }

    private void onBucketClick(int index) {
        // The index comes from getAdapterPosition, which is -1 while the row is being removed. The
        // range check drops such taps, as well as taps when the Activity does not listen.
        if (getActivity() instanceof BucketSelectListener && index >= 0 && index < buckets.size()) {
            ((BucketSelectListener) getActivity()).onBucketClick(index, buckets.get(index));
        }
    }

    private class BucketAdapter extends RecyclerView.Adapter<BucketHolder> {

        @NonNull
        @Override
        public BucketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BucketHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bucket, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BucketHolder holder, int position) {
            BucketInfo bucket = buckets.get(position);
            holder.name.setText(bucket.getDirName());
            holder.count.setText(String.valueOf(bucket.getImageCount()));
            ImageLoader.with(holder.itemView).load(bucket.getCoverPath()).into(holder.cover);
            // Reads the holder's position at tap time, not the bound one, so rows moved after
            // binding still report their present index.
            holder.itemView.setOnClickListener(v -> onBucketClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return buckets.size();
        }
    }

    /**
     * Looks up the row views once per holder, so binding doesn't search the layout again.
     */
    private static class BucketHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView count;

        BucketHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            name = itemView.findViewById(R.id.tv_name);
            count = itemView.findViewById(R.id.tv_count);
        }
    }
}
