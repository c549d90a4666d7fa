/*
 * Runs a one-shot load of a material manager as a background task and reports progress through one
 * packed status int and an optional StateListener. startLoad calls the subclass hooks isReady and
 * then loadLocal in that order, writes a new status after each step and notifies the listener.
 * Three getters mask out the check, download and unzip fields of that status. Subclasses also get
 * helpers that format a string resource into a URL, fetch it synchronously with the shared
 * OkHttpClient and return the body, plus a zip path builder and a task queue that cancelTasks
 * empties.
 */
package com.elrovio.materialmanager;

import android.content.Context;

import androidx.annotation.NonNull;

import app.camera.settings.EffectInstallChecker;

import app.context.AppContextHolder;

import com.elrovio.util.DeviceUtil;
import com.elrovio.util.DeviceUtils;
import com.elrovio.util.HeaderUtil;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.elrovio.statistics.MtAnalyticsAgent;
import com.renvozo.countrylocation.Localizer;
import com.renvozo.library.k.g.d_2;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.e_2;

import java.io.File;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 素材 Manager 的加载流程及其状态
 */
public abstract class AbstractMaterialLoader {
    /**
     * 检查状态，取值见 getCheckState()
     */
    public static final int STAGE_START = 0x01;

    /**
     * Check values use bits 0–1 (mask 0x03), so STAGE_PREPARED is the OR of the two values before
     * it.
     */
    public static final int STAGE_CHECKED = 0x02;

    public static final int STAGE_PREPARED = 0x03;

    /**
     * 下载状态，取值见 getDownloadState()
     */
    public static final int STAGE_FAILED = 0x04;

    /**
     * Download values use bits 2–3 (mask 0x0C); STAGE_FAILED, 0x04, is the lowest value of this
     * group.
     */
    public static final int DOWNLOAD_STARTED = 0x08;

    public static final int DOWNLOAD_DONE = 0x0C;

    /**
     * 解压状态，取值见 getUnzipState()
     */
    public static final int UNZIP_STARTED = 0x10;

    /**
     * Unzip values use bits 4–5 (mask 0x30), so all three fields can sit in status together
     * without overlapping.
     */
    public static final int UNZIP_DONE = 0x20;

    public static final int UNZIP_FAILED = 0x30;

    /**
     * 当前状态，避免多次调用
     */
    private boolean loading = false;

    /**
     * 当前状态值：低两位为检查状态，第 3~4 位为下载状态，第 5~6 位为解压状态
     */
    private int status = STAGE_START;

    /**
     * 状态变化监听
     */
    private StateListener listener;

    /**
     * 描述 Manager 的 Web request 客户端
     */
    protected final OkHttpClient httpClient = new OkHttpClient();

    /**
     * 任务队列
     */
    protected BpDownloadQueue executor = new BpDownloadQueue();

    /**
     * 开启执行此 Manager 的任务
     *
     * @param context 传入的 context 不必是 Activity 以免内存泄露
     */
    public void startLoad(@NonNull final Context context) {
        //本方法立即返回，不会因为耗时动作阻塞UI。
        TaskExecutor.submit(new NamedTask(getClass().getSimpleName() + "LoadDataTask") {
            // Runs inside the submitted task, so every listener callback below comes from that
            // task and not from the caller of startLoad.
            @Override
            public void execute() {
                //避免重入问题
                if (loading) {
                    // A second startLoad while one is running only re-notifies the listener with
                    // the current status and starts no new work.
                    if (listener != null) {
                        listener.onStateChanged();
                    }
                    return;
                }

                loading = true;

                // 21 is 0x15: getCheckState gives 0x01, getDownloadState 0x04 and getUnzipState
                // 0x10.
                status = 21;
                if (listener != null) {
                    listener.onStateChanged();
                }

                // isReady gates the rest; when it returns false, loadLocal is never called.
                if (isReady(context)) {
                    // 29 is 0x1D: check 0x01, download 0x0C, unzip 0x10.
                    status = 29;
                    if (listener != null) {
                        listener.onStateChanged();
                    }

                    if (loadLocal(context)) {
                        // 63 is 0x3F: check 0x03, download 0x0C, unzip 0x30; this is written only
                        // when loadLocal reports the local data complete.
                        status = 63;
                        if (listener != null) {
                            listener.onStateChanged();
                        }
                    } else {
                        // 46 is 0x2E: check 0x02, download 0x0C, unzip 0x20.
                        status = 46;
                        if (listener != null) {
                            listener.onStateChanged();
                        }
                    }
                } else {
                    // 42 is 0x2A: check 0x02, download 0x08, unzip 0x20.
                    status = 42;
                    if (listener != null) {
                        listener.onStateChanged();
                    }
                }
                // Cleared on both branches so that a later startLoad runs again instead of only
                // re-notifying.
                loading = false;
            }
        });
    }

    /**
     * 获取下载状态数据
     */
    public int getDownloadState() {
        // Keeps bits 2–3; for example, status 0x1D & 0x0C gives 0x0C.
        return status & 0x0C;
    }

    /**
     * 获取本地数据解析状态
     */
    public int getCheckState() {
        // For example, status 0x2E & 0x03 gives 0x02.
        return status & 0x03;
    }

    /**
     * 获取 zip 解压状态
     */
    public int getUnzipState() {
        // For example, status 0x3F & 0x30 gives 0x30.
        return status & 0x30;
    }

    /**
     * 设置一个状态监听，当状态改变时该监听的对象能够收到状态改变的通知
     */
    public void setStateListener(StateListener listener) {
        // Only one listener is held, so a new call replaces the previous one, and passing null
        // turns notifications off.
        this.listener = listener;
    }

    /**
     * 检查是否可以开始加载
     */
    protected abstract boolean isReady(@NonNull final Context context);

    /**
     * 加载本地数据
     *
     * @param context 传入的 context 不必是 Activity 以免内存泄露
     * @return 本地数据是否完备
     */
    protected abstract boolean loadLocal(@NonNull final Context context);

    /**
     * 取消此 Material Manager 所有任务
     */
    public void cancelTasks() {
        // The task from startLoad is submitted to TaskExecutor, not to this queue.
        executor.cancelAll();
    }

    /**
     * 定义 Manager 状态的监听，当状态发生变化的时候响应监听介接口的对象将会被通知到，如此才能执行相应的 UI 动作
     */
    public interface StateListener {
        void onStateChanged();
    }


    /**
     * With the current country and language codes, formats the noTime resource, or in a test
     * environment the hasTime resource with the current millis as a third argument. It then
     * downloads that URL and returns the response body, not the URL, or null on failure.
     */
    protected String buildUrl(final int noTime, final int hasTime) {

        final Context context = AppContextHolder.getContext();
        // The country code is left empty when the device's location type is TIMEZONE.
        final String countryCode =
            (DeviceUtil.getLocationType(context) != Localizer.Type.TIMEZONE) ? DeviceUtil.getCountryInfo(context).getCountry_code() : "";
        final String languageCode = LanguageUtil.getLanguageCode(context);
        final String payload = DeviceUtils.isTestEnvironment() ?
            context.getString(hasTime, countryCode, languageCode, String.valueOf(System.currentTimeMillis())) :
            context.getString(noTime, countryCode, languageCode);
        return fetchContent(payload);
    }

    /**
     * Picks one of four string resources: the global one when e_2.e() is true, otherwise the
     * regional one, and only a test environment without the effect installed uses the WithTime
     * variants, formatted with the current millis. The untimed regional resource gets
     * DeviceUtils.getHostPrefix prepended. Returns the fetched body, not the URL.
     */
    protected String buildRegionUrl(int region, int regionWithTime, final int global, int globalWithTime) {
        final Context context = AppContextHolder.getContext();
        final String payload;

        if (DeviceUtils.isTestEnvironment()) {
            // When EffectInstallChecker reports the effect installed, a test environment builds
            // the same URL as production.
            if (EffectInstallChecker.isInstalled(context)) {
                payload = e_2.e() ?
                    context.getString(global) :
                    DeviceUtils.getHostPrefix(context) + context.getString(region);
            } else {
                payload = e_2.e() ?
                    context.getString(globalWithTime,
                        String.valueOf(System.currentTimeMillis())) :
                    context.getString(regionWithTime, String.valueOf(System.currentTimeMillis()));
            }
        } else {
            payload = e_2.e() ?
                context.getString(global) :
                DeviceUtils.getHostPrefix(context) + context.getString(region);
        }

        return fetchContent(payload);
    }

    protected String buildUrlWithParams(final int id) {
        // A null event prefix becomes an empty string, so the formatted URL does not contain a
        // literal "null".
        String appLabel = MtAnalyticsAgent.getEventPrefix();
        if (appLabel == null) {
            appLabel = "";
        }
        final String payload = AppContextHolder.getContext()
            .getString(id, appLabel, DeviceUtil.getCountryInfo(AppContextHolder.getContext()).getCountry_code());
        return fetchContent(payload);
    }

    /**
     * Sends a blocking GET with the headers from HeaderUtil, since execute() waits for the
     * response. Returns the whole body as a string only for a 2xx response with a body, and
     * returns null for any other status or for any exception, which is logged.
     */
    private String fetchContent(final String url) {
        String payload = null;
        Debug.b("Domain: " + url);
        final Headers headers = Headers.of(HeaderUtil.getHeaders());
        final Request request = new Request.Builder().url(url).headers(headers).build();
        Response response = null;
        try {
            response = httpClient.newCall(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                payload = response.body().string();
            }
        } catch (Exception e) {
            Debug.c(e);
        } finally {
            // Closing in finally releases the connection whether the body was read, skipped or
            // interrupted by an exception.
            if (response != null) {
                response.close();
            }
        }

        return payload;
    }

    protected String getZipPath(final Context context, final int materialId) {
        // For example, materialId 42 gives the path of d_2.e(context), followed by the separator
        // and "42.zip".
        return d_2.e(context).getPath() + File.separator + materialId + ".zip";
    }
}
