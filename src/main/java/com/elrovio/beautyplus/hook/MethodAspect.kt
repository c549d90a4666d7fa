/*
 * AspectJ aspect that wraps call sites of several framework APIs (camera count, active network
 * info, Settings getString, and installed-package and receiver queries), as well as reflective
 * Method.invoke calls to those package queries. Each advice picks four settings and hands the join
 * point to aroundResult. Depending on those settings, aroundResult returns a default without
 * calling the API, calls it every time, or serves a result cached in static maps shared by all
 * instances. The package and receiver queries return a new empty list unless
 * SettingPrefs.isUserDatePrivacyAgree() is true, and their results are never cached.
 */
package com.elrovio.beautyplus.hook

import app.camera.settings.SettingPrefs
import com.renvozo.library.util.Debug.Debug
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

@Aspect
class MethodAspect {

    companion object {
        private const val TAG = "MethodAspect"
        /**
         * Caps how often one key may reach the real API while nothing is cached; after five null
         * results, later calls return null without trying again.
         */
        private const val MAX_ATTEMPTS: Int = 5
        /**
         * 20000 ms, i.e. 20 s; this applies only where timeLiness is true.
         */
        private const val CACHE_TIMEOUT_MS: Long = 20000L;

        //region pointCuts
        //aop 方法匹配表达式
        private const val INVOKE_POINTCUT = "call(* java.lang.reflect.Method.invoke(..))"
        /**
         * call() matches the calling site in woven code, not the framework method body, so calls
         * made inside the framework are not intercepted.
         */
        private const val CAMERA_COUNT_POINTCUT = "call(* android.hardware.Camera.getNumberOfCameras())"
        private const val NETWORK_INFO_POINTCUT = "call(* android.net.ConnectivityManager.getActiveNetworkInfo())"
        private const val SYSTEM_STRING_POINTCUT = "call(* android.provider.Settings.System.getString(..))"
        private const val SECURE_STRING_POINTCUT = "call(* android.provider.Settings.Secure.getString(..))"
        /**
         * Compared with the second argument of getString; any other key bypasses the cache.
         */
        private const val ANDROID_ID_KEY: String = "android_id"
        private const val INSTALLED_APPS_POINTCUT = "call(* android.content.pm.PackageManager.getInstalledApplications(..))"
        private const val INSTALLED_PACKAGES_POINTCUT = "call(* android.content.pm.PackageManager.getInstalledPackages(..))"
        private const val RECEIVERS_POINTCUT = "call(* android.content.pm.PackageManager.queryBroadcastReceivers(..))"
        //endregion

        // 用于反射调用时方法名称的对比
        private const val GET_INSTALLED_APPLICATIONS = "getInstalledApplications"
        /**
         * Compared with Method.getName() in aroundCallInvoke; only the name is checked, not the
         * declaring class.
         */
        private const val GET_INSTALLED_PACKAGES = "getInstalledPackages"
        private const val QUERY_RECEIVERS = "queryBroadcastReceivers"

        /**
         * Keyed by joinPoint.toString(), which holds the call signature but not the argument
         * values, so every call to one signature shares one entry; null results are never stored,
         * since ConcurrentHashMap rejects null values.
         */
        private val resultCache: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>(16)
        /**
         * Counts real API attempts per key; the count stops rising at MAX_ATTEMPTS.
         */
        private val callCounts: ConcurrentHashMap<String, Int> = ConcurrentHashMap<String, Int>(16)
        /**
         * Time each cached value was stored, read by isCacheAvailable.
         */
        private val timestamps: ConcurrentHashMap<String, Long> = ConcurrentHashMap<String, Long>(16)


        /**
         * Holds whatever creating the instance threw, so getInstance can report it as the cause.
         */
        private var initError:Throwable? = null
        private var ASPECT_INSTANCE: MethodAspect? = null
        init {
            try {
                createInstance()
            } catch (e: Throwable) {
                initError = e
            }
        }

        private fun createInstance() {
            ASPECT_INSTANCE = MethodAspect()
        }

        @JvmStatic
        fun getInstance(): MethodAspect {
            // Throws NoAspectBoundException, with initError as cause, when the companion init
            // failed to create the instance.
            return ASPECT_INSTANCE
                ?: throw NoAspectBoundException("com.elrovio.beautyplus.aspect.MethodAspect",
                    initError)
        }

        @JvmStatic
        fun isInitialized() : Boolean {
            return ASPECT_INSTANCE != null;
        }
    }

    /**
     * 执行原方法，出错时抛出原异常
     */
    private fun aroundOldResult(joinPoint: ProceedingJoinPoint?): Any? {
        // Any exception from the original is logged and passed on to the caller.
        try {
            return if(joinPoint != null) {
                // Proceeds with the original arguments unchanged; a null join point yields null
                // without any call.
                joinPoint.proceed(joinPoint.args);
            }else null;
        } catch (e: Throwable) {
            e.printStackTrace();
            // Rethrown to the caller; inside aroundResult this is caught again and turned into the
            // default value.
            throw e;
        }
    }

    private fun hasArgs(joinPoint: ProceedingJoinPoint?) : Boolean {
        // True only when the join point carries at least one argument; the no-argument APIs
        // therefore get false and are cached.
        return joinPoint != null && joinPoint.args !=null && joinPoint.args.size != 0;
    }
    //region aroundCalls
    /**
     * [PackageManager.getInstalledPackages]
     */
    @Around(INSTALLED_PACKAGES_POINTCUT)
    public fun aroundCallGetInstalledPackages(joinPoint: ProceedingJoinPoint?): Any? {
        // 为 false 时不调用原方法，直接返回默认值
        val enable = SettingPrefs.isUserDatePrivacyAgree();
        // 默认返回值
        val defaultReturnValue: Any? = ArrayList<Any>();
        // 是否忽略缓存
        val listAlwaysReturnFalse = true;
        // 缓存是否有时效
        val timeLiness = false;
        // When consent is false, a new empty list is returned without calling the API; otherwise
        // the API is called every time and its result is not stored.
        return aroundResult(joinPoint, enable, defaultReturnValue, listAlwaysReturnFalse, timeLiness)
    }

    /**
     * 拦截反射调用，对获取应用列表等方法做同样的处理
     * [Method.invoke]
     */
    @Around(INVOKE_POINTCUT)
    @Throws(IllegalAccessException::class, java.lang.reflect.InvocationTargetException::class)
    public fun aroundCallInvoke(joinPoint: ProceedingJoinPoint): Any? {
        // For a call to Method.invoke, the target is the Method object, so its name decides the
        // branch.
        val instance = joinPoint.target;
        if (instance is Method) {
            val methodName = instance.name;
            when (methodName) {
                GET_INSTALLED_APPLICATIONS, GET_INSTALLED_PACKAGES, QUERY_RECEIVERS -> {
                    // 为 false 时不调用原方法，直接返回默认值
                    val enable = SettingPrefs.isUserDatePrivacyAgree();
                    // 默认返回值
                    val defaultReturnValue: Any? = ArrayList<Any>();
                    // 是否忽略缓存
                    val listAlwaysReturnFalse = true;
                    // 缓存是否有时效
                    val timeLiness = false;
                    // Proceeding runs Method.invoke with the original receiver and arguments,
                    // under the same consent rule as the direct package queries.
                    return aroundResult(joinPoint, enable, defaultReturnValue, listAlwaysReturnFalse, timeLiness)
                }
            }
        }
        // Any other reflective call goes through unchanged, and its exceptions reach the caller.
        return aroundOldResult(joinPoint);
    }

    /**
     * [ConnectivityManager.getActiveNetworkInfo]
     */
    @Around(NETWORK_INFO_POINTCUT)
    public fun aroundCallGetNetworkInfo(joinPoint: ProceedingJoinPoint?): Any? {
        // 为 false 时不调用原方法，直接返回默认值
        val enable = true;
        // 默认返回值
        val defaultReturnValue: Any? = null;
        // 是否忽略缓存
        val listAlwaysReturnFalse = hasArgs(joinPoint);
        // 缓存是否有时效
        val timeLiness = true;
        // getActiveNetworkInfo takes no arguments, so the result is cached for 20 s: cached at 0
        // s, a call at 15 s gets the cache, and a call at 25 s calls the API again.
        return aroundResult(joinPoint, enable, defaultReturnValue, listAlwaysReturnFalse, timeLiness)
    }

    /**
     * 获取手机的android_id
     *
     * [android.provider.Settings.Secure.getString]
     */
    @Around(SECURE_STRING_POINTCUT)
    public fun aroundCallGetSecureAndroidID(joinPoint: ProceedingJoinPoint?): Any? {
        // Index 1 is the name argument of getString(resolver, name); it is null when fewer than
        // two arguments exist.
        val key = getArg(joinPoint, 1);
        if (key is String && key == ANDROID_ID_KEY) {
            // 为 false 时不调用原方法，直接返回默认值
            val enable = true;
            // 默认返回值
            val defaultReturnValue: Any? = null;
            // 是否忽略缓存
            val listAlwaysReturnFalse = false;
            // 缓存是否有时效
            val timeLiness = false;
            // Untimed caching: the first non-null android_id is reused for the life of the
            // process.
            return aroundResult(joinPoint, enable, defaultReturnValue, listAlwaysReturnFalse, timeLiness)
        } else return aroundOldResult(joinPoint);
    }

    /**
     * [PackageManager.queryBroadcastReceivers]
     */
    @Around(RECEIVERS_POINTCUT)
    public fun aroundCallQueryBroadcastReceivers(joinPoint: ProceedingJoinPoint?): Any? {
        // 为 false 时不调用原方法，直接返回默认值
        val enable = SettingPrefs.isUserDatePrivacyAgree();
        // 默认返回值
        val defaultReturnValue: Any? = ArrayList<Any>();
        // 是否忽略缓存
        val listAlwaysReturnFalse = true;
        // 缓存是否有时效
        val timeLiness = false;
        return aroundResult(joinPoint, enable, defaultReturnValue, listAlwaysReturnFalse, timeLiness)
    }

    /**
     * [PackageManager.getInstalledApplications]
     * 同上
     */
    @Around(INSTALLED_APPS_POINTCUT)
    public fun aroundCallGetInstalledApplications(joinPoint: ProceedingJoinPoint?): Any? {
        // 为 false 时不调用原方法，直接返回默认值
        val enable = SettingPrefs.isUserDatePrivacyAgree();
        // 默认返回值
        val defaultReturnValue: Any? = ArrayList<Any>();
        // 是否忽略缓存
        val listAlwaysReturnFalse = true;
        // 缓存是否有时效
        val timeLiness = false;
        return aroundResult(joinPoint, enable, defaultReturnValue, listAlwaysReturnFalse, timeLiness)
    }

    /**
     * [Camera.getNumberOfCameras]
     */
    @Around(CAMERA_COUNT_POINTCUT)
    public fun aroundCallGetCameraNumbers(joinPoint: ProceedingJoinPoint?): Any? {
        // 为 false 时不调用原方法，直接返回默认值
        val enable = true
        // 默认返回值
        val defaultReturnValue: Any = 0;
        // 是否忽略缓存
        val listAlwaysReturnFalse = hasArgs(joinPoint);
        // 缓存是否有时效
        val timeLiness = false;
        // The default 0 is returned only when aroundResult cannot produce a result, e.g. a null
        // join point or an exception from the API.
        return aroundResult(joinPoint, enable, defaultReturnValue, listAlwaysReturnFalse, timeLiness)
    }

    /**
     * 获取手机的android_id
     *
     * [android.provider.Settings.System.getString]
     */
    @Around(SYSTEM_STRING_POINTCUT)
    public fun aroundCallGetAndroidID(joinPoint: ProceedingJoinPoint?): Any? {
        val key = getArg(joinPoint, 1);
        if (key is String && key == ANDROID_ID_KEY) {
            // 为 false 时不调用原方法，直接返回默认值
            val enable = true;
            // 默认返回值
            val defaultReturnValue: Any? = null;
            // 是否忽略缓存
            val listAlwaysReturnFalse = false;
            // 缓存是否有时效
            val timeLiness = false;
            return aroundResult(joinPoint, enable, defaultReturnValue, listAlwaysReturnFalse, timeLiness)
        } else return aroundOldResult(joinPoint);
    }
    //endregion

    //region cache

    /**
     * 方法调用返回结果的缓存处理
     * @param joinPoint 方法切入点
     * @param enable 为 false 时不调用原方法，直接返回默认值
     * @param defaultResult 方法获取失败时的默认返回值
     * @param ignoreCache 是否忽略缓存，每次都调用原方法
     * @param timeLiness 缓存是否有时效
     * @return 方法的返回值
     */
    private fun aroundResult(joinPoint: ProceedingJoinPoint?, enable: Boolean, defaultResult: Any?, ignoreCache: Boolean, timeLiness: Boolean): Any? {
        if (joinPoint == null) return defaultResult;
        // The key is built before anything else; a disabled call returns the default directly from
        // inside this try, so the API is never reached.
        val key: String = try {
            val joinPointKey = joinPoint.toString();
            if (!enable) {
                Debug.b(TAG, "$joinPointKey enable: ${false}")
                return defaultResult;
            }
            joinPointKey
        } catch (e: Throwable) {
            e.printStackTrace();
            return defaultResult;
        }
        var result: Any?;
        try {
            result = if (ignoreCache) null else {
                // A timed key without a fresh cache restarts its attempt count; with no timestamp
                // at all, isCacheAvailable is false, so a timed key whose API keeps returning null
                // is retried on every call.
                if (timeLiness && !isCacheAvailable(key)) {
                    callCounts[key] = 0
                    null
                } else {
                    resultCache[key]
                }
            }
            if (result == null) {
                var count = callCounts[key] ?: 0
                // With ignoreCache the API is called regardless of the count; otherwise the call
                // stops once five attempts have been used.
                if (count < MAX_ATTEMPTS || ignoreCache) {
                    result = aroundOldResult(joinPoint)
                    Debug.b(TAG, "$key from api: $result");
                }
                // 需要缓存且结果不为空时，记录结果和时间
                if (!ignoreCache) {
                    // Only non-null results are cached and timestamped; a null result leaves the
                    // next call free to try again.
                    result?.let {
                        resultCache[key] = it;
                        timestamps[key] = System.currentTimeMillis()
                    }
                }
                if (count < MAX_ATTEMPTS) {
                    // Example: the count goes 0→1 after the first attempt, and once it reaches 5
                    // it no longer increases.
                    callCounts[key] = ++count;
                }
            } else {
                Debug.b(TAG, "$key from cache: $result");
            }
            return result
        } catch (e: Throwable) {
            // Any exception from the API or the cache logic is printed and swallowed here, so the
            // caller receives defaultResult instead.
            e.printStackTrace();
        }
        return defaultResult;
    }

    /**
     * 获取方法参数数组中的指定参数，不存在时返回 null
     */
    private fun getArg(joinPoint: ProceedingJoinPoint?, index: Int): Any? = joinPoint?.args?.run {
        // Returns null when the join point or its argument array is null, or when index is beyond
        // the last argument.
        if (this.size > index) this[index] else null
    }

    /**
     * 判断缓存时间是否还在时效内。
     */
    private fun isCacheAvailable(key: String?): Boolean {
        if (key == null) return false;
        val nextTimestamp = timestamps[key] ?: return false;
        // Inclusive bound: stored at 1000 ms, the value is still fresh at 21000 ms and expired at
        // 21001 ms.
        return System.currentTimeMillis() - nextTimestamp <= CACHE_TIMEOUT_MS
    }
    //endregion
}
