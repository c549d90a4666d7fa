/*
 * Holds the process-wide configuration for the IP store in a lazily created singleton that a
 * Builder fills and then applies. builder(Application) stores the application on the singleton and
 * returns a new Builder. The caller chains setters and then calls build(), which runs applyConfig.
 * That copies the settings, creates the StoreManager returned by getIpManager, sets up StoreApi,
 * the task executor, the cookie and the log listener, and can push common params into the WebView
 * config. The static instance is shared, so each build() overwrites the previous configuration.
 * addWebParams and setWebHandler change the web side after build.
 */
package com.renvozo.ipstore;

import android.app.Application;

import com.renvozo.ipstore.core.StoreManager;
import com.renvozo.ipstore.net.HttpClient;
import com.renvozo.ipstore.net.StoreApi;
import com.renvozo.ipstore.utils.DeviceUtils;
import com.renvozo.ipstore.utils.IpListener;
import com.renvozo.ipstore.utils.Logger;
import com.renvozo.ipstore.utils.NetworkUtils;
import com.elrovio.util.TaskExecutor;
import com.renvozo.ipstore.web.scripts.WebScripts;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.m;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class IpStore {

    private static IpStore instance;
    private Application application;

    // 渠道信息
    private String channel;
    // 包名信息
    private String packageName;
    // 设备 id
    private String deviceId;
    // 额外的信息
    private String extraInfo;
    // 是否为 debug 模式
    private boolean debug;

    // 测试模式
    private boolean testMode;

    // 网络请求地址
    private String serverUrl;
    // 密钥
    private String appSecret;

    // IP 管理
    private IpHostManager ipManager;
    private IpStoreWebHandler webHandler;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating one.
     */
    public static IpStore getInstance() {
        if (instance == null) {
            synchronized (IpStore.class) {
                if (instance == null) {
                    instance = new IpStore();
                }
            }
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public IpStoreWebHandler getWebHandler() {
        return webHandler;
    }

    public HashMap<String, String> getCommonParams() {
        return NetworkUtils.copyOf(HttpClient.getCommonParams());
    }

    /**
     * Sets the application on the singleton before build() runs, because applyConfig reads the
     * package name from it. Building with no application set fails there with a
     * NullPointerException.
     */
    public static Builder builder(Application application) {
        getInstance().application = application;
        return new Builder();
    }

    /**
     * Every field is replaced on each build(), and extraInfo is reset to an empty string.
     */
    private void applyConfig(Builder config) {
        this.channel = config.channel;
        this.packageName = this.application.getPackageName();
        this.deviceId = String.valueOf(DeviceUtils.getDeviceId());
        this.extraInfo = "";
        this.debug = config.debug;
        TaskExecutor.setExecutor(config.executor);
        testMode = config.testMode;
        serverUrl = config.serverUrl;
        appSecret = config.appSecret;
        // A new StoreManager is created on every build, so getIpManager returns null only before
        // the first build().
        ipManager = new StoreManager(testMode, config.enableWebScripts, appSecret);
        // The scriptKey is used only when web scripts are enabled; otherwise WebScripts.scriptKey
        // keeps its earlier value.
        if (config.enableWebScripts) {
            WebScripts.scriptKey = config.scriptKey;
        }
        // This replaces any handler set earlier through setWebHandler, even when the Builder's
        // handler is null.
        this.webHandler = config.webHandler;
        // The Builder's ipManager field holds the log listener, and it is handed to Logger here.
        registerListener(config.ipManager);
        // StoreApi gets the packageName and deviceId computed above, so those assignments must run
        // first.
        StoreApi.init(testMode, config.serverUrl, config.deviceModel, this.packageName,
                deviceId, channel, debug);
        NetworkUtils.setCookie(config.cookie);
        // This is skipped after setSetupWebView(false), so the HttpClient common params are not
        // added to the web config here. addWebParams can still add params later.
        if (config.setupWebView) {
            CommonWebView.setIsForTest(testMode);
            m webCommonParams = CommonWebView.getWebH5Config();
            // Both branches put the HttpClient common params into the object from getWebH5Config;
            // only the null result of b() decides which call is used.
            if (webCommonParams.b() == null) {
                webCommonParams.a(NetworkUtils.copyOf(HttpClient.getCommonParams()));
            } else {
                webCommonParams.b().putAll(NetworkUtils.copyOf(HttpClient.getCommonParams()));
            }
        }

    }

    /**
     * A null or empty map is ignored. Otherwise this does the same merge as applyConfig, with the
     * given params, and runs whatever setupWebView was set to.
     */
    public void addWebParams(HashMap<String, String> params) {
        if (params != null && params.size() > 0) {
            m webCommonParams = CommonWebView.getWebH5Config();
            if (webCommonParams.b() == null) {
                webCommonParams.a(NetworkUtils.copyOf(params));
            } else {
                webCommonParams.b().putAll(NetworkUtils.copyOf(params));
            }
        }
    }

    public IpHostManager getIpManager() {
        return ipManager;
    }

    public void setWebHandler(IpStoreWebHandler webHandler) {
        this.webHandler = webHandler;
    }

    /**
     * 注册日志监听
     */
    public void registerListener(IpListener ipListener) {
        Logger.setListener(ipListener);
    }

    /**
     * Defaults are web scripts off, WebView setup on, debug off and an empty channel. Other
     * strings and the executor stay null unless set, and build passes them on unchanged.
     */
    public static class Builder {

        boolean enableWebScripts = false;
        boolean setupWebView = true;

        String deviceModel;
        boolean testMode;
        boolean debug = false;

        String channel = "";
        String scriptKey;
        String serverUrl;
        String appSecret;
        String cookie;

        /**
         * Handed to TaskExecutor.setExecutor on build, including when it is null.
         */
        private Executor executor;
        IpListener ipManager;
        IpStoreWebHandler webHandler;

        public Builder setEnableWebScripts(boolean enableWebScripts) {
            this.enableWebScripts = enableWebScripts;
            return this;
        }

        /**
         * 如果业务方已经初始化好 WebView SDK，则无需再初始化了
         * <p/>
         * 如果业务方没有初始化过 WebView SDK，则需要调用该方法初始化
         *
         * @param setupWebView 是否初始化 WebView SDK，true 为是，false 为否
         */
        public Builder setSetupWebView(boolean setupWebView) {
            this.setupWebView = setupWebView;
            return this;
        }

        /**
         * 设置是否为 debug 模式
         *
         * @param debug true 为 debug 模式，false 为 release 模式
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * 如果打包有渠道信息，则需要设置
         *
         * @param channel 渠道信息
         */
        public Builder setChannel(String channel) {
            // Null is stored as an empty string, so the channel given to StoreApi is never null.
            this.channel = channel == null ? "" : channel;
            return this;
        }

        public Builder setScriptKey(String scriptKey) {
            this.scriptKey = scriptKey;
            return this;
        }

        /**
         * 设置任务的执行线程
         */
        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        /**
         * 设置 IP 接口的 url
         */
        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        /**
         * 设置 IP 接口的密钥
         */
        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        /**
         * 登录后的 Cookie
         */
        public Builder setCookie(String cookie) {
            this.cookie = cookie;
            return this;
        }

        /**
         * 设备型号
         */
        public Builder setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        /**
         * 是否为测试模式
         */
        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * 设置日志监听
         *
         * @param ipManager 监听
         */
        public Builder setIpListener(IpListener ipManager) {
            this.ipManager = ipManager;
            return this;
        }

        /**
         * 设置 Web 处理类
         *
         * @param handler 处理类
         */
        public Builder setWebHandler(IpStoreWebHandler handler) {
            this.webHandler = handler;
            return this;
        }

        /**
         * Applies this Builder to the shared singleton, replacing any earlier configuration.
         */
        public void build() {
            IpStore.getInstance().applyConfig(this);
        }

    }
}
