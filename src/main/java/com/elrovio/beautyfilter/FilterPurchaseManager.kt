/*
 * Connects the shared billing service to one screen-level callback. initIab stores the callback
 * and registers a listener with GmsManager, and that listener turns each billing event into an
 * integer status passed on through onStatusChangeCallBack. queryAllFilterGroupPrice and
 * restoreFilterGroup send requests out through the same GmsManager, and its answers come back
 * through that listener. initIab must run before any event arrives, and onDestroy removes the
 * listener it registered.
 */
package com.elrovio.beautyfilter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyplus.R
import com.elrovio.billing.IabManager
import com.elrovio.billing.pro.GmsManager
import com.renvozo.template.bean.FilterGroup

class FilterPurchaseManager private constructor() {

    //------------常量定义------------
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first reads of instance build only one manager.
         */
        private val instanceLazy: Lazy<FilterPurchaseManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FilterPurchaseManager() }

        val instance by instanceLazy

        /**
         * Every event that has no result of its own sends this as the second callback argument;
         * only onStatusChanged forwards a real result.
         */
        private const val NO_RESULT_CODE = -1
    }

    //------------属性变量------------
    private lateinit var mCallBack: OnPurchaseStatusChangeCallBack
    /**
     * Becomes true on each initIab and false once the service reports Google Play services
     * unavailable; nothing else changes it.
     */
    private var mIsHaveGPServer = false

    //------------接口监听------------

    private var iabListener: IabManager.OnIabManagerListener? = null

    //------------外部接口------------
    fun initIab(callBack: OnPurchaseStatusChangeCallBack) {
        // Must be set before the listener is registered, because the lateinit callback is read on
        // every event and throws UninitializedPropertyAccessException if unset.
        this.mCallBack = callBack
        mIsHaveGPServer = true

        iabListener = object : IabManager.OnIabManagerListener {
            override fun onStatusChanged(state: Int, result: Int) {
                // Maps each billing state to a fixed status and passes the raw result through; for
                // example, state 1 with result 5 reaches the callback as (19, 5, null), and
                // unknown states fall back to 10086.
                when (state) {
                    0 -> onStatusChangeCallBack(
                        22,
                        result, null
                    )

                    1 -> onStatusChangeCallBack(
                        19,
                        result, null
                    )

                    2 -> onStatusChangeCallBack(
                        20,
                        result, null
                    )

                    3 -> onStatusChangeCallBack(
                        21,
                        result, null
                    )

                    // State 6 also shows a network error toast, then reports the same status as
                    // state 3.
                    6 -> {
                        ToastUtil.showToast(R.string.web_net_error)
                        onStatusChangeCallBack(
                            21,
                            result, null
                        )
                    }

                    else -> onStatusChangeCallBack(
                        10086,
                        result, null
                    )
                }
            }

            override fun onRestoreResult(
                resultCode: Int,
                restoreIds: List<String>
            ) {
            }

            override fun onError2(errorCode: Int) {
                when (errorCode) {
                    0 -> onStatusChangeCallBack(
                        25,
                        NO_RESULT_CODE, null
                    )

                    1 -> onStatusChangeCallBack(
                        23,
                        NO_RESULT_CODE, null
                    )

                    2 -> onStatusChangeCallBack(
                        20,
                        NO_RESULT_CODE, null
                    )

                    4 -> onStatusChangeCallBack(
                        24,
                        NO_RESULT_CODE, null
                    )

                    // Error 6 only shows the toast and forwards no status to the callback.
                    6 -> {
                        ToastUtil.showToast(R.string.web_net_error)
                    }

                    else -> onStatusChangeCallBack(
                        10086,
                        NO_RESULT_CODE, null
                    )
                }
            }

            // 没有可用的 Google Play 服务
            override fun onGooglePlayServiceUnavailable() {
                mIsHaveGPServer = false
                onStatusChangeCallBack(
                    16,
                    NO_RESULT_CODE, null
                )
            }

            // Only a purchase result of 1 passes the item info on; every other result sends null.
            override fun onPurchaseResult(purchaseResult: Int, itemInfo: Map<String, String>?) {
                when (purchaseResult) {
                    0 -> onStatusChangeCallBack(
                        18,
                        NO_RESULT_CODE, null
                    )

                    1 -> onStatusChangeCallBack(
                        17,
                        NO_RESULT_CODE, itemInfo
                    )

                    else -> onStatusChangeCallBack(
                        24,
                        NO_RESULT_CODE, null
                    )
                }
            }

        }
        // The listener reference is kept so onDestroy can unregister the same object; a second
        // initIab replaces it, so onDestroy then unregisters only the latest one.
        GmsManager.instance.registerGmsManagerListener(iabListener)
    }

    fun getHaveGPServer(): Boolean {
        return mIsHaveGPServer
    }

    fun onDestroy() {
        GmsManager.instance.unregisterGmsManagerListener(iabListener)
    }

    /**
     * 初始化查询全部滤镜组价格
     */
    fun queryAllFilterGroupPrice(filterGroups: List<FilterGroup>){
        val allProductIds = mutableListOf<String>()
        filterGroups.forEach {
            // Skips blank ids and the literal text "null"; for groups with ids "a", "", null and
            // "null", only "a" is queried, and duplicate ids are kept.
            if (!TextUtils.isEmpty(it.productId) && "null" != it.productId) {
                allProductIds.add(it.productId!!)
            }
        }
        GmsManager.instance.queryPurchaseProducts(allProductIds)
    }

    /**
     * 恢复滤镜组内购
     */
    fun restoreFilterGroup(activity: Activity) {
        GmsManager.instance.restorePurchases(activity);
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    //------------内部实现-------------

    private fun onStatusChangeCallBack(
        status: Int,
        filterGroupNumber: Int, extraInfo: Map<String, String>?
    ) {
        mCallBack.onStatusChangeCallBack(status, filterGroupNumber, extraInfo)
    }

    //------------内部类/接口-----------
    interface OnPurchaseStatusChangeCallBack {
        fun onStatusChangeCallBack(
            status: Int,
            filterGroupNumber: Int,
            extraInfo: Map<String, String>?
        )

    }


}
