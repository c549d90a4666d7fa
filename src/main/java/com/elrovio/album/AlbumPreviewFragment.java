/*
 * Shows the images of one album folder, or of every photo, in a swipeable pager and reports back,
 * close, choose and delete taps to a PreviewListener. The host sets the listener and the source
 * (bucket id and starting image path). onCreateView then connects the pager to an AlbumViewModel,
 * whose image list, position and empty signals drive the pages, the shown page and the return to
 * the host. The folder comes from getAlbumPath, which works it out from the image path. So the
 * source should be set before the view exists; otherwise setSource repeats the load.
 */
package com.elrovio.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;

import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.ImageInfo;
import com.elrovio.album.viewmodel.AlbumViewModel;
import com.elrovio.beautyplus.databinding.ActivityAlbumPreviewBinding;
import com.elrovio.beautyplus.movieblur.BaseFragment;
import com.elrovio.util.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册大图预览：左右翻看所选目录的图片；返回、关闭、选用当前图片或删除它。
 */
public class AlbumPreviewFragment extends BaseFragment {

    public interface PreviewListener {
        /** The album changed (an image was deleted): the grid reloads. */
        void onPreviewSelectionChanged(boolean selected);

        void onPreviewClosed();

        void onPreviewImageChosen(ImageInfo imageInfo);

        void onPreviewBack();
    }

    /**
     * Holds the view model's latest image list. The pager adapter reads only this list, so it is
     * cleared and refilled before each notifyDataSetChanged.
     */
    private final List<ImageInfo> images = new ArrayList<>();
    private ActivityAlbumPreviewBinding binding;
    private AlbumViewModel viewModel;
    private PreviewListener listener;
    private String bucketId;
    private String imagePath;
    private int cameraMode;

    /**
     * Builds one plain ImageView per page on demand and removes it when the pager drops the page.
     * The page view itself is the key object, hence the identity check in isViewFromObject.
     */
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.with(AlbumPreviewFragment.this).load(images.get(position).getImagePath()).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all live pages, so a deleted
            // or reordered image never stays on screen at an old position.
            return POSITION_NONE;
        }
    };

    public void setPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }

    /** The bucket the tapped image was picked in, and the image that opens first. */
    public void setSource(String bucketId, String imagePath) {
        this.bucketId = bucketId;
        this.imagePath = imagePath;
        // The view model is still null before onCreateView, which then loads with these fields. So
        // the load is repeated here only once the view exists.
        if (viewModel != null) {
            viewModel.loadCurrentImageInfo(getAlbumPath(), imagePath);
        }
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    /** Picks up images added or removed while the preview was open, keeping the shown one. */
    public void refresh() {
        // Both binding and viewModel are set in onCreateView, so binding is non-null whenever this
        // branch runs.
        if (viewModel != null) {
            viewModel.refreshImages(getAlbumPath(), binding.albumPager.getCurrentItem());
        }
    }

    /** The folder of the shown images; every photo for the "all photos" bucket. */
    private String getAlbumPath() {
        // No image path, or the all-photos bucket, gives null, which means every photo. Otherwise
        // the result is the parent folder, e.g. /sdcard/DCIM/Camera/a.jpg gives
        // /sdcard/DCIM/Camera.
        if (imagePath == null || AlbumProvider.ALL_BUCKET_ID.equals(bucketId)) {
            return null;
        }
        return new File(imagePath).getParent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityAlbumPreviewBinding.inflateLayout(inflater, container, false);
        viewModel = ViewModelProviders.of(this).get(AlbumViewModel.class);
        binding.albumPager.setAdapter(adapter);
        // These observers are tied to the view's lifecycle, so they are dropped when the view is
        // destroyed and added afresh on the next onCreateView.
        viewModel.getImageList().observe(getViewLifecycleOwner(), list -> {
            images.clear();
            images.addAll(list);
            adapter.notifyDataSetChanged();
        });
        // Jumps without the scroll animation, so the preview opens straight on the tapped image.
        viewModel.getPosition().observe(getViewLifecycleOwner(), position -> binding.albumPager.setCurrentItem(position, false));
        // Any value posted on the empty signal sends the host back; the value itself is not
        // checked.
        viewModel.getEmpty().observe(getViewLifecycleOwner(), empty -> {
            if (listener != null) {
                listener.onPreviewBack();
            }
        });
        binding.pressImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPreviewBack();
            }
        });
        binding.pressImage2.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the view model's image at the pager's current index, not an entry from
                // the local list.
                listener.onPreviewImageChosen(viewModel.getImageAt(binding.albumPager.getCurrentItem()));
            }
        });
        binding.pressImage3.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPreviewClosed();
            }
        });
        binding.pressImage4.setOnClickListener(v -> {
            // Deletion and any reload are left to the view model. The listener is told at once,
            // with false, so the host can reload its grid.
            viewModel.deleteImage(getAlbumPath(), binding.albumPager.getCurrentItem());
            if (listener != null) {
                listener.onPreviewSelectionChanged(false);
            }
        });
        // A null path becomes an empty string for this first load, while getAlbumPath still sees
        // null and asks for every photo.
        viewModel.loadCurrentImageInfo(getAlbumPath(), imagePath == null ? "" : imagePath);
        return binding.getRoot();
    }
}
