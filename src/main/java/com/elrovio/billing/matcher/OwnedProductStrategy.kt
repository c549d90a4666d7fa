/*
 * Answers true as soon as any purchase in the wrapped list carries exactly the given product id,
 * and false for an empty list.
 */
package com.elrovio.billing.matcher

import com.renvozo.global.billing.purchase.data.MTGPurchase

class OwnedProductStrategy(value: List<MTGPurchase>) : ValueMatcher<List<MTGPurchase>>(value) {
    override fun matches(productId: String): Boolean {
        var isMatched = false
        for (purchase in value) {
            if (purchase.productId == productId) {
                isMatched = true
                break
            }
        }
        return isMatched
    }
}
