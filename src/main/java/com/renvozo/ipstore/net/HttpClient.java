/*
 * Provides static HTTP helpers on HttpURLConnection. GET requests add a shared map of common query
 * parameters plus per-call ones to the address, while POST requests send a Gson-serialized JSON
 * body and add no common parameters. Both read the whole response as UTF-8 text. getAs and postAs
 * then parse that text with Gson into the requested class, turning empty text or parse errors into
 * null. The common parameters live in one static map that setCommonParams replaces, so every later
 * GET carries whatever was last set; the request methods block on network I/O and are marked for
 * worker threads.
 */
package com.renvozo.ipstore.net;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.renvozo.ipstore.utils.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP 请求辅助类
 */
public class HttpClient {

    /**
     * 编码
     */
    final private static String CHARSET = "UTF-8";

    /**
     * User agent
     */
    final private static String USER_AGENT = "Mozilla/5.0 (IPStore;Android;)";

    /**
     * 通用请求参数
     */
    final private static HashMap<String, String> commonParams = new HashMap<>(10);

    /**
     * A single instance shared by getAs and postAs to parse responses.
     */
    final private static Gson gson = new Gson();

    /**
     * 禁用构造函数
     */
    private HttpClient() {
        throw new UnsupportedOperationException();
    }

    /**
     * 获取通用参数
     */
    public static HashMap<String, String> getCommonParams() {
        // Returns the live map rather than a copy, so edits made through it apply to later GET
        // requests.
        return commonParams;
    }

    /**
     * 设置通用参数
     */
    public static void setCommonParams(Map<String, String> params) {
        // The map is cleared first, so passing null leaves no common parameters at all; the given
        // entries are copied in, not kept by reference.
        commonParams.clear();
        if (params != null) {
            commonParams.putAll(params);
        }
    }

    /**
     * 设置请求头
     *
     * @param http HTTP 请求对象
     */
    private static void applyHeaders(HttpURLConnection http) {
        if (http == null) {
            return;
        }
        http.setRequestProperty("User-Agent", USER_AGENT);
        http.setRequestProperty("Accept", "application/json,text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3");
        http.setRequestProperty("Content-type", "application/json");
        http.setRequestProperty("Accept-Charset", "utf-8;q=0.5");
        http.setRequestProperty("Keep-Alive", "timeout=5, max=1000");
        http.setRequestProperty("Connection", "keep-alive");
    }

    /**
     * 根据基础网址和请求参数构建请求地址.
     * <p>
     * {@code baseUrl?params1=v1&params2=v2}
     *
     * @param baseUrl    基础地址
     * @param paramsList 请求参数列表
     * @return 请求地址
     */
    private static String buildUrl(String baseUrl, Map<String, String>... paramsList) {
        StringBuilder sbUrl = new StringBuilder(256);
        // Any query string already in baseUrl is cut off at the first '?', so for example
        // "h/a?x=1" becomes "h/a?" and only the maps supply parameters.
        if (!TextUtils.isEmpty(baseUrl)) {
            int idx = baseUrl.indexOf("?");
            sbUrl.append(idx > 0 ? baseUrl.substring(0, idx) : baseUrl);
            sbUrl.append("?");
        }

        // Maps are read in argument order, so in get the common parameters come before the call's
        // own, and a key present in both appears twice. Entries with an empty key or value are
        // left out, and only values are URI-encoded.
        for (Map<String, String> params : paramsList) {
            if (params == null) {
                continue;
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                sbUrl.append(entry.getKey());
                sbUrl.append("=");
                sbUrl.append(Uri.encode(entry.getValue()));
                sbUrl.append("&");
            }
        }
        //去掉最后一个字符 (& 或 ?)
        if (sbUrl.length() > 0) {
            // Each pair ends with '&' and the base ends with '?', so this removes the last '&', or
            // the lone '?' when no pair was written. For example, base "h/a" with {k: "v"} yields
            // "h/a?k=v".
            sbUrl.deleteCharAt(sbUrl.length() - 1);
        }
        return sbUrl.toString();
    }

    /**
     * 从输入流读取字符串
     */
    private static final String readStream(@NonNull  InputStream stream) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(stream, CHARSET));
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line breaks and the lines are joined with no separator, so a
            // multi-line body comes back as one line; on a read error any partial text is dropped
            // and an empty string returned.
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            Logger.error("receive data string failure!", e);
        }
        return "";
    }

    /**
     * 执行 GET 请求
     *
     * @param apiHost 请求地址
     * @param params  请求参数
     * @return 数据
     */
    @WorkerThread
    public static String get(String apiHost, @Nullable Map<String, String> params) {
        // A blank address returns null, while a connection failure returns an empty string; getAs
        // treats both as no data.
        if (TextUtils.isEmpty(apiHost)) {
            return null;
        }

        String url = buildUrl(apiHost, commonParams, params);
        Logger.debug(url);
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("GET");
            http.setDoInput(true);
            http.setDoOutput(false);
            http.setUseCaches(false);
            applyHeaders(http);
            // An HTTP error status makes getInputStream throw, so such a response ends in the
            // catch and yields an empty string.
            return readStream(http.getInputStream());
        } catch (Exception e) {
            Logger.error("Get method failure!", e);
        }
        return "";
    }

    /**
     * 执行 GET 请求, 并返回远程对象.
     *
     * @param apiHost  请求地址
     * @param params   请求参数
     * @param kModel   目标对象类型
     * @param <Model>  目标对象类型
     * @return 数据
     */
    @WorkerThread
    public static <Model> Model getAs(String apiHost, Map<String, String> params, Class<Model> kModel) {
        String data = get(apiHost, params);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            // Parse failures are reported as null, the same as a failed request, so callers cannot
            // tell the two apart.
            return gson.fromJson(data, kModel);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 执行POST请求
     *
     * @param data    发送的数据
     * @param kModel  目标对象类型
     * @param <Model> 目标对象类型
     * @param <Body>  发送数据类型
     * @return 目标对象
     */
    @WorkerThread
    public static <Model, Body> Model postAs(String apiHost, Body data, Class<Model> kModel) {
        // Same null contract as getAs, applied to the POST response text.
        String json = post(apiHost, data);
        if(TextUtils.isEmpty(json)){
            return null;
        }
        try {
            return gson.fromJson(json, kModel);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 执行POST请求
     *
     * @param apiHost 请求地址
     * @param data    发送的数据
     * @param <Body>  发送数据类型
     * @return 返回的数据
     */
    @WorkerThread
    public static <Body> String post(String apiHost, Body data) {
        if (TextUtils.isEmpty(apiHost)) {
            return null;
        }
        try {
            // With no maps passed, buildUrl only strips any query from apiHost and then drops its
            // own trailing '?', so no common parameters are sent.
            String url = buildUrl(apiHost);
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setDoInput(true);
            http.setUseCaches(false);
            applyHeaders(http);
            //连接网络
            http.connect();
            //填入发送数据
            String jsonText = new Gson().toJson(data);
            Logger.debug(jsonText);
            // The body has to be written and closed before getResponseCode, which completes the
            // request and waits for the reply.
            BufferedWriter out = new BufferedWriter(new OutputStreamWriter(http.getOutputStream(), CHARSET));
            out.write(jsonText);
            out.close();
            //检查HTTP返回值
            int code = http.getResponseCode();
            // Only status 200 is read as success; any other status, like any exception, returns
            // null.
            if (code == 200) {
                return readStream(http.getInputStream());
            }
            Logger.error("post data failure: " + code + ", " + http.getResponseMessage());
        } catch (Exception e) {
            Logger.error("post data failure", e);
        }
        return null;
    }
}
