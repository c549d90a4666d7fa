/*
 * Wraps a billing core to query product prices, start in-app purchases and subscriptions, and
 * restore owned purchases, turning each asynchronous result into integer codes that are fanned out
 * to registered IabManager.IabListener instances. init must run first: it installs the
 * purchases-updated listener that feeds purchaseData and creates the core object every other call
 * goes through. A purchase or subscription result is reported via onStatusChanged, with the
 * caller's loading-dialog value passed back unchanged as extData. A restore goes through
 * restorePurchases, which checks the network and then calls doRestore; doRestore does the restore
 * work on a background task and reports back on the UI thread.
 */
package com.elrovio.billing.pro

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.base.context.AppContextHolder
import app.camera.settings.SettingPrefs
import app.camera.settings.SubscribeStore
import com.elrovio.billing.IabManager
import com.elrovio.billing.bean.SubPriceInfo
import com.elrovio.billing.pro.gms.GmsProCore
import com.elrovio.billing.pro.gms.PurchaseRestorer
import com.elrovio.billing.matcher.OwnedProductStrategy
import com.elrovio.billing.sync.UnlockSyncHelper
import com.elrovio.statistics.MtAnalyticsAgent
import com.elrovio.util.TaskExecutor
import com.elrovio.util.ThreadUtil
import com.elrovio.util.print
import com.elrovio.util.thread.AbstractNamedRunnable
import com.renvozo.global.billing.product.data.Product
import com.renvozo.global.billing.purchase.UserOrderManager
import com.renvozo.global.billing.purchase.data.MTGPurchase
import com.renvozo.global.billing.purchase.data.SubsPurchase
import com.renvozo.global.billing.purchase.listener.ConsumeResponseListener
import com.renvozo.global.billing.purchase.listener.OnPurchaseListener
import com.renvozo.global.billing.purchase.listener.OnPurchasesUpdatedListener
import com.renvozo.global.billing.purchase.listener.OnRestorePurchaseListener
import com.renvozo.library.application.BaseApplication
import com.renvozo.library.util.Debug.Debug
import com.renvozo.library.util.net.DeviceUtils
import kotlin.LazyThreadSafetyMode

class GmsManager private constructor() {

    private val gmsManagerListenerWrapper: GmsManagerListenerWrapper = GmsManagerListenerWrapper()
    private val onRestorePurchaseListenerWrapper: OnRestorePurchaseListenerWrapper = OnRestorePurchaseListenerWrapper()
    /**
     * lateinit, so any method that touches it before init() throws
     * UninitializedPropertyAccessException; it is declared as BillingClient and init assigns a
     * GmsProCore.
     */
    private lateinit var gmsProCore: BillingClient

    /**
     * Created on first access and updated with postValue from init's listener, so the update may
     * come from any thread; observers receive the latest list, which may be null.
     */
    val purchaseData: MutableLiveData<List<MTGPurchase>?> by lazy {
        MutableLiveData<List<MTGPurchase>?>()
    }

    companion object {
        const val TAG = "GmsManager"
        /**
         * One shared manager, built once under a lock on first access to instance; the private
         * constructor leaves this as the only way to get one.
         */
        val instance: GmsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GmsManager() }
    }

    fun loadConfig() {

    }

    fun querySubscribeProducts(
        productIds: MutableList<String>?,
        listener: ResultListener<MutableMap<String, Product>>?
    ) {
        gmsProCore.queryProductDetails(productIds, NoOpProductMapCallback())
    }

    fun purchase(
        activity: Activity?,
        product: Product?,
        callback: ResultListener<PurchaseResult>?
    ) {

    }

    fun querySubscribeProducts(callback: ResultListener<SubPriceInfo>?) {

    }

    fun verifyProState(callback: ResultListener<PurchaseHistoryResult>?) {

    }

    /**
     * Both methods have empty bodies, so a query given this callback finishes with no side effects
     * and no dispatch.
     */
    private class NoOpProductMapCallback : ResultListener<MutableMap<String, Product>> {
        override fun onSuccess(result: MutableMap<String, Product>) {
        }

        override fun onError(errorCode: Int, message: String?) {
        }
    }

    /**
     * Reads the provider's latest purchase and logs its order id, keeping only the part before the
     * first ".." when that part is non-empty: "A1..2" logs "A1", while "..2" (index 0) is logged
     * whole. Any exception is printed and swallowed, so logging never breaks the update callback.
     */
    private fun logOriginalOrderId() {
        val provider = UserOrderManager.getProvider()
        val purchase = provider.getLatestPurchase()
        try {
            if (purchase != null) {
                var orderId = purchase.orderId
                if (orderId.isNotEmpty()) {
                    val index = orderId.indexOf("..")
                    if (index > 0) {
                        orderId = orderId.substring(0, index)
                    }
                    Debug.trace("dev", "original_order_id: $orderId")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listener is registered before the core is created; each update posts the list to
     * purchaseData and then logs the order id.
     */
    fun init(){
        UserOrderManager.getProvider().setPurchasesUpdatedListener(object : OnPurchasesUpdatedListener {
            override fun onPurchasesUpdated(list: MutableList<MTGPurchase>?) {
                purchaseData.postValue(list)
                logOriginalOrderId()
            }
        })

        gmsProCore = GmsProCore()
    }

    fun onDestroy(){

    }

    /**
     * Only hands the listener to the core through setListener; this method starts nothing else
     * itself.
     */
    fun consume(listener: ConsumeResponseListener) {
        gmsProCore.setListener(listener)
    }

    /**
     * Forwards the core's single restore result to every listener added through
     * registerRestorePurchaseListener.
     */
    fun querySubPurchases() {
        // Registered restore listeners only receive a single result, then are cleared
        gmsProCore.setPurchaseListener(object : OnRestorePurchaseListener {
            override fun onSuccess(purchases: MutableList<MTGPurchase>?) {
                onRestorePurchaseListenerWrapper.onSuccess(purchases)
                onRestorePurchaseListenerWrapper.clearListeners()
            }

            override fun onError(code: Int) {
                onRestorePurchaseListenerWrapper.onError(code)
                onRestorePurchaseListenerWrapper.clearListeners()
            }
        })
    }

    /**
     * Queries the "subs" product type and flattens the result into productId to price strings; if
     * two products share an id, the later one's price wins. Listeners get onPurchaseResult(1,
     * map). On error nothing is dispatched.
     */
    fun querySubscribeProducts(productIds: MutableList<String>) {
        gmsProCore.queryProducts("subs", productIds, object : ResultListener<MutableList<Product>> {
            override fun onSuccess(result: MutableList<Product>) {
                val map: MutableMap<String, String> = HashMap(16)
                for (product in result) {
                    val productId: String = product.productId
                    val priceAmount: String = product.price
                    map[productId] = priceAmount
                }
                gmsManagerListenerWrapper.onPurchaseResult(1, map)
            }

            override fun onError(errorCode: Int, message: String?) {
            }
        })
    }

    /**
     * Installs the restore callback on the core; nothing reaches a caller until the core answers.
     * If outlistener is given, it alone receives the outcome; otherwise the registered
     * IabListeners get it through onError2.
     */
    private fun doRestore(context: Context, outlistener: ResultListener<Int>?) {
        gmsProCore.setPurchaseListener(object : OnRestorePurchaseListener {
            override fun onSuccess(purchase: MutableList<MTGPurchase>?) {
                // A null or empty list does no restore work. With outlistener present no callback
                // fires at all; without it, listeners get onError2(4).
                if (purchase != null && purchase.size > 0) {
                    // Restoring and writing expiry run on the executor, off the calling thread;
                    // only the result is posted back to the UI thread.
                    TaskExecutor.postTask(object : AbstractNamedRunnable("doRestore") {
                        override fun execute() {
                            "restore purchase : success".print("GmsProCore")
                            // The boolean from restorePurchases alone decides the reported code;
                            // updateSubscriptionExpiry runs whether it succeeded or not.
                            val succeed = PurchaseRestorer.restorePurchases(context, OwnedProductStrategy(purchase))
                            PurchaseRestorer.updateSubscriptionExpiry(context, purchase)
                            ThreadUtil.runOnUiThread {
                                // With outlistener, success gives onSuccess(1) and failure
                                // onSuccess(0); without it, success gives onError2(1) and failure
                                // onError2(4).
                                if (outlistener != null) {
                                    if (succeed) {
                                        outlistener.onSuccess(1)
                                    } else {
                                        outlistener.onSuccess(0)
                                    }
                                } else {
                                    if (succeed) {
                                        gmsManagerListenerWrapper.onError2(1)
                                    } else {
                                        gmsManagerListenerWrapper.onError2(4)
                                    }
                                }
                            }
                        }
                    })
                } else if (outlistener == null) {
                    gmsManagerListenerWrapper.onError2(4)
                }
            }

            override fun onError(code: Int) {
                "restore purchase error : $code".print("GmsProCore")
                // Codes 6, 5, 100 and 101 are reported as onError2(0); any other code, for example
                // 7, becomes onError2(6). The error is always reported to UnlockSyncHelper
                // afterwards, even though the outlistener is never called on this path.
                when (code) {
                    6, 5, 100, 101 -> gmsManagerListenerWrapper.onError2(0)
                    else -> gmsManagerListenerWrapper.onError2(6)
                }
                UnlockSyncHelper.reportRecoveryErrorAsync(1, code, "")
            }
        })
    }

    /**
     * Same flow as the subscription price query, but for the "inapp" product type.
     */
    fun queryPurchaseProducts(productIds: MutableList<String>) {
        gmsProCore.queryProducts("inapp", productIds, object : ResultListener<MutableList<Product>> {
            override fun onSuccess(result: MutableList<Product>) {
                val map: MutableMap<String, String> = HashMap(16)
                for (product in result) {
                    val productId: String = product.productId
                    val priceAmount: String = product.price
                    map[productId] = priceAmount
                }
                gmsManagerListenerWrapper.onPurchaseResult(1, map)
            }

            override fun onError(errorCode: Int, message: String?) {

            }
        })
    }

    fun queryPurchasePrice(productId: String) {
        // TextUtils.isEmpty skips an empty id, so "" starts no query; otherwise the single id is
        // wrapped in a one-element list.
        if (!TextUtils.isEmpty(productId)) {
            val productIdList: MutableList<String> = ArrayList()
            productIdList.add(productId)
            queryPurchaseProducts(productIdList)
        }
    }

    /**
     * A purchase the core returns goes to subSuccessful. Any error becomes onStatusChanged(0,
     * loadingDialogStatus).
     */
    fun subscribe(activity: Activity, productId: String?, loadingDialogStatus: Int) {
        gmsProCore.queryPurchase(activity, productId, object : ResultListener<MTGPurchase> {
            override fun onSuccess(result: MTGPurchase) {
                subSuccessful(result, loadingDialogStatus)
            }

            override fun onError(errorCode: Int, message: String?) {
                gmsManagerListenerWrapper.onStatusChanged(0, loadingDialogStatus)
            }
        })
    }

    /**
     * Stores the product id and token first, then the expiry: paymentType 1 is treated as a
     * subscription, cast to SubsPurchase, and its expireTimeMs is saved. Any other type saves -1.
     * Status 1 is sent only after the store is written, so listeners reading SubscribeStore see
     * the new values.
     */
    private fun subSuccessful(purchase: MTGPurchase, loadingDialogStatus: Int) {
        Debug.info(TAG, "购买成功：\n sku = ${purchase.productId}\nToken = ${purchase.purchaseToken}")
        Debug.info(TAG, "purchaseState ==== ${purchase.purchaseState}")
        SubscribeStore.setSubscribeProductId(purchase.productId)
        SubscribeStore.setPurchaseToken(purchase.purchaseToken)
        when (purchase.paymentType) {
            1 -> {
                val expireTimeMs = (purchase as SubsPurchase).expireTimeMs
                SubscribeStore.setSubExpiryTime(AppContextHolder.context, expireTimeMs)
                Debug.info(TAG,"expireTimeMs ==== $expireTimeMs")
            }

            else -> {
                SubscribeStore.setSubExpiryTime(AppContextHolder.context, -1)
            }
        }
        gmsManagerListenerWrapper.onStatusChanged(1, loadingDialogStatus)
    }

    fun removeGmsManagerListener(listener: IabManager.IabListener?) {
        if (listener != null) {
            gmsManagerListenerWrapper.removeListener(listener)
        }
    }

    fun removeRestorePurchaseListener(onRestorePurchaseListener: OnRestorePurchaseListener?) {
        if (onRestorePurchaseListener != null) {
            onRestorePurchaseListenerWrapper.removeListener(onRestorePurchaseListener)
        }
    }

    /**
     * Offline, listeners get onStatusChanged(6, ...) and the core is never called. Otherwise the
     * core's callbacks map as follows: error gives 0, already-owned goods give 2, and success
     * gives 1 through purchasesInAppSuccess. onVerifying only logs.
     */
    fun purchase(
        activity: Activity,
        productId: String,
        productPrice: String?,
        source: String?,
        loadingDialogShowStatus: Int
    ) {
        if (!DeviceUtils.isNetworkAvailable(activity)) {
            gmsManagerListenerWrapper.onStatusChanged(6, loadingDialogShowStatus)
            return
        }
        gmsProCore.startPayment(activity, productId, object : OnPurchaseListener {
            override fun onError(code: Int) {
                Debug.d("IabManager", "购买失败 : $code")
                gmsManagerListenerWrapper.onStatusChanged(0, loadingDialogShowStatus)
            }

            override fun onVerifying(isVerifying: Boolean) {
                "onVerifying : $isVerifying".print("GmsProCore")
            }

            override fun onOwnedGoods(purchase: MTGPurchase?) {
                "onOwnedGoods : $purchase".print("GmsProCore")
                gmsManagerListenerWrapper.onStatusChanged(2, loadingDialogShowStatus)
            }

            override fun onPurchaseSuccess(purchase: MTGPurchase) {
                "onPurchaseSuccess : $purchase".print("GmsProCore")
                purchasesInAppSuccess(
                    purchase,
                    productPrice,
                    source,
                    loadingDialogShowStatus
                )
            }
        })
    }

    /**
     * Status 1 is sent before the stored purchase count is read and incremented, e.g. 3 becomes 4.
     * Analytics are tracked only when productPrice is neither null nor empty.
     */
    private fun purchasesInAppSuccess(
        purchase: MTGPurchase,
        productPrice: String?,
        source: String?,
        loadingDialogShowStatus: Int
    ) {
        Debug.info(TAG, "内购购买成功")

        gmsManagerListenerWrapper.onStatusChanged(1, loadingDialogShowStatus)
        val total: Int = SettingPrefs.getPurchaseTimes(BaseApplication.getApplication()) + 1
        SettingPrefs.setPurchaseTimes(BaseApplication.getApplication(), total)
        if (!TextUtils.isEmpty(productPrice)) {
            MtAnalyticsAgent.trackIapSuccess(purchase.productId, productPrice, source)
        }
    }

    /**
     * When offline, the broadcast onError2(6) goes to registered IabListeners and the passed
     * listener is never called.
     */
    fun restorePurchases(context: Context, listener: ResultListener<Int>?) {
        if (DeviceUtils.isNetworkAvailable(context)) {
            doRestore(context, listener)
        } else {
            gmsManagerListenerWrapper.onError2(6)
        }
    }

    /**
     * Passing null to doRestore routes every outcome through the registered IabListeners.
     */
    fun restorePurchases(context: Context) {
        if (DeviceUtils.isNetworkAvailable(context)) {
            doRestore(context, null)
        } else {
            gmsManagerListenerWrapper.onError2(6)
        }
    }

    fun registerGmsManagerListener(listener: IabManager.IabListener?) {
        if (listener != null) {
            gmsManagerListenerWrapper.addListener(listener)
        }
    }

    fun unregisterGmsManagerListener(listener: IabManager.IabListener?) {
        removeGmsManagerListener(listener)
    }

    /**
     * Delegates to restorePurchases(context, listener) with the same network check.
     */
    fun restore(context: Context, listener: ResultListener<Int>?) {
        restorePurchases(context, listener)
    }

    fun registerRestorePurchaseListener(onRestorePurchaseListener: OnRestorePurchaseListener) {
        onRestorePurchaseListenerWrapper.addListener(onRestorePurchaseListener)
    }

    /**
     * Fans each callback out to every registered listener in the order they were added. The same
     * listener added twice is called twice, and remove drops one occurrence. Each dispatch runs over
     * a copy, so a listener may remove itself from inside a callback (a dialog dismissed on its
     * purchase result).
     */
    private class GmsManagerListenerWrapper : IabManager.IabListener {
        private val listeners: MutableList<IabManager.IabListener> = ArrayList()
        fun addListener(listener: IabManager.IabListener?) {
            if (listener != null) {
                listeners.add(listener)
            }
        }

        fun removeListener(listener: IabManager.IabListener?) {
            if (listener != null) {
                listeners.remove(listener)
            }
        }

        override fun onError2(errorCode: Int) {
            for (listener in listeners.toList()) {
                listener.onError2(errorCode)
            }
        }

        override fun onSkuQueryResult(result: Int, skus: List<String?>?) {
            for (listener in listeners.toList()) {
                listener.onSkuQueryResult(result, skus)
            }
        }

        override fun onPurchaseResult(result: Int, productsInfo: Map<String, String>?) {
            for (listener in listeners.toList()) {
                listener.onPurchaseResult(result, productsInfo)
            }
        }

        override fun onConnected() {
            for (listener in listeners.toList()) {
                listener.onConnected()
            }
        }

        override fun onStatusChanged(code: Int, extData: Int) {
            for (listener in listeners.toList()) {
                listener.onStatusChanged(code, extData)
            }
        }
    }

    /**
     * Unlike GmsManagerListenerWrapper, dispatch iterates the live list rather than a copy. A
     * listener must therefore not add or remove listeners from inside onSuccess or onError, or
     * ArrayList's iterator throws ConcurrentModificationException.
     */
    private class OnRestorePurchaseListenerWrapper : OnRestorePurchaseListener {
        private val listeners: MutableList<OnRestorePurchaseListener> =
            ArrayList()

        override fun onSuccess(purchases: MutableList<MTGPurchase>?) {
            for (listener in listeners) {
                listener.onSuccess(purchases)
            }
        }

        override fun onError(code: Int) {
            for (listener in listeners) {
                listener.onError(code)
            }
        }

        fun addListener(listener: OnRestorePurchaseListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: OnRestorePurchaseListener) {
            listeners.remove(listener)
        }

        /**
         * Called by querySubPurchases right after each dispatch, so a listener must register again
         * to hear the next result.
         */
        fun clearListeners() {
            listeners.clear()
        }
    }
}
