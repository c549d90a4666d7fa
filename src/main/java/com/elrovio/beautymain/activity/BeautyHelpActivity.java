/*
 * Shows a scrolling help screen for the beauty editing features: one header row, then one card per
 * feature with an image, a title and tip text. onCreate reads the requested feature from the
 * intent, builds the list and scrolls toward that row. It then fills the per-feature picture URLs
 * either from cached loader data or from a network request, depending on network type. Both data
 * paths overwrite pictureUrls entries by feature number and notify the adapter, which reads the
 * parallel arrays at row position minus one. An empty cache, a request error or a failed
 * non-drawable image load all lead to one error dialog, shown at most once per activity.
 */
package com.elrovio.beautymain.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.elrovio.beautymain.data.BeautyHelpInfo;
import com.elrovio.beautymain.utils.BeautyHelpLoader;
import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.R;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ImageLoader;
import com.elrovio.widget.CompatShadowToolBar;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.util.display.DensityUtils;
import com.renvozo.library.common.net.NetUtils;
import com.renvozo.library.util.res.TextUtils2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.VersionUtils;
import com.renvozo.webview.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class BeautyHelpActivity extends BaseActivity {

    /**
     * Intent extra read in onCreate; when it is absent the screen opens on HELP_TYPE_2.
     */
    public static final String HELP_TYPE_EXTRA_KEY = "EXTRA_KEY_HELP_TYPE";
    /**
     * Feature numbers run from 1 to 14 and are compared with BeautyHelpInfo.getFeature(), so
     * feature n owns index n-1 in every parallel array below.
     */
    public static final int HELP_TYPE_1 = 1;        // 比例
    public static final int HELP_TYPE_2 = 2;        // 磨皮
    public static final int HELP_TYPE_3 = 3;        // 肤色
    public static final int HELP_TYPE_4 = 4;        // 重塑
    public static final int HELP_TYPE_5 = 5;        // 祛痘
    public static final int HELP_TYPE_6 = 6;        // 祛皱
    public static final int HELP_TYPE_7 = 7;        // 瘦身
    public static final int HELP_TYPE_8 = 8;        // 轮廓
    public static final int HELP_TYPE_9 = 9;        // 增高
    public static final int HELP_TYPE_10 = 10;      // 大眼
    public static final int HELP_TYPE_11 = 11;      // 瘦鼻
    public static final int HELP_TYPE_12 = 12;      // 亮眼
    public static final int HELP_TYPE_13 = 13;      // 祛黑眼圈
    public static final int HELP_TYPE_14 = 14;      // 牙齿美白

    private ImageView backImageView;
    private RecyclerView recyclerView;

    private HelpAdapter adapter;

    /**
     * Used directly as an adapter position when scrolling: row 0 is the header, so feature n sits
     * at position n (HELP_TYPE_3 gives position 3, array index 2).
     */
    private int helpType = HELP_TYPE_2;

    /**
     * Cleared after the first dialog, so later failures from any source show nothing more.
     */
    private boolean errorDialogPending = true;

    /**
     * Only its length is read; it sets the number of feature rows the adapter reports.
     */
    private int[] helpTypeIds = new int[]{
            HELP_TYPE_1,
            HELP_TYPE_2,
            HELP_TYPE_3,
            HELP_TYPE_4,
            HELP_TYPE_5,
            HELP_TYPE_6,
            HELP_TYPE_7,
            HELP_TYPE_8,
            HELP_TYPE_9,
            HELP_TYPE_10,
            HELP_TYPE_11,
            HELP_TYPE_12,
            HELP_TYPE_13,
            HELP_TYPE_14
    };

    /**
     * String resource names, resolved at runtime by getStringByName; order must match helpTypeIds,
     * since the same index picks the title, tip and picture.
     */
    private String[] titleKeys = new String[]{
            "beauty_help_scale",
            "beauty_main_smooth",
            "beauty_main_tones",
            "beauty_main_remold",
            "beauty_main_acne",
            "beauty_main_remove_wrinkle",
            "beauty_main_slim",
            "beauty_main_countouring",
            "beauty_main_taller",
            "beauty_main_eyes_enlarge",
            "beauty_main_narrow_nose",
            "beauty_main_eyes_brighten",
            "beauty_main_dark_circles",
            "beauty_main_beauty_teeth",
    };

    /**
     * Tip resource names, indexed the same way as titleKeys.
     */
    private String[] tipKeys = new String[]{
            "beauty_submodule_scale_help_tip",
            "beauty_submodule_smooth_help_tip",
            "beauty_submodule_tones_help_tip",
            "beauty_submodule_remold_help_tip",
            "beauty_submodule_acne_help_tip",
            "beauty_submodule_remove_wrinkle_help_tip",
            "beauty_submodule_slim_help_tip",
            "beauty_submodule_countouring_help_tip",
            "beauty_submodule_taller_help_tip",
            "beauty_submodule_eyes_enlarge_help_tip",
            "beauty_submodule_narrow_nose_help_tip",
            "beauty_submodule_eyes_brighten_help_tip",
            "beauty_submodule_dark_circles_help_tip",
            "beauty_submodule_teeth_whiten_help_tip"
    };

    private String[] pictureUrls = new String[]{
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
            "drawable://2131231459",
    };


    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getAppVersionName() {
        // Returns null if the package lookup throws, and that null is what the version matching
        // then receives.
        PackageManager manager = getPackageManager();
        String version = null;
        try {
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            Debug.printStackTrace(e);
        }

        return version;
    }

    private void initViews() {

        backImageView = findViewById(R.id.beauty_help_back_iv);
        // Closes the screen with only a fade-out animation and no enter animation.
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, android.R.anim.fade_out);
            }
        });

        recyclerView = findViewById(R.id.beauty_help_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is an inner class, so it reads this activity's arrays directly; the load
        // methods depend on this field being set here.
        adapter = new HelpAdapter(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of dy from onScrolled, used as the fallback when no first visible child
            // view can be found.
            private int scrolledDistance = 0;


            // Estimates the vertical offset by assuming every row has the first visible row's
            // height: first visible position 2, height 600 and top -150 give 2*600+150 = 1350.
            private int computeScrollY(RecyclerView recyclerView) {
                if (recyclerView == null || recyclerView.getLayoutManager() == null) {
                    return scrolledDistance;
                }
                int scrollY = scrolledDistance;
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    View firstChild = linearLayoutManager.findViewByPosition(firstVisibleItemPosition);
                    if (firstChild != null) {
                        int itemHeight = firstChild.getHeight();
                        scrollY = firstVisibleItemPosition * itemHeight - firstChild.getTop();

                    }
                }
                return scrollY;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDistance += dy;
                // Scroll offset divided by the top bar height, capped at 1: 60 px scrolled under a
                // 120 px bar gives 0.5, which gives a 1 dp shadow out of the 2 dp maximum.
                float alpha = computeScrollY(recyclerView) / TextUtils2.getDimension(R.dimen.top_bar_height);
                alpha = alpha > 1.0f? 1.0f : alpha;
                // Looked up on every scroll event rather than cached in a field.
                CompatShadowToolBar tTopBar = findViewById(R.id.topbar);
                tTopBar.setShadowHeight(DensityUtils.dip2fpx(2.0f) * alpha);
            }
        });

        recyclerView.setAdapter(adapter);
        // This runs before the first layout, when both visible-position lookups return
        // RecyclerView.NO_POSITION (-1), so any positive help type reaches the final
        // scrollToPosition branch.
        scrollToItem(layoutManager, recyclerView, helpType);
    }

    /**
     * getIdentifier returns 0 for an unknown name; getString(0) then throws NotFoundException,
     * which is caught, so the result is null and the TextView shows empty text.
     */
    private String getStringByName(String name) {
        int strName = getResources().getIdentifier(name, "string", getPackageName());
        String string = null;
        try {
            string = getResources().getString(strName);
        } catch (Resources.NotFoundException e) {
            Debug.warn(e);
        }
        return string;
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a closing window.
     */
    private void showErrorDialog(String message) {
        if (errorDialogPending && !BeautyHelpActivity.this.isFinishing()) {
            CommonDialog.show(BeautyHelpActivity.this);
            errorDialogPending = false;
        }
    }

    /**
     * Reads help info from the loader's cache with no network call; an empty or null cache goes
     * straight to the error dialog.
     */
    public void loadCachedHelpInfo() {
        String data = BeautyHelpLoader.getCachedData();
        if (TextUtils.isEmpty(data)) {
            showErrorDialog(getString(R.string.error_network));
        } else {
            // The anonymous TypeToken subclass keeps the generic map type so Gson can build
            // BeautyHelpInfo values rather than plain maps.
            Type type = new TypeToken<HashMap<String, BeautyHelpInfo>>() {
            }.getType();
            Map<String, BeautyHelpInfo> beautyHelpInfoMap = GsonUtils.getGson().fromJson(data, type);
            String versionName = getAppVersionName();
            for (BeautyHelpInfo info : beautyHelpInfoMap.values()) {
                if (DeviceUtils.isVersionMatched(info.getVersionControl(), versionName, info.getMaxVersion(), info.getMinVersion())) {
                    // 把和当前版本匹配的配置解析出来
                    int index = info.getFeature() - 1;
                    // Feature numbers outside 1..14 are ignored: feature 5 writes index 4, while
                    // feature 0 or 15 writes nothing.
                    if (index >= 0 && index < pictureUrls.length) {
                        pictureUrls[index] = info.getPicture();
                    }
                }
            }
            // Rebinds every row so cards already on screen pick up the replaced picture URLs.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the host from the debug flag and the pre-environment flag; only the release, non-pre
     * host gets the device-specific prefix. Results arrive through the loader callback.
     */
    public void requestHelpInfo() {
        String host = "";
        if (DeviceUtils.isDebug()) {
            if (VersionUtils.isPreEnvironment()) {
                host = getString(R.string.beauty_help_url_debug_pre);
            } else {
                host = getString(R.string.beauty_help_url_debug);
            }
        } else {
            if (VersionUtils.isPreEnvironment()) {
                host = getString(R.string.beauty_help_url_not_debug_pre);
            } else {
                host = DeviceUtils.getHostPrefix(this) + getString(R.string.beauty_help_url_not_debug);
            }
        }
        Debug.debug("Domain: " + host);
        BeautyHelpLoader.request(host, new BeautyHelpLoader.HelpInfoCallback() {
            @Override
            public void onSuccess(Map<String, BeautyHelpInfo> map) {
                // The callback may run off the main thread, so updating pictureUrls and notifying
                // the adapter are posted to the UI thread.
                runOnUiThread(() -> {
                    String versionName = getAppVersionName();
                    for (BeautyHelpInfo info : map.values()) {
                        if (DeviceUtils.isVersionMatched(info.getVersionControl(), versionName, info.getMaxVersion(), info.getMinVersion())) {
                            // 把和当前版本匹配的配置解析出来
                            int index = info.getFeature() - 1;
                            if (index >= 0 && index < pictureUrls.length) {
                                pictureUrls[index] = info.getPicture();
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(int code, String msg) {
                // The dialog must also be created on the UI thread.
                runOnUiThread(() -> showErrorDialog(getString(R.string.error_network)));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beauty_help);
        helpType = getIntent().getIntExtra(HELP_TYPE_EXTRA_KEY, HELP_TYPE_2);
        // Must run before either load path, because both call adapter.notifyDataSetChanged and the
        // adapter is created in initViews.
        initViews();
        // 网络类型不为 1 时使用缓存数据，否则请求服务端
        if (1 != NetUtils.getNetworkType(BeautyHelpActivity.this)) {
            loadCachedHelpInfo();
        } else {
            requestHelpInfo();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops the loader when the screen leaves view; nothing restarts it on return, since
        // loading happens only in onCreate.
        BeautyHelpLoader.cancel();
    }

    /**
     * onCreate overwrites this field from the intent, and initViews reads it only once, so calling
     * this afterwards does not move the list.
     */
    public void setHelpType(int helpType) {
        this.helpType = helpType;
    }

    /**
     * Position 0 is a static header (view type 0); positions 1 through 14 are feature cards (view
     * type 1) bound from the activity's arrays.
     */
    public class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private RequestOptions requestOptions;

        public HelpAdapter(Context context) {
            this.context = context;
            // Screen width minus 52 dp; on a 1080 px screen at density 3 that is 1080 - 156 = 924
            // px. The holder uses the same value as its image height.
            int imageWidth = DensityUtils.getScreenWidth() - DensityUtils.dip2px(52f);
            // override with a single size sets both width and height, so Glide decodes a square
            // image that matches the square ImageView.
            this.requestOptions = new RequestOptions()
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.home_banner_loading_bg)
                    .error(R.drawable.home_banner_loading_bg)
                    .fallback(R.drawable.home_banner_loading_bg)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtils.dip2px(10f)))
                    .override(imageWidth);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Relies on getItemViewType returning 1 for every card row and 0 only for the header.
            if (viewType == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.beauty_help_item, null);
                return new HelpViewHolder(view);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.beauty_help_strategy_item, null);
                return new StrategyViewHolder(view);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // Rebinding on every attach reissues the image request and texts whenever a card
            // scrolls back into view.
            if (holder instanceof HelpViewHolder) {
                ((HelpViewHolder) holder).bindData(holder.getAdapterPosition() - 1);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Adapter position minus one turns a list row into an array index: row 1 is index 0,
            // row 14 is index 13.
            if (holder instanceof HelpViewHolder) {
                ((HelpViewHolder) holder).bindData(holder.getAdapterPosition() - 1);
            }
        }

        @Override
        public int getItemCount() {
            // One extra row for the header at position 0.
            return helpTypeIds.length + 1;
        }

        /**
         * Header row with no bound data; its content comes entirely from the inflated layout.
         */
        public class StrategyViewHolder extends RecyclerView.ViewHolder {

            public StrategyViewHolder(@NonNull View itemView) {
                super(itemView);
            }

        }

        public class HelpViewHolder extends RecyclerView.ViewHolder {

            private ImageView imageView;
            private TextView titleView;
            private TextView textView;


            public HelpViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.beauty_help_iv);
                titleView = itemView.findViewById(R.id.beauty_help_title_tv);
                textView = itemView.findViewById(R.id.beauty_help_text_tv);
                int imageWidth = DensityUtils.getScreenWidth() - DensityUtils.dip2px(52f);
                // Sets the image height to the same width that the request options use, which
                // keeps each card image square.
                imageView.getLayoutParams().height = imageWidth;
            }

            public void bindData(int position) {
                // The cast holds because the adapter is constructed with the activity itself.
                ImageLoader.with((Activity)context)
                        .load(pictureUrls[position])
                        .apply(requestOptions)
                        .into(new DrawableImageViewTarget(imageView) {

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (TextUtils.isEmpty(pictureUrls[position]) ||
                                        !pictureUrls[position].startsWith("drawable://")) {
                                    showErrorDialog(getString(R.string.error_network));
                                }
                            }
                        });

                // Shows empty text when a resource name cannot be resolved, because
                // getStringByName then returns null.
                titleView.setText(getStringByName(titleKeys[position]));
                textView.setText(getStringByName(tipKeys[position]));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Only the first row is the header.
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * At or above the first visible row, scrollToPosition brings the target into view. Inside the
     * visible range, it scrolls by the child's top so the row aligns with the top edge: first 2,
     * last 5, target 4 uses child index 2. Below the visible range, scrollToPosition again brings
     * it into view.
     */
    public static void scrollToItem(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            recyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = recyclerView.getChildAt(position - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
