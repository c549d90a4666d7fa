/*
 * Acts as the store facade: it builds the list-page and pay-page addresses for the live or sandbox
 * web host, keeps two in-memory ID sets, and forwards purchase, verification and product queries
 * to a Platform2 implementation loaded by class name. consumedIds is filled from outside through
 * addIps, setIpList and finished incentive videos, and getIpList reads it back as a copy.
 * materialIds is rebuilt by requestIps from the platform's product IDs plus a StoreApi lookup, and
 * it grows after each finished purchase. Network lookups run in the background through
 * TaskExecutor, and their results are posted back to the main thread. The platform field is only
 * set in the constructor, so every delegating method relies on construction having completed.
 */
package com.renvozo.ipstore.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.ipstore.IpHostManager;
import com.renvozo.ipstore.IpStore;
import com.renvozo.ipstore.IpStoreWebHandler;
import com.renvozo.ipstore.R;
import com.renvozo.ipstore.core.models.MaterialBean;
import com.renvozo.ipstore.core.models.ProductBean;
import com.renvozo.ipstore.core.models.ProductListBean;
import com.renvozo.ipstore.net.StoreApi;
import com.renvozo.ipstore.utils.Logger;
import com.elrovio.util.TaskExecutor;
import com.renvozo.ipstore.web.IPStoreInternalWebViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 本类实现了 IP 商店的所有操作
 */
public class StoreManager implements IpHostManager, Platform2 {
    /**
     * 线上 Web 地址
     */
    final private static String WEB_URL = "https://web.store.example";

    /**
     * 测试 Web 地址
     */
    final private static String PRE_WEB_URL = "https://web-pre.store.example";

    /**
     * Web 地址
     */
    private String webUrl;

    /**
     * 支付页面地址
     */
    private String payUrl;

    /**
     * 已消耗产品 ID.
     */
    private Set<String> consumedIds;

    /**
     * 可用产品 ID.
     */
    private Set<String> materialIds;

    /**
     * 平台接口
     */
    private Platform2 platform;

    /**
     * 构造函数.
     *
     * @param sandbox    是否为测试环境.
     * @param useGoogle  是否使用Google Play平台付款
     * @param sandboxUrl 测试地址
     */
    public StoreManager(boolean sandbox, boolean useGoogle, String sandboxUrl) {
        // In sandbox mode a blank or null sandboxUrl falls back to the built-in test host;
        // otherwise the given address is used as is. For example, a sandboxUrl of "h" gives webUrl
        // "h/#/" and payUrl "h/#/pay".
        if (sandbox) {
            webUrl = TextUtils.isEmpty(sandboxUrl) ? PRE_WEB_URL + "/#/" : sandboxUrl + "/#/";
            payUrl = TextUtils.isEmpty(sandboxUrl) ? PRE_WEB_URL + "/#/pay" : sandboxUrl + "/#/pay";
        } else {
            webUrl = WEB_URL + "/#/";
            payUrl = WEB_URL + "/#/pay";
        }
        // Both sets start empty, and being sets they store a repeated ID only once; the capacity
        // of 20 is only a sizing hint.
        consumedIds = new HashSet<>(20);
        materialIds = new HashSet<>(20);
        // Reflection failures, and a failed cast, are rethrown unchecked, so a missing or
        // incompatible platform class makes construction itself fail rather than leaving platform
        // null.
        try {
            initPlatform(useGoogle, sandbox);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 初始化平台接口
     *
     * @param useGoogle 是否使用Google Play平台
     * @param sandbox   是否为测试环境
     */
    private void initPlatform(boolean useGoogle, boolean sandbox)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        // The class is looked up by name at runtime, so it only has to be present when selected;
        // it needs an accessible no-argument constructor and must implement Platform2, or the cast
        // throws.
        if (useGoogle) {
            platform = (Platform2) Class.forName("com.renvozo.ipstore.gplay.c").newInstance();
        } else {
            platform = (Platform2) Class.forName("com.renvozo.ipstore.own.IPOwnPlatform").newInstance();
        }
        // This must come after platform is assigned, because setSandbox forwards straight to it.
        setSandbox(sandbox);
    }

    /**
     * 移除已消耗产品的 ID
     *
     * @param ids 移除产品id
     */
    @Override
    public void removeIps(String... ids) {
        // A null varargs array is ignored, and IDs that are not in the set are skipped silently by
        // remove.
        if (ids != null) {
            for (String id : ids) {
                consumedIds.remove(id);
            }
        }
    }

    /**
     * 移除已消耗产品 ID 列表.
     *
     * @param ids 移除产品id
     */
    @Override
    public void removeIps(@Nullable List<String> ids) {
        // A null list is a no-op; otherwise every listed ID present in the set is dropped.
        if (ids != null) {
            consumedIds.removeAll(ids);
        }
    }


    /**
     * 跳转到 IP 列表页面
     *
     * @param context     上下文
     * @param enterAnim   进入动画，0 表示无动画
     * @param requestCode 请求码
     * @return true ，可以跳转；false ，无法跳转
     */
    @Override
    public boolean shouldRefresh(Context context, int enterAnim, int requestCode) {
        // The enter animation is applied only when the start succeeded, the context is an
        // Activity, and enterAnim is non-zero; it is paired with a fade-out for the outgoing
        // screen and has to follow the start call to take effect.
        boolean can = IPStoreInternalWebViewActivity.start(context, webUrl, requestCode);
        if (can && (context instanceof Activity) && (enterAnim != 0)) {
            ((Activity) context).overridePendingTransition(enterAnim, R.anim.anim_fade_out);
        }
        return can;
    }

    /**
     * 跳转到产品详情页
     *
     * @param context     上下文
     * @param ip          IP
     * @param enterAnim   进入动画，0 表示无动画
     * @param requestCode 请求码
     * @return true ，可以跳转；false ，无法跳转
     */
    @Override
    public boolean checkIp(Context context, String ip, int enterAnim, int requestCode) {
        // The product is appended to payUrl as the material query parameter without encoding; for
        // example, ip "42" gives payUrl + "?material=42". The animation rule is the same as in
        // shouldRefresh.
        boolean can = IPStoreInternalWebViewActivity.start(context, payUrl + "?material=" + ip, requestCode);
        if (can && (context instanceof Activity) && (enterAnim != 0)) {
            ((Activity) context).overridePendingTransition(enterAnim, R.anim.anim_fade_out);
        }
        return can;
    }

    /**
     * 激励视频播放完成
     *
     * @param ips      IP
     * @param finished true ，播放完成；false ，播放错误
     * @param data     数据
     */
    public void onIncentiveVideoFinished(String[] ips, boolean finished, String data) {
        // Only a finished video marks the IPs as consumed. Unlike addIps, ips is not null-checked
        // here, because Collections.addAll reads it directly.
        if (finished) {
            Collections.addAll(consumedIds, ips);
        } else {
            Logger.error("Incentive Video do not play finished!");
        }
    }

    /**
     * 获取用户已消耗产品 ID.
     *
     * @return 返回消耗产品 ID 的列表
     */
    @Override
    public List<String> getIpList() {
        // Returns a snapshot, so changes the caller makes to it do not touch consumedIds; the
        // order follows HashSet iteration, not insertion.
        return new ArrayList<>(consumedIds);
    }

    /**
     * 设置用户已消耗产品 ID.
     *
     * @param ips 设置消耗产品
     */
    @Override
    public void setIpList(@Nullable List<String> ips) {
        if (ips != null) {
            // Adds to the existing set rather than replacing it, so IDs set earlier are kept.
            consumedIds.addAll(ips);
        }
    }

    /**
     * 添加用户已消耗产品 ID.
     *
     * @param ips 添加消耗产品
     */
    @Override
    public void addIps(String... ips) {
        if (ips != null) {
            Collections.addAll(consumedIds, ips);
        }
    }

    /**
     * 请求可用产品 ID.
     * <p>该方法为异步实现, 成功时回调 {@code ResultListener#onIpListLoaded(List)}, 失败时回调 {@code ResultListener#onIpLoaded(String)}.
     * @param timestamp 时间戳, 为 0 时直接返回本地已有的产品 ID
     * @param listener  返回回调
     */
    @Override
    public void requestIps(int timestamp, ResultListener listener) {
        // A timestamp of 0 skips the platform entirely and delivers the cached materialIds, still
        // posted to the main thread like the other success paths.
        if (timestamp == 0) {
            TaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onIpListLoaded(new ArrayList(materialIds));
                }
            });
            return;
        }
        // This is a two-stage lookup: the platform supplies product IDs with no activity, then
        // StoreApi fetches their details off the main thread and materialIds is rebuilt from the
        // returned material IDs.
        queryProducts(timestamp, new ProductIdsCallback() {
            @Override
            public void onProductIds(final List<String> productIds) {
                // A null or empty ID list clears the cache and reports an empty list without
                // contacting the server.
                if (productIds != null && productIds.size() > 0) {
                    TaskExecutor.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            ProductListBean bean = StoreApi.fetchProducts(productIds);
                            // Only a response with code 200 and non-null data replaces the cache.
                            // Any other result, including a failed request that getAs turns into
                            // null, keeps the previous materialIds and reports the fixed error
                            // text instead.
                            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                                ProductBean product = bean.getData();
                                // The set is cleared before refilling, so IDs missing from the new
                                // response drop out. Null materials and null IDs are skipped, and
                                // each ID is stored as its toString text.
                                materialIds.clear();
                                if (product != null && product.getMaterials() != null) {
                                    for (MaterialBean detail : product.getMaterials()) {
                                        if (detail != null && detail.getId() != null) {
                                            materialIds.add(detail.getId().toString());
                                        }
                                    }
                                }
                                TaskExecutor.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A fresh copy is handed over, so the listener never holds
                                        // the live set.
                                        listener.onIpListLoaded(new ArrayList(materialIds));
                                    }
                                });
                            } else {
                                TaskExecutor.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onIpLoaded("can't get result");
                                    }
                                });
                            }
                        }
                    });
                } else {
                    materialIds.clear();
                    TaskExecutor.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onIpListLoaded(new ArrayList(materialIds));
                        }
                    });
                }
            }

            @Override
            public void onError(int eid, String msg) {
                // Platform errors are forwarded with the message only, and without being posted,
                // so this runs on whatever thread the platform calls back on.
                listener.onIpLoaded(msg);
            }
        }, null);
    }

    /**
     * 设置是否为沙盒模式，测试支付使用该模式
     */
    @Override
    public void setSandbox(boolean sandbox) {
        // Delegates directly; platform is non-null once the constructor has returned.
        platform.setSandbox(sandbox);
    }

    /**
     * 查询当前用户所购买的商品
     */
    @Override
    public void queryValidProducts(String[] pId, ValidProductsCallback callback, @Nullable Activity activity) {
        platform.queryValidProducts(pId, callback, activity);
    }

    /**
     * 查询可用产品 ID
     */
    @Override
    public void queryProducts(int timestamp, ProductIdsCallback callback, @Nullable Activity activity) {
        // requestIps also calls this, passing a null activity.
        platform.queryProducts(timestamp, callback, activity);
    }

    /**
     * 发起支付
     *
     * @param pId      购买的商品 ID
     * @param callback 结果回调
     */
    @Override
    public void purchase(String pId, final PurchaseCallback callback, @Nullable Activity activity) {
        // The activity is held weakly because it is needed again only after the background detail
        // fetch, which may end after the activity is gone; in that case null reaches handleUrls.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // The platform receives a wrapping callback: each event is relayed to the caller's
        // callback, which may be null, and onFinish adds a follow-up refresh.
        platform.purchase(pId, new PurchaseCallback() {
            @Override
            public void onStart(String id) {
                if (callback != null) {
                    callback.onStart(id);
                }
            }

            @Override
            public void onCancel(String id) {
                if (callback != null) {
                    callback.onCancel(id);
                }
            }

            @Override
            public void onFinish(final String id) {
                if (callback != null) {
                    // The caller hears about completion before the refresh starts, and the refresh
                    // is skipped when IpStore has no web handler registered.
                    callback.onFinish(id);
                }
                //最新IP请求，支付成功后请求新IP数据
                final IpStoreWebHandler webHandler = IpStore.getInstance().getWebHandler();
                if (webHandler == null) {
                    return;
                }
                TaskExecutor.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        // Details are fetched for the bought product only. Its material IDs are
                        // added to materialIds without clearing the set, and are also collected in
                        // list, so the handler receives just this purchase's IDs.
                        ProductListBean bean = StoreApi.fetchProductDetails(id);
                        if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            ProductBean product = bean.getData();
                            if (product == null) {
                                return;
                            }
                            final List<String> list = new ArrayList<>();
                            for (MaterialBean detail : product.getMaterials()) {
                                if (detail != null && detail.getId() != null) {
                                    materialIds.add(detail.getId().toString());
                                    list.add(detail.getId().toString());
                                }
                            }
                            // The handler is called on the main thread with the activity, if it is
                            // still reachable.
                            TaskExecutor.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    Activity activity = activityRef.get();
                                    webHandler.handleUrls(activity, list);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError(String id, int eid, String msg) {
                if (callback != null) {
                    callback.onError(id, eid, msg);
                }
            }
        }, activity);
    }

    /**
     * 校验付款结果
     *
     * @param pId      产品 ID
     * @param callback 校验回调
     */
    @Override
    public void verifyPurchase(String pId, VerifyCallback callback, @Nullable Activity activity) {
        // The caller's callback goes to the platform unwrapped, so no follow-up work happens after
        // verification.
        platform.verifyPurchase(pId, callback, activity);
    }
}
