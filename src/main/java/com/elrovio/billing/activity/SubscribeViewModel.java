/*
 * Drives a subscription purchase screen: it works out which discount tier the user belongs to,
 * asks Google Play billing for that tier's monthly and yearly prices, and starts purchases and
 * restores. setAutoRestore must be called first, because it creates the billing helper and
 * listener that later calls use. It then reads the stored subscription, or watches the billing
 * purchase list. From there it either marks the user subscribed or picks a tier from remote or
 * local rules. publishUserType leads through applyUserType and loadProductIds to a price query,
 * whose callback builds the SubPriceInfo that purchase() needs. All results reach the UI through
 * LiveData fields, mostly via postValue so background callbacks can publish.
 */
package com.elrovio.billing.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.camera.settings.EffectInstallChecker;
import app.camera.settings.SubscribeStore;
import app.context.AppContextHolder;
import app.net.ApiClient;
import app.net.ResponseListener;
import app.net.api.SubscribeApi;
import app.ui.widget.toast.ToastUtil;

import com.elrovio.beautyplus.R;
import com.elrovio.billing.SubUserType;
import com.elrovio.billing.bean.SubConfigInfo;
import com.elrovio.billing.bean.SubPriceInfo;
import com.elrovio.billing.IabManager;
import com.elrovio.billing.sync.SubscriptionService;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.elrovio.util.ResourceUtils;
import com.elrovio.util.SubscriptionUtils;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.ThreadUtil;
import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.global.billing.purchase.data.SubsPurchase;
import com.renvozo.library.util.Debug.Debug;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also registered as a LifecycleObserver, though it declares no lifecycle-annotated methods;
 * billing cleanup happens only when disposeBilling is called.
 */
public class SubscribeViewModel extends AndroidViewModel implements LifecycleObserver {
    //正则表达式
    private static final String PRICE_REGEX = "(\\d+\\.\\d+)|(\\d+)";
    /**
     * 当无法获取订阅价格时显示的占位标识
     */
    private static final String EMPTY_PRICE_MARK = "---";
    /**
     * Plan codes: 0 and 1 are named here, and 2 is the yearly plan, as purchaseYearly and the
     * default values of planType and purchasePlan use it.
     */
    static final int PLAN_NONE = 0;
    /*月订阅*/
    static final int PLAN_MONTH = 1;
    /**
     * 新用户折扣有效时长（3天）
     */
    private static final long DISCOUNT_WINDOW_MS = DeviceUtils.isTestEnvironment() ? 10 * 1000 * 60 : 3 * 24 * 60 * 60 * 1000;

    /**
     * 当前订阅方案
     */
    private int planType = 2;
    /**
     * 月订阅产品id
     */
    private String monthlyProductId;
    /**
     * 年订阅产品id
     */
    private String yearlyProductId;

    /**
     * Plan of the last purchase click, read by trackPurchaseSuccess to report "year" for 2 and
     * "month" otherwise; planType instead picks the branch in purchase().
     */
    private int purchasePlan = 2;

    /**
     * Discount factors from the remote config; -1 means none, so onPurchaseResult skips the
     * discount fields when the value is below zero.
     */
    private float monthlyDiscount = -1;
    private float yearlyDiscount = -1;

    /**
     * Analytics origin tag sent with every purchase event; setSource never replaces it with an
     * empty value.
     */
    private String source = "";

    /**
     * Turns false only in onSetupFailed, after which isBillingAvailable blocks purchase() and
     * restorePurchases().
     */
    private boolean billingReady = true;
    /**
     * 是否已发起购买
     */
    private boolean purchaseStarted = false;

    private List<Integer> posterResIds = new ArrayList<>();
    private MutableLiveData<List<Integer>> posterIdsLiveData = new MutableLiveData<>();
    private MutableLiveData<SubPriceInfo> subPriceLiveData = new MutableLiveData<>();
    private MutableLiveData<String> toastLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> purchaseStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> subscribedLiveData = new MutableLiveData<>();
    private MutableLiveData<SubConfigInfo.ConfigData> configLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * Enum constant holding the current tier. Setters such as setDiscountDeadLine store data on
     * the shared constant itself, so every holder of that constant sees the same values.
     */
    private SubUserType userType = SubUserType.USER_TYPE_NORMAL;

    //查询购买的价格信息
    private SubPriceInfo subPriceInfo;
    //购买方式
    private GmsManager mPurchaseHelper;
    /**
     * Kept so disposeBilling can unregister the same instance that registerBillingCallback
     * registered.
     */
    private IabManager.IabListener purchaseListener;
    //自动恢复购买标记
    private boolean autoRestore = false;
    /**
     * Registered with observeForever, which does not stop on its own, so disposeBilling removes it
     * explicitly.
     */
    private Observer<List<MTGPurchase>> purchasesObserver;
    /**
     * Set by handleOrders before any tier is chosen; initLocalUserType reads it to choose
     * USER_TYPE_DISCOUNT.
     */
    private boolean hasOneTimePurchase = false;
    /**
     * The first alternative of PRICE_REGEX takes a decimal such as "12.99"; otherwise the second
     * takes a run of digits. In "1,299.00" the match is only "1", which is why callers strip
     * commas first.
     */
    private Pattern pricePattern = Pattern.compile(PRICE_REGEX);

    public SubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    private void refreshOnMainThread() {
        // myLooper() is null on threads without a Looper, so this check is false there and the
        // work is posted to the UI thread instead.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            applyUserType();
        } else {
            ThreadUtil.runOnUiThread(this::applyUserType);
        }
    }

    /**
     * Local tier rules, in priority order: festival discount, then any one-time purchase, then the
     * new-user window measured from the stored start time.
     */
    private void initLocalUserType() {
        if (SubscribeStore.isFestivalDiscount()) {
            userType = SubUserType.USER_TYPE_FEAST_DISCOUNT;
        } else if (hasOneTimePurchase) {
            userType = SubUserType.USER_TYPE_DISCOUNT;
        } else {
            //设置开关为打开状态
            SubscribeStore.setSubSwitch(getApplication(), true);
            long startTime = SubscribeStore.getDiscountStartTime(getApplication());
            if (startTime > 0) {
                // The window is 600,000 ms (10 minutes) in a test environment and 259,200,000 ms
                // (3 days) otherwise. A start of T ms is therefore valid until T + 259,200,000 on
                // the device clock.
                long discountEndTime = startTime + DISCOUNT_WINDOW_MS;
                //和本地系统时间比较
                if (System.currentTimeMillis() < discountEndTime) {
                    userType = SubUserType.USER_TYPE_NEW_DISCOUNT;
                    userType.setDiscountDeadLine(discountEndTime);
                } else {
                    userType = SubUserType.USER_TYPE_NORMAL;
                    // Storing -1 makes later calls skip the window check and fall straight to the
                    // normal tier.
                    SubscribeStore.setDiscountStartTime(getApplication(), -1);
                }
            } else {
                userType = SubUserType.USER_TYPE_NORMAL;
            }
        }
        // Publishing also triggers the product price query through refreshOnMainThread.
        publishUserType();
    }

    private void registerBillingCallback() {
        // Fetches the shared billing helper; purchase, restore and dispose calls all use this
        // reference, so they need this method to have run.
        mPurchaseHelper = GmsManager.Companion.getInstance();
        purchaseListener = new IabManager.IabListener() {
            // Builds the price model once the billing query succeeds (code 1 with a non-empty
            // map). It looks prices up by the product ids chosen in loadProductIds, so those ids
            // must be set before the query.
            @Override
            public void onPurchaseResult(int resultCode, Map<String, String> productDetails) {
                Debug.h(SubscriptionUtils.TAG, "查询价格回调：" + resultCode);
                if (resultCode == 1 && productDetails != null && !productDetails.isEmpty()) {
                    String monthlyPrice = productDetails.get(monthlyProductId);
                    String yearlyPrice = productDetails.get(yearlyProductId);
                    SubPriceInfo.Builder builder = new SubPriceInfo.Builder()
                            .setUserType(userType)
                            .setMonthlyPrice(monthlyPrice)
                            .setYearlyPrice(yearlyPrice);
                    // Full-price entries are read only when neither current id is already the
                    // full-price product; loadProductIds adds the full-price ids to the query for
                    // the fixed discount tiers.
                    if (!"com.elrovio.beautyplus.subscribtion.1month.fullprice".equals(monthlyProductId)
                            && !"com.elrovio.beautyplus.subscribtion.1year.fullprice".equals(yearlyProductId)) {
                        builder.setMonthlyFullPrice(productDetails.get("com.elrovio.beautyplus.subscribtion.1month.fullprice"))
                                .setYearlyFullPrice(productDetails.get("com.elrovio.beautyplus.subscribtion.1year.fullprice"));
                    }
                    if (monthlyDiscount >= 0) {
                        // A factor of 0.75 gives (int)(75.0) = 75, shown as "75%".
                        builder.setMonthlyDiscount((int) (monthlyDiscount * 100) + "%");
                        String dailyMonthlyPrice = formatDailyPrice(monthlyPrice, monthlyDiscount);
                        // When a discount exists, this replaces any full price set above with the
                        // current price divided by the discount factor. For example, "$7.49" at
                        // 0.75 becomes "$9.99".
                        builder.setMonthlyFullPrice(dailyMonthlyPrice);
                    }

                    if (yearlyDiscount >= 0) {
                        builder.setYearlyDiscount((int) (yearlyDiscount * 100) + "%");
                        builder.setYearlyDiscountValue((int) (yearlyDiscount * 100));
                        String dailyYearlyPrice = formatDailyPrice(yearlyPrice, yearlyDiscount);
                        builder.setYearlyFullPrice(dailyYearlyPrice);
                    }

                    subPriceInfo = builder.build();
                    // Kept in subPriceInfo as well, because purchase() refuses to start until a
                    // price model exists and trackPurchaseSuccess reads revenue from it.
                    subPriceLiveData.postValue(subPriceInfo);
                }
            }

            @Override
            public void onConnected() {
            }

            public void onSetupFailed() {
                Debug.h(SubscriptionUtils.TAG, "GoogleService建立失败");
                // Setup failure disables purchase and restore for the rest of this view model's
                // life, since nothing sets the flag back to true.
                billingReady = false;
                toastLiveData.postValue(getApplication().getString(R.string.google_play_setup_failure));
            }

            // Restore result callback: 1 means purchases were restored, 4 means there was nothing
            // to restore, and 6 is reported as a network error.
            @Override
            public void onError2(int resultCode) {
                Debug.h(SubscriptionUtils.TAG, "恢复购买回调：" + resultCode);
                // Hides the spinner that restorePurchases turned on, whatever the code.
                loadingLiveData.postValue(false);
                switch (resultCode) {
                    case 0:
                        purchaseStateLiveData.postValue(0);
                    case 6:
                        toastLiveData.postValue(ResourceUtils.getString(R.string.web_net_error));
                        break;
                    case 1:
                        toastLiveData.postValue(getApplication().getString(R.string.purchases_restored));
                        break;
                    case 4:
                        //没有可恢复的内容
                        toastLiveData.postValue(getApplication().getString(R.string.restore_purchases_null_tip));
                        break;
                    default:
                        break;
                }
            }

            // Purchase flow result: 1 success, 0 failure, 3 user cancel, 2 already owned, 6
            // network error.
            @Override
            public void onStatusChanged(int purchaseResultCode, int productType) {
                Debug.h(SubscriptionUtils.TAG, "购买回调：" + purchaseResultCode);
                switch (purchaseResultCode) {
                    case 1:
                        Debug.h(SubscriptionUtils.TAG, "订阅购买成功");
                        // Success moves the user to the subscriber tier and posts
                        // subscribedLiveData true.
                        markSubscribed(true);
                        if (!autoRestore) {
                            //自动恢复购买流程不统计
                            trackPurchaseSuccess();
                        }
                        break;
                    case 0:
                        Debug.h(SubscriptionUtils.TAG, "订阅购买失败");
                        toastLiveData.postValue(getApplication().getString(R.string.purchasing_failure));
                        break;
                    case 3:
                        Debug.h(SubscriptionUtils.TAG, "订阅购买取消");
                        break;

                    case 6:
                        // Shown directly through ToastUtil rather than through toastLiveData,
                        // unlike the other failure messages.
                        ToastUtil.showToast(R.string.web_net_error);
                        break;
                    case 2:
                        //已经有这个订阅了
                        Debug.h(SubscriptionUtils.TAG, "订阅已购买");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSkuQueryResult(int resultCode, List<String> acknowledgePurchaseList) {

            }
        };
        // Without this registration, none of the price, restore or purchase callbacks above reach
        // this view model.
        mPurchaseHelper.registerGmsManagerListener(purchaseListener);
    }

    /**
     * 订阅状态校验
     */
    private void observeOrders() {
        // A locally stored subscription skips the billing purchase list entirely; otherwise the
        // tier is decided once the purchase LiveData emits.
        if (SubscribeStore.isSubscribed()) {
            initSubscribedUserType();
        } else {
            purchasesObserver = new Observer<List<MTGPurchase>>() {
                @Override
                public void onChanged(List<MTGPurchase> orders) {
                    List<String> oneTimePurchaseList = new ArrayList<>();
                    List<String> subPurchaseList = new ArrayList<>();
                    Debug.b(SubscriptionUtils.TAG, "initUserType: ");
                    // An empty or missing list still goes through handleOrders, so the user gets a
                    // tier from the remote or local rules.
                    if (orders == null || orders.size() <= 0) {
                        Debug.b(SubscriptionUtils.TAG, "Orders size : -1");
                        handleOrders(null, null, null);
                        return;
                    }
                    Debug.b(SubscriptionUtils.TAG, "Orders size : " + orders.size());

                    MTGPurchase latestPurchase = null;
                    for (MTGPurchase order : orders) {
                        // Payment type 1 marks a subscription; every other value is treated as a
                        // one-time purchase.
                        if (order.getPaymentType() == 1) {
                            //遍历orders 找出订阅商品
                            subPurchaseList.add(order.getProductId());
                            // Strict greater-than keeps the first of several orders with equal
                            // purchase times.
                            if (latestPurchase == null
                                    || order.getPurchaseTime() > latestPurchase.getPurchaseTime()) {
                                //过滤出purchaseTime最大的商品信息
                                latestPurchase = order;
                            }
                        } else {
                            //遍历orders 找出买断商品
                            oneTimePurchaseList.add(order.getProductId());
                        }
                    }
                    handleOrders(oneTimePurchaseList, subPurchaseList, latestPurchase);
                }
            };
            GmsManager.Companion.getInstance().getPurchaseData().observeForever(purchasesObserver);
        }
    }

    private boolean isBillingAvailable() {
        // Both conditions are needed: the helper exists only after setAutoRestore, and
        // billingReady drops on setup failure.
        return mPurchaseHelper != null && billingReady;
    }


    /**
     * Logs the purchase event with source and plan, then a revenue event whose value comes from
     * formatPrice on the matching price with commas removed.
     */
    private void trackPurchaseSuccess() {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("来源", source);
        map.put("plan", purchasePlan == 2 ? "year" : "month");
        MtAnalyticsAgent.logEvent("vip_purchased", map);

        //AF统计
        try {
            if (purchasePlan == 2) {
                Map<String, Object> eventValue = new HashMap<>(1);
                // Commas are stripped so that extractPriceNumber reads "1,299.00" as 1299.00
                // instead of 1.
                eventValue.put("AFEventParamRevenue", formatPrice(subPriceInfo.getYearlyPrice().replaceAll(",", ""), true));
                AppsFlyerController.trackEventWithParams(AppContextHolder.getContext(), "subscription_year", eventValue);
            } else {
                Map<String, Object> eventValue = new HashMap<>(1);
                eventValue.put("AFEventParamRevenue", formatPrice(subPriceInfo.getMonthlyPrice().replaceAll(",", ""), false));
                AppsFlyerController.trackEventWithParams(AppContextHolder.getContext(), "subscription_month", eventValue);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取线上订阅配置，失败或无效时使用本地订阅配置。
     */
    private void fetchRemoteConfig() {
        // Asks the server for the subscription config. Depending on the config check it uses
        // either the local tier rules or the remote product ids and discounts; a request failure
        // always uses the local rules.
        SubscriptionService.fetchSubsConfigAsync(new SubscriptionService.ConfigCallback() {
            @Override
            public void onSuccess(SubConfigInfo config) {
                if (SubscriptionUtils.isSubConfigValid(config)) {   //配置无效，使用本地订阅配置。
                    Debug.h(SubscriptionUtils.TAG, "获取订阅后台数据成功，但配置信息无效，使用本地订阅配置");
                    initLocalUserType();
                } else {     //配置有效，使用线上配置。
                    Debug.h(SubscriptionUtils.TAG, "获取订阅后台数据成功，且配置信息有效，使用线上订阅配置");
                    // The tier is set before applyRemoteConfig, so the publish inside it queries
                    // the products for the online tier.
                    userType = SubUserType.USER_TYPE_ONLINE_DISCOUNT;
                    applyRemoteConfig(config);
                }
            }

            /**
             * 获取配置失败，使用本地配置
             */
            @Override
            public void onFailure() {
                Debug.h(SubscriptionUtils.TAG, "获取订阅后台数据失败，使用本地订阅配置");
                initLocalUserType();
            }
        });
    }

    /**
     * 按已订阅商品初始化已订阅用户的类型
     */
    private void initSubscribedUserType() {
        // Rebuilds the tier of an existing subscriber from the stored product id. The tier before
        // subscribing is kept, so price queries target the products the user actually bought.
        SubUserType subType = mapProductToUserType(SubscribeStore.getSubProductId());
        userType = SubUserType.USER_TYPE_SUBSCRIBER;
        userType.setUserTypeBeforeSubscribed(subType);
        //根据订阅商品判断订阅类型。
        if (subType == SubUserType.USER_TYPE_ONLINE_DISCOUNT) {
            Debug.h(SubscriptionUtils.TAG, "已订阅用户类型：线上优惠用户");
            // Remote product ids are not stored locally, so for online-discount subscribers the
            // config is fetched again to restore them before publishing.
            SubscriptionService.fetchSubsConfigAsync(new SubscriptionService.ConfigCallback() {
                @Override
                public void onSuccess(SubConfigInfo config) {
                    if (SubscriptionUtils.isSubConfigValid(config)) {   //配置无效，使用本地订阅配置。
                        Debug.h(SubscriptionUtils.TAG, "（已订阅状态）获取订阅后台数据成功，但配置信息无效，使用本地订阅配置");
                        publishUserType();
                    } else {     //配置有效，使用线上配置。
                        Debug.h(SubscriptionUtils.TAG, "（已订阅状态）获取订阅后台数据成功，且配置信息有效，使用线上订阅配置");
                        applyRemoteConfig(config);
                    }
                }

                @Override
                public void onFailure() {
                    Debug.h(SubscriptionUtils.TAG, "（已订阅状态）获取订阅后台数据失败，使用本地订阅配置");
                    publishUserType();
                }
            });
        } else {
            Debug.h(SubscriptionUtils.TAG, "已订阅用户类型：非线上优惠用户");
            publishUserType();
        }
    }

    /**
     * 更新用户类型。
     */
    private void publishUserType() {
        // Observers get the tier first; the product query for that tier follows on the main
        // thread.
        userTypeLiveData.postValue(userType);
        refreshOnMainThread();
    }

    /**
     * 根据用户类型设置对应的订阅商品id
     */
    private void applyUserType() {
        // Subscribers are priced by their pre-subscription tier; every other tier is priced as
        // itself.
        if (userType == SubUserType.USER_TYPE_SUBSCRIBER) {
            loadProductIds(userType.getUserTypeBeforeSubscribed());
        } else {
            loadProductIds(userType);
        }
    }

    public void restorePurchases() {
        if (isBillingAvailable()) {
            // The spinner stays on until onError2 reports the restore result.
            loadingLiveData.postValue(true);
            mPurchaseHelper.restorePurchases(AppContextHolder.getContext());
        } else {
            toastLiveData.postValue(getApplication().getString(R.string.purchase_restore_failed));
        }
    }

    public void purchaseYearly(Activity activity) {
        // Recording the plan first lets a later success callback report it in analytics.
        purchasePlan = 2;
        mPurchaseHelper.subscribe(activity, yearlyProductId, 0);
        Map<String, String> map = new HashMap<>(4);
        map.put("来源", source);
        map.put("plan", "year");
        MtAnalyticsAgent.logEvent("vip_purchase_clk", map);
    }

    public String getSource() {
        return source;
    }

    MutableLiveData<List<Integer>> getPosterIdsLiveData() {
        return posterIdsLiveData;
    }

    void setPlanType(int planType) {
        // Keeps the purchase branch and the analytics plan in step when the user picks a plan in
        // the UI.
        this.planType = planType;
        this.purchasePlan = planType;
    }

    public int getPlanType() {
        return planType;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getSubscribeStateEvent() {
        return subscribedLiveData;
    }

    public MutableLiveData<SubConfigInfo.ConfigData> getConfigDataEvent() {
        return configLiveData;
    }

    MutableLiveData<String> getToastLiveData() {
        return toastLiveData;
    }

    MutableLiveData<SubUserType> getUserTypeLiveData() {
        return userTypeLiveData;
    }

    private MutableLiveData<SubUserType> userTypeLiveData = new MutableLiveData<>();

    /**
     * 初始化订阅页海报。
     */
    public void loadPosterIds() {
        // Each call appends twelve drawable ids to the same list and posts that list.
        posterResIds.add(R.drawable.subscribe_celestial);
        posterResIds.add(R.drawable.subscribe_element);
        posterResIds.add(R.drawable.subscribe_firm);
        posterResIds.add(R.drawable.subscribe_primary);
        posterResIds.add(R.drawable.subscribe_aquarelle);
        posterResIds.add(R.drawable.subscribe_rouge);
        posterResIds.add(R.drawable.subscribe_film_leak);
        posterResIds.add(R.drawable.subscribe_pulse);
        posterResIds.add(R.drawable.subscribe_lens);
        posterResIds.add(R.drawable.subscribe_canvas);
        posterResIds.add(R.drawable.subscribe_retro);
        posterResIds.add(R.drawable.subscribe_relight);
        getPosterIdsLiveData().postValue(posterResIds);
    }

    public boolean isPurchaseStarted() {
        return purchaseStarted;
    }

    public void subscribeLoginEvent() {
        // Asks the server whether the account is unlocked. True marks the user subscribed and
        // refreshes prices; false or an error falls back to fetching the remote config.
        ApiClient.getService(SubscribeApi.class).manualUnlock(new ResponseListener<Boolean>() {
            @Override
            public void onSuccess(Boolean succeeded) {
                if (succeeded) {
                    markSubscribed(false);
                    // The refresh queries prices for the pre-subscription tier that markSubscribed
                    // recorded.
                    refreshOnMainThread();
                } else {
                    fetchRemoteConfig();
                    EffectInstallChecker.setInstallStates((SparseArray) null);
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                toastLiveData.postValue(getApplication().getString(R.string.failed_to_load));
                fetchRemoteConfig();
            }
        });
    }

    /**
     * 销毁计费相关引用
     */
    public void disposeBilling() {
        // Requires setAutoRestore to have run first, because mPurchaseHelper is only set there.
        mPurchaseHelper.removeGmsManagerListener(purchaseListener);
        mPurchaseHelper.loadConfig();
        // The observer exists only when observeOrders found no stored subscription.
        if (purchasesObserver != null) {
            mPurchaseHelper.getPurchaseData()
                    .removeObserver(purchasesObserver);
        }
    }

    /**
     * 切分价格数字（去掉逗号）与其前面的货币符号
     */
    private String[] splitPriceAndSymbol(@NonNull String price) {
        // Returns the number with commas removed and the text before the first digit. For example,
        // "$1,299.00" gives {"1299.00", "$"}; "1" is found in the original text, and everything
        // before it is "$". It returns null when there are no digits, and a symbol written after
        // the number gives an empty prefix.
        String noCommaPrice = price.replace(",", "");
        String[] result = null;
        try {
            Matcher matcher = pricePattern.matcher(price);
            Matcher matcher2 = pricePattern.matcher(noCommaPrice);
            if (matcher.find() && matcher2.find()) {
                result = new String[2];
                result[0] = matcher2.group();
                result[1] = price.substring(0, price.indexOf(matcher.group()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Entry point: this flag decides whether a user with no subscription record is checked against
     * the server, and whether a success callback is tracked.
     */
    public void setAutoRestore(boolean autoRestore) {
        this.autoRestore = autoRestore;
        registerBillingCallback();
        observeOrders();
    }

    public MutableLiveData<SubPriceInfo> getPriceInfoEvent() {
        return subPriceLiveData;
    }

    public void purchaseMonthly(Activity activity) {
        // Unlike purchase(), this does not check whether billing or prices are ready.
        purchasePlan = PLAN_MONTH;
        mPurchaseHelper.subscribe(activity, monthlyProductId, 0);
        Map<String, String> map = new HashMap<>(4);
        map.put("来源", source);
        map.put("plan", "month");
        MtAnalyticsAgent.logEvent("vip_purchase_clk", map);
    }

    /**
     * 订阅订单初始化
     *
     * @param oneTimePurchaseList
     * @param subPurchaseList
     * @param latestPurchase
     */
    private void handleOrders(List<String> oneTimePurchaseList, List<String> subPurchaseList, MTGPurchase latestPurchase) {
        // Also clears the flag when the list is null, which is the case for an empty order list.
        hasOneTimePurchase = oneTimePurchaseList != null && !oneTimePurchaseList.isEmpty();
        if (latestPurchase != null && latestPurchase instanceof SubsPurchase) {
            SubsPurchase purchase = (SubsPurchase) latestPurchase;
            // The expiry is saved here from the latest subscription order, before the branch
            // below.
            SubscribeStore.setSubExpiryTime(AppContextHolder.getContext(), purchase.getExpireTimeMs());
        }
        if (subPurchaseList != null && !subPurchaseList.isEmpty()
                && latestPurchase != null) {
            //有订阅商品
            handleSubscriptionPurchase(latestPurchase);
        } else if (autoRestore) {
            // With auto-restore, a user with no subscription record is first checked against the
            // server unlock.
            subscribeLoginEvent();
        } else {
            //无订阅购买记录。
            fetchRemoteConfig();
        }
    }

    private void markSubscribed(boolean choosy) {
        previousUserType = userType;
        userType = SubUserType.USER_TYPE_SUBSCRIBER;
        // Works out the tier before subscribing from the product id stored in SubscribeStore, so
        // that id should be saved before this call, as handleSubscriptionPurchase does.
        userType.setUserTypeBeforeSubscribed(mapProductToUserType(SubscribeStore.getSubProductId()));
        userTypeLiveData.postValue(userType);
        subscribedLiveData.postValue(true);
    }

    /**
     * Tier just before markSubscribed ran; formatPrice uses it to pick fallback amounts.
     */
    private SubUserType previousUserType;

    /**
     * 格式化月度或者年度的Google支付价格
     *
     * @param price  获取的Google价格
     * @param yearly 是否年度
     * @return 换算后的价格。
     */
    private String formatPrice(String price, boolean yearly) {
        // Extracts the number and divides it by a fixed divisor chosen by the price's leading
        // letters. For example, "JP500" gives 500 / 111.60 = 4.48 and "US$4.99" gives "4.99".
        // Other prefixes return fixed amounts chosen by previousUserType and the yearly flag.
        String value = extractPriceNumber(price);
        double originPrice;
        try {
            originPrice = Double.valueOf(value);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            if (price.startsWith("JP")) {
                return decimalFormat.format(originPrice / 111.60);
            } else if (price.startsWith("KR")) {
                return decimalFormat.format(originPrice / 1158.28);
            } else if (price.startsWith("RU")) {
                return decimalFormat.format(originPrice / 64.75);
            } else if (price.startsWith("US")) {
                return decimalFormat.format(originPrice);
            } else if (price.startsWith("IN")) {
                return decimalFormat.format(originPrice / 69.86);

            } else if (price.startsWith("TH")) {
                return decimalFormat.format(originPrice / 31.91);
            } else if (price.startsWith("VN")) {
                return decimalFormat.format(originPrice / 23265.1);
            } else if (price.startsWith("ID")) {
                return decimalFormat.format(originPrice / 14186);

            } else {
                if (previousUserType.equals(SubUserType.USER_TYPE_NEW_DISCOUNT) || previousUserType.equals(SubUserType.USER_TYPE_DISCOUNT)) {
                    if (yearly) {
                        return decimalFormat.format(31.99);
                    } else {
                        return decimalFormat.format(4.99);
                    }
                }
                if (yearly) {
                    return decimalFormat.format(42.99);
                } else {
                    return decimalFormat.format(5.99);
                }
            }
        } catch (Exception e) {
            // A number that fails to parse returns the raw digits; a price with no digits throws
            // from extractPriceNumber, which sits outside this try.
            return value;
        }
    }

    /**
     * 从获取的google价格字符串取出数字部分
     *
     * @param price
     * @return
     */
    private String extractPriceNumber(String price) {
        // Returns the first decimal or integer in the text, so "US$12.99" gives "12.99". group()
        // throws IllegalStateException when find() matched nothing.
        Pattern pattern = Pattern.compile(PRICE_REGEX);
        Matcher matcher = pattern.matcher(price);
        matcher.find();
        return matcher.group();
    }

    private void handleSubscriptionPurchase(MTGPurchase orders) {
        Debug.h(SubscriptionUtils.TAG, "处理订阅记录");
        // The product id is stored before markSubscribed, which reads it back to work out the tier
        // before subscribing.
        SubscribeStore.setSubProductId(orders.getProductId());
        SubscribeStore.setPurchaseToken(orders.getPurchaseToken());
        if (orders instanceof SubsPurchase) {
            long subTimeMs = ((SubsPurchase) orders).getExpireTimeMs();
            // A non-positive expiry from the order leaves the stored expiry unchanged;
            // non-subscription orders store -1.
            if (subTimeMs > 0) {
                SubscribeStore.setSubExpiryTime(AppContextHolder.getContext(), subTimeMs);
            }
        } else {
            SubscribeStore.setSubExpiryTime(AppContextHolder.getContext(), -1);
        }
        markSubscribed(false);
        refreshOnMainThread();
    }

    /**
     * 购买状态
     *
     * @return
     */
    MutableLiveData<Integer> getPurchaseState() {
        return purchaseStateLiveData;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 设置配置
     *
     * @param configInfo
     */
    private void applyRemoteConfig(SubConfigInfo configInfo) {
        // Copies the remote product ids and discount factors into fields before publishing,
        // because loadProductIds keeps non-empty ids for the online tier and onPurchaseResult
        // applies these discounts.
        SubConfigInfo.ConfigData configData = configInfo.getConfigData();
        SubscribeStore.setCornerMarkerCircle(configData.getCornerMarkerCircle());
        SubscribeStore.setCornerMarkerSquare(configData.getCornerMarkerSquare());

        SubConfigInfo.ConfigData.Monthly monthly = configData.getMonthly();
        SubConfigInfo.ConfigData.Annually annually = configData.getAnnually();
        monthlyProductId = monthly.getProductId();
        monthlyDiscount = monthly.getDiscount();

        yearlyProductId = annually.getProductId();
        yearlyDiscount = annually.getDiscount();

        configLiveData.postValue(configData);
        publishUserType();
    }

    /**
     * 将谷歌商品映射为用户类型。
     *
     * @param product 谷歌商品
     * @return 用户类型
     */
    private SubUserType mapProductToUserType(String product) {
        // Any id not listed, including a remote config product, maps to the online-discount tier.
        switch (product) {
            case "com.elrovio.beautyplus.subscribtion.1month.festival":
            case "com.elrovio.beautyplus.subscribtion.1year.festival":
                return SubUserType.USER_TYPE_FEAST_DISCOUNT;
            case "com.elrovio.beautyplus.subscribtion.1month.25discount.new.users":
            case "com.elrovio.beautyplus.subscribtion.1year.25discount.new.users":
                return SubUserType.USER_TYPE_NEW_DISCOUNT;
            case "com.elrovio.beautyplus.subscribtion.1month.25discount":
            case "com.elrovio.beautyplus.subscribtion.1year.25discount":
                return SubUserType.USER_TYPE_DISCOUNT;
            case "com.elrovio.beautyplus.subscribtion.1month.fullprice":
            case "com.elrovio.beautyplus.subscribtion.1year.fullprice":
                return SubUserType.USER_TYPE_NORMAL;
            default:
                return SubUserType.USER_TYPE_ONLINE_DISCOUNT;
        }
    }

    /**
     * 保留两位小数格式化价格。
     *
     * @param price 价格。
     * @return 格式化后的价格。
     */
    private String formatPriceValue(float price) {
        // Always two decimals with at least one integer digit, so 0.433 becomes "0.43".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(price);
    }

    /**
     * 按照用户类型设置要请求的订阅类型。
     */
    private void loadProductIds(SubUserType type) {
        // Builds the query list. The fixed discount tiers also query both full-price products so
        // the full price can be shown, and the tier's own monthly and yearly ids are always
        // appended last.
        List<String> productIds = new ArrayList<>();
        String subYearlyFullPrice = "com.elrovio.beautyplus.subscribtion.1year.fullprice";
        String subMonthlyFullPrice = "com.elrovio.beautyplus.subscribtion.1month.fullprice";
        switch (type) {
            case USER_TYPE_NEW_DISCOUNT:
                monthlyProductId = "com.elrovio.beautyplus.subscribtion.1month.25discount.new.users";
                yearlyProductId = "com.elrovio.beautyplus.subscribtion.1year.25discount.new.users";
                productIds.add(subMonthlyFullPrice);
                productIds.add(subYearlyFullPrice);
                break;
            case USER_TYPE_DISCOUNT:
                monthlyProductId = "com.elrovio.beautyplus.subscribtion.1month.25discount";
                yearlyProductId = "com.elrovio.beautyplus.subscribtion.1year.25discount";
                productIds.add(subMonthlyFullPrice);
                productIds.add(subYearlyFullPrice);
                break;
            case USER_TYPE_FEAST_DISCOUNT:
                monthlyProductId = "com.elrovio.beautyplus.subscribtion.1month.festival";
                yearlyProductId = "com.elrovio.beautyplus.subscribtion.1year.festival";
                productIds.add(subMonthlyFullPrice);
                productIds.add(subYearlyFullPrice);
                break;
            // Normal falls through into the online case; its ids are already non-empty, so they
            // stay full price.
            case USER_TYPE_NORMAL:
                monthlyProductId = subMonthlyFullPrice;
                yearlyProductId = subYearlyFullPrice;
            case USER_TYPE_ONLINE_DISCOUNT:
                // For the online tier, the ids come from applyRemoteConfig or an earlier load,
                // with full price used when they are empty.
                monthlyProductId = TextUtils.isEmpty(monthlyProductId) ? subMonthlyFullPrice : monthlyProductId;
                yearlyProductId = TextUtils.isEmpty(yearlyProductId) ? subYearlyFullPrice : yearlyProductId;
                break;
            // Other tiers keep whatever ids the fields already hold.
            default:
                break;
        }
        productIds.add(monthlyProductId);
        productIds.add(yearlyProductId);
        Debug.h(SubscriptionUtils.TAG, "月商品ID：" + monthlyProductId);
        Debug.h(SubscriptionUtils.TAG, "年商品ID：" + yearlyProductId);
        mPurchaseHelper.querySubscribeProducts(productIds);
    }

    public void purchase(Activity activity) {
        // Purchase needs working billing, a loaded non-empty price model and an activity;
        // otherwise only a failure toast is posted.
        if (!isBillingAvailable() || subPriceInfo == null || subPriceInfo.isPriceEmpty() || activity == null) {
            toastLiveData.postValue(getApplication().getString(R.string.sub_failed_to_purchase));
            return;
        }
        purchaseStarted = true;
        if (planType == 2) {
            purchaseYearly(activity);
        } else {
            // Plans other than 2 do not start billing here; state 1 is posted for the observer to
            // act on.
            purchaseStateLiveData.postValue(1);
        }
    }

    public void setSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        this.source = source;
    }

    /**
     * 设置每天的续费价
     *
     * @param price
     * @param isMonthly
     * @return
     */
    public String formatSubscriptionDuration(String price, boolean isMonthly) {
        // Per-day price: the number is divided by 30 for monthly or 365 for yearly. For example,
        // "$12.99" monthly gives 0.433, shown as "$0.43" plus the per-day suffix. Empty or
        // unparseable input returns the placeholder with the suffix.
        String tip = EMPTY_PRICE_MARK + getApplication().getString(R.string.sub_day);
        if (TextUtils.isEmpty(price)) {
            return tip;
        }
        int days = isMonthly ? 30 : 365;
        try {
            String[] strings = splitPriceAndSymbol(price);
            if (strings != null && strings.length == 2) {
                float originalPrice = Float.parseFloat(strings[0]) / days;
                tip = strings[1] + formatPriceValue(originalPrice) + getApplication().getString(R.string.sub_day);
            }
        } catch (Exception ignored) {
        }
        return tip;
    }

    /**
     * 由当前价格和折扣换算原价。
     *
     * @param price    当前价格。
     * @param discount 折扣。
     * @return 价格除以折扣后的原价。
     */
    public String formatDailyPrice(String price, float discount) {
        // Despite its name, this returns the price divided by the discount factor with its
        // currency prefix, for example "$7.49" at 0.75 gives "$9.99". Empty or unparseable input
        // gives "".
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        String result = "";
        try {
            String[] strings = splitPriceAndSymbol(price);
            if (strings != null && strings.length == 2) {
                float originalPrice = Float.parseFloat(strings[0]) / discount;
                result = strings[1] + formatPriceValue(originalPrice);
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public void setSubscribedLiveData(MutableLiveData<Boolean> subscribedLiveData) {
        // Observers of the previous LiveData stop receiving subscription updates, so callers must
        // observe the object passed in here.
        this.subscribedLiveData = subscribedLiveData;
    }
}
