/*
 * Puts the billing library's BillingManager behind this app's BillingClient interface. Building an
 * instance initializes MTGBilling with GmsNetConfig, so the library is set up before any method
 * here runs. Both product queries fill a shared products cache keyed by product id. startPayment
 * and queryPurchase look products up in that cache, so a product must have been queried first or
 * launchPurchase receives null. setListener chains a restore into one consume per restored
 * purchase and folds those results into a single response.
 */
package com.elrovio.billing.pro.gms

import android.app.Activity
import app.context.AppContextHolder
import com.elrovio.billing.pro.BillingClient
import com.elrovio.billing.pro.PurchaseResult
import com.elrovio.billing.pro.ResultCallback
import com.elrovio.billing.pro.ResultListener
import com.elrovio.util.print
import com.renvozo.global.billing.BillingManager
import com.renvozo.global.billing.MTGBilling
import com.renvozo.global.billing.iap.listener.ConsumeResponseListener
import com.renvozo.global.billing.iap.listener.InitiatePurchaseListener
import com.renvozo.global.billing.iap.listener.OnRestorePurchaseListener
import com.renvozo.global.billing.product.data.Product
import com.renvozo.global.billing.purchase.data.MTGPurchase
import com.renvozo.global.billing.query.callback.QueryProductsListener

internal class GmsProCore : BillingClient {

    companion object{
        const val TAG = "GmsProCore"
    }

    /**
     * This runs on every construction, so each new GmsProCore calls MTGBilling.init again with a
     * fresh GmsNetConfig.
     */
    init {
        MTGBilling.init(
            AppContextHolder.getContext(),
            GmsNetConfig()
        )
    }

    /**
     * Cache of every product returned by either query, keyed by productId. Later queries overwrite
     * entries, and no entry is ever removed.
     */
    private val products = HashMap<String, Product>(8)

    override fun queryProductDetails(skuList: List<String>?, listener: ResultListener<Map<String, Product>>) {
        // The product type is always "subs". If the library returns a null list, the listener is
        // never called.
        BillingManager.getInstance().queryProducts("subs", skuList, object : QueryProductsListener {
            override fun onSuccess(list: List<Product>?) {
                list?.let {
                    for (item in list) {
                        val key = item.productId
                        products[key]= item
                        "query product info $item".print(TAG)
                    }
                    // This hands back the whole cache, so the map can also hold products from
                    // earlier queries and not only those in skuList.
                    listener.onSuccess(products)
                }
            }

            override fun onError(code: Int) {
                listener.onError(code, null)
            }
        })
    }

    override fun startPayment(activity: Activity, productId: String, purchaseListener: InitiatePurchaseListener) {
        // An id that is not in the cache yields null, and that null is passed on to launchPurchase
        // unchanged.
        val product = products[productId]
        BillingManager.getInstance().launchPurchase(activity, product, purchaseListener)
    }

    override fun purchase(activity: Activity, product: Product?, resultListener: ResultCallback<PurchaseResult>?) {
        // Each purchase outcome is only logged under TAG.
        BillingManager.getInstance().launchPurchase(activity, product, object : InitiatePurchaseListener {
            override fun onOwnedGoods(purchase: MTGPurchase?) {
                "onOwnedGoods : $purchase".print(TAG)
            }

            override fun onPurchaseSuccess(purchase: MTGPurchase?) {
                "onPurchaseSuccess : $purchase".print(TAG)
            }

            override fun onVerifying(p1: Boolean) {
                "onVerifying : $p1".print(TAG)
            }

            override fun onPurchaseError(errorCode: Int) {
                "onPurchaseError $errorCode".print(TAG)
            }
        })
    }

    override fun queryPurchase(activity: Activity, productId: String, resultListener: ResultListener<MTGPurchase>) {
        val product = products[productId]
        // Starts the purchase flow for the cached product. Only success and error reach
        // resultListener; owned goods and verifying are just logged.
        BillingManager.getInstance().launchPurchase(activity, product, object : InitiatePurchaseListener {
            override fun onOwnedGoods(purchase: MTGPurchase?) {
                "onOwnedGoods : $purchase".print(TAG)
            }

            override fun onPurchaseSuccess(purchase: MTGPurchase) {
                "onPurchaseSuccess : $purchase".print(TAG)
                resultListener.onSuccess(purchase)
            }

            override fun onVerifying(p1: Boolean) {
                "onVerifying : $p1".print(TAG)
            }

            override fun onPurchaseError(errorCode: Int) {
                resultListener.onError(errorCode, "onPurchaseError")
                "onPurchaseError $errorCode".print(TAG)
            }
        })
    }

    override fun setPurchaseListener(listener: OnRestorePurchaseListener) {
        // The listener is passed directly to restorePurchases on each call, and nothing is kept in
        // this class.
        BillingManager.getInstance().restorePurchases(listener)
    }

    override fun setListener(listener: ConsumeResponseListener) {
        BillingManager.getInstance().restorePurchases(object : OnRestorePurchaseListener{
            override fun onSuccess(validPurchases: List<MTGPurchase>?) {
                // A null or empty restore result reports 0 at once, because there is nothing to
                // consume.
                if(validPurchases.isNullOrEmpty()){
                    listener.onConsumeResponse(0)
                    return
                }
                // Every consume callback shares size and complete. For example, with 3 purchases
                // complete counts 1, 2, 3, and only the third response reports 0, whatever code
                // each consume returned.
                val size = validPurchases.size
                var complete = 0

                // Report success once every purchase has been consumed
                for (purchase in validPurchases) {
                    BillingManager.getInstance().consume(purchase, object : ConsumeResponseListener {
                        override fun onConsumeResponse(code: Int) {
                            if(size == ++complete){
                                listener.onConsumeResponse(0)
                            }
                        }
                    })
                }
            }

            override fun onError(state: Int) {
                // A failed restore is reported as code 6 through the same listener, and no consume
                // is attempted.
                listener.onConsumeResponse(6)
            }
        })
    }

    override fun release() {

    }

    override fun queryProducts(skuType: String, skuIds: List<String>, listener: ResultListener<List<Product>>?) {
        // Caches results the same way as queryProductDetails, but the caller chooses the type and
        // only this query's list is passed back.
        BillingManager.getInstance().queryProducts(skuType, skuIds, object : QueryProductsListener {
            override fun onSuccess(list: List<Product>?) {
                list?.let {
                    for (item in list) {
                        val key = item.productId
                        products[key]= item
                        "query product info $item".print(TAG)
                    }
                    listener?.onSuccess(list)
                }
            }

            override fun onError(code: Int) {
                listener?.onError(code, null)
            }

        })
    }
}
