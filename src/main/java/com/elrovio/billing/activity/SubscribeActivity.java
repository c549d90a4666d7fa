/*
 * Shows monthly and yearly prices and starts purchases, handing every billing step to
 * SubscribeViewModel. onCreate passes the source extra to the view model, registers it as a
 * lifecycle observer, wires the buttons, then observes its LiveData for prices, purchase state,
 * toasts, loading, subscription and poster ids, and finishes with RESULT_OK once subscribed.
 * showPrices hides the loading frames and fills both plans, and showPosters fills a static banner
 * and a horizontal list. onDestroy releases billing through the view model before calling super.
 */
package com.elrovio.billing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.R;
import com.elrovio.billing.bean.SubPriceInfo;

import java.util.List;

/**
 * 订阅页：展示月/年订阅价格（来自商店查询），购买月订阅或年订阅，恢复购买。
 * The result is RESULT_OK only once the subscription has gone through; backing out leaves it canceled.
 * The extra "SubSource" names the entry for the statistics.
 */
public class SubscribeActivity extends AppCompatActivity {

    /**
     * Key of the source string that createIntent puts in the intent and onCreate hands to the view
     * model.
     */
    public static final String EXTRA_SOURCE = "SubSource";

    /**
     * Request code of startForResult; the selfie confirm page resumes its save on RESULT_OK.
     */
    public static final int REQUEST_CODE_SUBSCRIBE = 35;

    /**
     * Shown in place of a monthly or yearly price that is null or empty.
     */
    private static final String EMPTY_PRICE = "---";

    private SubscribeViewModel viewModel;

    /**
     * start, startBySource and a all delegate here, so each opens the page without waiting for a
     * result.
     */
    public static void launch(Activity activity, String source) {
        activity.startActivity(createIntent(activity, source));
    }

    /**
     * startWithCode and startForResult delegate here; the caller receives the outcome in
     * onActivityResult under requestCode.
     */
    public static void launchForResult(Activity activity, int requestCode, String source) {
        activity.startActivityForResult(createIntent(activity, source), requestCode);
    }

    public static void start(Activity activity, String source) {
        launch(activity, source);
    }

    public static void startBySource(Activity activity, String source) {
        launch(activity, source);
    }

    public static void startWithCode(Activity activity, int requestCode, String source) {
        launchForResult(activity, requestCode, source);
    }

    public static void startForResult(Activity activity, String source) {
        launchForResult(activity, REQUEST_CODE_SUBSCRIBE, source);
    }

    /**
     * The selfie confirm banner's entry; its deep link is the source.
     */
    public static void a(Activity activity, String source) {
        launch(activity, source);
    }

    private static Intent createIntent(Activity activity, String source) {
        Intent intent = new Intent(activity, SubscribeActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        // ViewModelProvider keeps the same view model across configuration changes, so the source
        // is set again on each onCreate.
        viewModel = new ViewModelProvider(this).get(SubscribeViewModel.class);
        viewModel.setSource(getIntent().getStringExtra(EXTRA_SOURCE));
        getLifecycle().addObserver(viewModel);

        findViewById(R.id.ibtn_back).setOnClickListener(v -> finish());
        // Each plan row sets the plan type and then calls purchase with this activity; the yearly
        // row passes the literal 2.
        findViewById(R.id.rrl_monthly).setOnClickListener(v -> {
            viewModel.setPlanType(SubscribeViewModel.PLAN_MONTH);
            viewModel.purchase(this);
        });
        findViewById(R.id.rrl_yearly).setOnClickListener(v -> {
            viewModel.setPlanType(2);
            viewModel.purchase(this);
        });
        findViewById(R.id.tv_restore).setOnClickListener(v -> viewModel.restorePurchases());

        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // at least started and stop once it is destroyed.
        viewModel.getPriceInfoEvent().observe(this, this::showPrices);
        viewModel.getPurchaseState().observe(this, state -> {
            // purchase() hands the monthly plan back as state 1.
            if (state != null && state == 1) {
                viewModel.purchaseMonthly(this);
            }
        });
        viewModel.getToastLiveData().observe(this, text -> {
            if (!TextUtils.isEmpty(text)) {
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            }
        });
        // Restore is disabled while loading is true; a null value counts as not loading.
        viewModel.getLoadingLiveData().observe(this, loading ->
                findViewById(R.id.tv_restore).setEnabled(loading == null || !loading));
        // Only a true value ends the page with RESULT_OK; false or null leaves it open.
        viewModel.getSubscribeStateEvent().observe(this, subscribed -> {
            if (subscribed != null && subscribed) {
                setResult(RESULT_OK);
                finish();
            }
        });
        viewModel.getPosterIdsLiveData().observe(this, this::showPosters);

        viewModel.setAutoRestore(false);
        // Poster ids are requested only after every observer above is registered.
        viewModel.loadPosterIds();
    }

    /**
     * Runs for each price update; a null value is ignored, so the loading frames stay visible
     * until real info arrives.
     */
    private void showPrices(SubPriceInfo info) {
        if (info == null) {
            return;
        }
        findViewById(R.id.fl_monthly_loading).setVisibility(View.GONE);
        findViewById(R.id.fl_yearly_loading).setVisibility(View.GONE);
        setPrice(R.id.tv_month_price, info.getMonthlyPrice());
        setPrice(R.id.tv_year_price, info.getYearlyPrice());
        // The second argument is true for the monthly price and false for the yearly one.
        setText(R.id.tv_month_day_price, viewModel.formatSubscriptionDuration(info.getMonthlyPrice(), true));
        setText(R.id.tv_year_day_price, viewModel.formatSubscriptionDuration(info.getYearlyPrice(), false));
        setFullPrice(R.id.tv_month_discount_price, info.getMonthlyFullPrice());
        setFullPrice(R.id.tv_year_discount_price, info.getYearlyFullPrice());
        setTip(R.id.rtv_discount_monthly_tips, info.getMonthlyDiscount());
        setTip(R.id.rtv_discount_yearly_tips, info.getYearlyDiscount());
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void setPrice(int id, String price) {
        setText(id, TextUtils.isEmpty(price) ? EMPTY_PRICE : price);
    }

    /**
     * The full price is shown struck through, and only when it is known.
     */
    private void setFullPrice(int id, String price) {
        TextView view = findViewById(id);
        view.setVisibility(TextUtils.isEmpty(price) ? View.GONE : View.VISIBLE);
        view.setText(price);
        // The strike-through flag is OR-ed into the current paint flags, so any other flags on the
        // view are kept.
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void setTip(int id, String discount) {
        TextView view = findViewById(id);
        view.setVisibility(TextUtils.isEmpty(discount) ? View.GONE : View.VISIBLE);
        view.setText(discount);
    }

    /**
     * A null or empty list changes nothing; otherwise the first id goes to the static banner and
     * the whole list goes to the pager.
     */
    private void showPosters(List<Integer> posterIds) {
        if (posterIds == null || posterIds.isEmpty()) {
            return;
        }
        ((ImageView) findViewById(R.id.iv_common_banner)).setImageResource(posterIds.get(0));
        View banner = findViewById(R.id.vp_banner);
        // The pager is filled only if the view under vp_banner is a RecyclerView; any other view
        // type is left as it is.
        if (banner instanceof RecyclerView) {
            RecyclerView pager = (RecyclerView) banner;
            pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            pager.setAdapter(new PosterAdapter(posterIds));
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.disposeBilling();
        super.onDestroy();
    }

    /**
     * Binds one full-size, center-cropped ImageView per drawable id, in list order.
     */
    private static class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Integer> posterIds;

        PosterAdapter(List<Integer> posterIds) {
            this.posterIds = posterIds;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(posterIds.get(position));
        }

        @Override
        public int getItemCount() {
            return posterIds.size();
        }
    }
}
