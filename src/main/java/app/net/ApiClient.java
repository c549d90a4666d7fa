/*
 * Central HTTP client: getInstance gives a shared client, and getRequest makes a Request whose
 * builder-style setters collect parameters. enqueue hands the Request to execute, which signs and
 * builds an okhttp request and runs it synchronously. execute then parses the body with Gson into
 * the type responseType finds and reports to the listener. Calls in flight and tags in use sit in
 * two concurrent sets, so cancelAll and isQueued see them from any thread. getService is a
 * separate per-class singleton cache.
 */
package app.net;

import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP client: builds GET/POST requests on okhttp, signs them with the configured
 * {@link Signer}, parses the JSON reply with Gson into the type the {@link ResponseListener} names.
 * The API host is a setting ({@link #setHost}, or the system property {@code app.api.host}).
 */
public class ApiClient {

    /** Adds the app's headers and common query values to every request. */
    public interface Signer {
        /**
         * queries is a copy of the request's parameters; entries added or removed here become the
         * query string or form body.
         */
        void sign(okhttp3.Request.Builder builder, Map<String, Object> queries);
    }

    private static final String HOST_PROPERTY = "app.api.host";
    private static final String DEFAULT_HOST = "http://localhost:8765";

    private static volatile String host;
    /**
     * init replaces it outright; getInstance builds a default one, with no signer and a 15-second
     * timeout, only when none was set.
     */
    private static volatile ApiClient instance;
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private final OkHttpClient client;
    private final Signer signer;
    private final Gson gson = new Gson();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Set<String> queuedTags = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Set<Call> calls = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private ApiClient(Builder builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(builder.timeoutSeconds, TimeUnit.SECONDS)
                .build();
        signer = builder.signer;
    }

    public static void init(ApiClient apiClient) {
        instance = apiClient;
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new Builder().build();
                }
            }
        }
        return instance;
    }

    public static String getHost() {
        String h = host;
        // setHost wins; otherwise the system property is used, else DEFAULT_HOST, read again on
        // each call.
        return h != null ? h : System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }

    public static void setHost(String apiHost) {
        host = apiHost;
    }

    /** One shared instance of each API class (MaterialApi, SubscribeApi …), made by its no-arg constructor. */
    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        // A constructor failure is rethrown as IllegalArgumentException and nothing is cached, so
        // a later call tries again.
        return (T) services.computeIfAbsent(service, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No service " + c.getName(), e);
            }
        });
    }

    public Request getRequest(String url) {
        return new Request(url);
    }

    public boolean isQueued(String tag) {
        return tag != null && queuedTags.contains(tag);
    }

    public void cancelAll() {
        // Cancelling makes a blocked call.execute throw, and execute reports that through onError
        // and then onComplete.
        for (Call call : calls) {
            call.cancel();
        }
    }

    public static class Builder {
        private Signer signer;
        private long timeoutSeconds = 15;

        public Builder setSigner(Signer signer) {
            this.signer = signer;
            return this;
        }

        public Builder setTimeout(long seconds) {
            this.timeoutSeconds = seconds;
            return this;
        }

        public ApiClient build() {
            return new ApiClient(this);
        }
    }

    /**
     * One request. enqueue runs it on a worker: off the main thread it runs on the caller's own
     * thread (so a caller on a background task has the result when enqueue returns), on the main
     * thread it goes to the client's pool. Listener callbacks come on that worker.
     */
    public class Request {
        private final String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String tag;
        private boolean post;
        /**
         * false by default, so requests carry Cache-Control: no-cache unless setCacheable(true)
         * was called.
         */
        private boolean cacheable;

        Request(String url) {
            this.url = url;
        }

        public Request addParam(String key, Object value) {
            // Empty keys and null values are dropped; a repeated key replaces the value but keeps
            // its first position.
            if (!TextUtils.isEmpty(key) && value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Request setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Request asPost() {
            post = true;
            return this;
        }

        public Request setCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public Request build() {
            return this;
        }

        public <T> void enqueue(ResponseListener<T> listener) {
            // A tag already in flight makes this enqueue return with no callbacks at all; the tag
            // is freed in execute's finally block.
            if (tag != null && !queuedTags.add(tag)) {
                return;
            }
            Runnable run = () -> execute(listener);
            // On the main thread the call goes to the pool; on any other thread it runs here,
            // blocking until every callback has run.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                executor.execute(run);
            } else {
                run.run();
            }
        }

        private okhttp3.Request toHttpRequest() {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            // Signing a copy leaves params unchanged for the next enqueue of the same Request.
            Map<String, Object> queries = new LinkedHashMap<>(params);
            if (signer != null) {
                signer.sign(builder, queries);
            }
            if (!cacheable) {
                builder.header("Cache-Control", "no-cache");
            }
            // POST sends every query in a form body, and GET appends them to the URL. Both use
            // String.valueOf, so 3 becomes "3".
            if (post) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : queries.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
                return builder.url(url).post(form.build()).build();
            }
            // HttpUrl.get throws IllegalArgumentException for a malformed url, and the catch in
            // execute turns that into onError.
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : queries.entrySet()) {
                httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            return builder.url(httpUrl.build()).get().build();
        }

        private <T> void execute(ResponseListener<T> listener) {
            Call call = null;
            try {
                call = client.newCall(toHttpRequest());
                calls.add(call);
                try (Response response = call.execute()) {
                    // When onResponse returns true, the listener keeps the raw response, and no
                    // status check, parsing or onNext follows.
                    if (listener == null || listener.onResponse(response)) {
                        return;
                    }
                    // A non-2xx status becomes an IOException, and hence onError.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    ResponseBody body = response.body();
                    // A missing body is parsed as an empty string; Gson yields null for empty
                    // input, so onNext then gets null.
                    String json = body == null ? "" : body.string();
                    T result = gson.fromJson(json, responseType(listener));
                    listener.onNext(result);
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError(e);
                }
            } finally {
                if (call != null) {
                    calls.remove(call);
                }
                if (tag != null) {
                    queuedTags.remove(tag);
                }
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }
    }

    /** The T of the ResponseListener<T> that the listener's class declares; JsonElement when it names none. */
    static Type responseType(Object listener) {
        // Walks the class and its superclasses, checking only the interfaces each one declares
        // directly. For example, new ResponseListener<User>(){} gives User.class, and a class
        // implementing ResponseListener<List<User>> gives that ParameterizedType. A type variable
        // T falls back to JsonElement.
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == ResponseListener.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : JsonElement.class;
                }
            }
        }
        return JsonElement.class;
    }
}
