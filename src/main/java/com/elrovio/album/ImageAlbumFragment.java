/*
 * Shows album images as a three-column thumbnail grid with a native ad in a container, and passes
 * a tapped image to the host activity. setImages fills the fragment's own list, and GridAdapter
 * reads that list for its count and binding. Each item view carries its adapter position as a tag
 * so one shared click listener can look the image back up. A tap is passed to the
 * ItemClickListener taken from the activity in attachActivity only if the file exists and its
 * bounds decode to a real size. The ad is loaded on resume or when shown, released when hidden or
 * when the view is destroyed, and its callbacks reach the fragment only through a weak reference.
 */
package com.elrovio.album;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.settings.SubscribeStore;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrovio.advertisiting.g.AdStatistics;
import com.elrovio.album.provider.AlbumProvider;
import com.elrovio.album.provider.ImageInfo;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.TraceHelper;
import com.elrovio.beautyplus.movieblur.BaseFragment;
import com.elrovio.beautyplus.util.AdUtils;
import com.elrovio.statistics.BannerStats;
import com.elrovio.util.ImageLoader;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.elrovio.widget.dialog.common.ProgressDialog;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.NativeAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.hwbusinesskit.core.widget.NativeAdView;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.util.io.MediaScanner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageAlbumFragment extends BaseFragment {
    public final static String TAG = "ImageAlbumFragment";

    private GridAdapter gridAdapter;
    private GridLayoutManager layoutManager;
    private List<ImageInfo> images;

    protected int thumbSpacing;
    private RecyclerView recyclerView;
    private NativeAdView adContainer;
    private NativeAd nativeAd;

    /**
     * Index of the last tap that passed the file checks; starts at 0 until then.
     */
    private int selectedPosition = 0;

    /**
     * Gates loadAd together with the subscription state; enableAd is the only writer in this
     * class.
     */
    private boolean adEnabled = true;
    /**
     * Zero until initViews sets it to 3; layoutItem takes i % spanCount, so binding must not
     * happen before initViews.
     */
    private int spanCount = 0;
    /**
     * Side of each square thumbnail in pixels, e.g. a 1080 px wide screen / 3 = 360 px.
     */
    private int itemSize;

    /**
     * Makes handleAdClick act once per visit even if the ad reports several clicks; onResume
     * clears it.
     */
    private boolean adClicked = false;
    /**
     * The host activity when it implements ItemClickListener, otherwise null, so taps then notify
     * no one.
     */
    private ItemClickListener listener;

    /**
     * The tag is the adapter position written in onBindViewHolder, so the view must have been
     * bound before it can be clicked.
     */
    private View.OnClickListener itemClickListener = (v) -> {
        onItemClicked((int) v.getTag());
    };
    /**
     * Built in onCreate and dismissed in onDestroyView; this class never shows it.
     */
    private Dialog loadingDialog;
    /**
     * One listener per fragment, attached again to every NativeAd that loadAd creates.
     */
    private OnAdListener adListener = new AdEventListener(this);

    /**
     * The listener is detached before destroy so a late callback from the old ad cannot reach the
     * fragment. The null guard makes repeated calls harmless, e.g. hiding and then destroying the
     * view.
     */
    private void releaseAd() {
        if (nativeAd != null) {
            nativeAd.setOnAdListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Releases any current ad first so at most one NativeAd is live, then requests the album slot
     * and shows it into adContainer, which must already be inflated.
     */
    private void loadAd() {
        if (!SubscribeStore.isFeatureUnlocked() && adEnabled) {
            releaseAd();
            nativeAd = HWBusinessSDK.getNativeAd(getString(R.string.ad_slot_album));
            nativeAd.setOnAdListener(adListener);
            nativeAd.show(getActivity(), adContainer);
        }
    }

    public static ImageAlbumFragment newInstance() {
        return new ImageAlbumFragment();
    }

    /**
     * recyclerView exists only after onCreateView has run initViews.
     */
    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    protected void enableAd() {
        this.adEnabled = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setImages may already have created and filled the list before onCreate, so the list is
        // created only when it is missing.
        if (images == null) {
            images = new ArrayList<>();
        }
        loadingDialog = ProgressDialog.createDialog(getActivity(), getString(R.string.toast_please_later), true, null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.album_image_grid, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadingDialog.dismiss();
        // The ad is shown inside adContainer, which belongs to the view being destroyed, so the ad
        // goes with it.
        releaseAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding frees the ad; showing again logs a page view and loads a fresh ad.
        if (hidden) {
            releaseAd();
        } else {
            BannerStats.logEvent(activity, "ad_album_page_show", null);
            loadAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TraceHelper.log("进入相册页");
        BannerStats.logEvent(activity, "ad_album_page_show", null);
        // While hidden, the ad load waits for onHiddenChanged(false).
        if (!isHidden()) {
            loadAd();
        }
        // Cleared so that an ad click after returning to the page is handled again.
        adClicked = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initViews(View rootView) {
        gridAdapter = new GridAdapter();
        // Spacing in pixels used as the top margin of every thumbnail and as the left margin of
        // every thumbnail except those in the first column.
        thumbSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
        spanCount = 3;
        itemSize = DensityUtils.getScreenWidth() / spanCount;

        adContainer = rootView.findViewById(R.id.nav_ad_container);
        recyclerView = rootView.findViewById(R.id.rv_album);
        layoutManager = new GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, false);
        gridAdapter = new GridAdapter();

        // Every item takes exactly one span, so each row holds spanCount thumbnails and i %
        // spanCount is the item's column, which layoutItem relies on.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(gridAdapter);
    }

    /**
     * Out-of-range positions are ignored. The image URI is resolved to a file path, and a
     * bounds-only decode reads just the header. A cancelled decode, or a width or height of 0 or
     * -1, counts as unreadable and shows the damaged-image dialog. A missing file shows the
     * not-exist dialog instead. Only a passing image updates selectedPosition and reaches the
     * listener.
     */
    private void onItemClicked(int position) {
        if (images != null) {
            if (position >= 0 && position < images.size()) {
                Uri imageUri = images.get(position).getImageUri();
                String path = AlbumProvider.getPathFromUri(getActivity(),imageUri);
                if (MediaScanner.isFileExist(path)) {
                    boolean ok = true;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Reads only width and height into options, without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);

                    if (options.mCancel || options.outWidth == 0
                            || options.outHeight == 0
                            || options.outWidth == -1
                            || options.outHeight == -1) {
                        ok = false;
                    }
                    if (ok) {
                        selectedPosition = position;
                        if (listener != null && images!= null && position < images.size()) {
                            listener.onItemClick(images.get(selectedPosition), selectedPosition);
                        }
                    } else {
                        showToast(getString(R.string.toast_image_damaged_please_choose_again));
                    }
                } else {
                    showToast(getString(R.string.toast_selected_image_not_exist));
                }
            }
        }
    }

    /**
     * The first click since the last resume is forwarded to AdUtils; later clicks are dropped
     * until onResume clears the flag.
     */
    private void handleAdClick(AdData adData) {
        if (adClicked) return;
        adClicked = true;
        AdUtils.onAdClick(activity, adData);
    }

    /**
     * A host that does not implement ItemClickListener leaves listener null instead of failing.
     */
    @Override
    public void attachActivity(Context context) {
        super.attachActivity(context);
        try {
            listener = ((ItemClickListener) context);
        } catch (ClassCastException e) {
            listener = null;
        }

    }

    /**
     * Copies the given elements into the fragment's own list, so later changes to the caller's
     * list do not reach the grid; null or empty clears it. The adapter is notified only while
     * resumed, which also keeps this call from touching gridAdapter before the views exist.
     */
    public void setImages(List<ImageInfo> images) {
        if (this.images == null) {
            this.images = new ArrayList<>();
        } else {
            this.images.clear();
        }
        if (images != null && !images.isEmpty()) {
            this.images.addAll(images);
        }
        if (isResumed()) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    class GridAdapter extends RecyclerView.Adapter {

        private RequestOptions requestOptions;

        GridAdapter() {
            // Glide decodes at a third of the display width, e.g. 1080 / 3f = 360 px. It skips
            // both the disk and memory caches, so each bind reloads from the file; the same
            // drawable stands in while loading, on error and for a null source.
            int thumbSize = (int) (DensityUtils.getDisplayWidth(getActivity()) / 3f);
            requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).placeholder(R.drawable.ic_showpic_small).error(R.drawable.ic_showpic_small).fallback(R.drawable.ic_showpic_small).override(thumbSize);
        }

        @Override
        public int getItemCount() {
            // images is non-null once onCreate or setImages has run.
            return images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ThumbViewHolder holder = (ThumbViewHolder) viewHolder;
            layoutItem(holder, i);
            // Stores the position for the shared click listener.
            holder.itemView.setTag(i);
            if (i < images.size()) {
                ImageLoader.with(ImageAlbumFragment.this).load(images.get(i).getImagePath()).apply(requestOptions).into(holder.thumbView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.album_grid_item, viewGroup, false);
            return new ThumbViewHolder(itemView);
        }

        /**
         * Sizes the thumbnail square and sets its margins. Every item gets a top margin, and only
         * the first column has no left margin. For example, index 4 with spanCount 3 gives 4 % 3 =
         * 1, so that item gets thumbSpacing on the left.
         */
        private void layoutItem(ThumbViewHolder viewHolder, int i) {
            // The cast requires album_thumb's parent in album_grid_item to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.thumbView.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            layoutParams.topMargin = thumbSpacing;

            if (i % spanCount == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = thumbSpacing;
            }
            viewHolder.thumbView.setLayoutParams(layoutParams);
        }
    }

    class ThumbViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                return;
            }
            thumbView = itemView.findViewById(R.id.album_thumb);
            // All holders share one listener, which tells items apart by the tag.
            itemView.setOnClickListener(itemClickListener );
        }
    }

    /**
     * Shows a dialog with an OK button rather than a toast, and only while the activity is still
     * valid.
     */
    private void showToast(String message) {
        if (!CommonDialog.isActivityInvalid(getActivity())) {
            CommonDialog.showDialog(message
                    , getActivity().getString(R.string.ok)
                    , null
                    , true);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ImageInfo imageInfo, int position);
    }

    /**
     * Holds the fragment weakly so that the ad SDK keeping this listener does not keep the
     * fragment alive; each callback returns early once the fragment is gone.
     */
    private static class AdEventListener extends OnAdListener {

        private WeakReference<ImageAlbumFragment> activityRef;

        private AdEventListener(ImageAlbumFragment fragment) {
            this.activityRef = new WeakReference<>(fragment);
        }

        @Override
        public void onAddThirdPartyNativeAdView(AdData adData, View nativeAdView) {
            ImageAlbumFragment fragment = activityRef.get();
            if (fragment == null) return;
            // Only banner-type third-party views are placed; any previous view is removed and the
            // new one is centred in the container.
            if (adData.getAdType().equals("banner"))
            {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                fragment.adContainer.removeAllViews();
                fragment.adContainer.addThirdPartyNativeAdView(nativeAdView, layoutParams);
            }
        }

        @Override
        public void onClick(AdData adData) {
            ImageAlbumFragment fragment = activityRef.get();
            if (fragment == null) return;
            fragment.handleAdClick(adData);
            AdStatistics.logAdEventWithUrl("ad_album_banner_click", adData);
        }

        @Override
        public void onShowed(AdData adData) {
            ImageAlbumFragment fragment = activityRef.get();
            if (fragment == null) return;
            AdStatistics.logAdEventWithExtra("ad_album_banner_show", adData, null, null);
        }
    }
}
