/*
 * Turns the ids accepted by a ValueMatcher into unlocked content across the app's stores of paid
 * items. restorePurchases checks the MosaicDataManager and MontageRepository goods ids, then AR
 * paid info, then filter groups that need payment, then a fixed set of standalone SKUs. Each match
 * is recorded in the matching setting or database, and analytics are sent only on the first
 * restore. updateSubscriptionExpiry separately stores the expiry time of the newest purchase with
 * paymentType 1.
 */
package com.elrovio.billing.pro.gms

import android.content.Context
import app.camera.settings.BeautyPrefs
import app.camera.settings.CameraSettings
import app.camera.settings.SettingPrefs
import app.camera.settings.SubscribeStore
import com.elrovio.beautyfilter.NewBeautyFilterManager
import com.elrovio.beautymain.data.MosaicDataManager
import com.elrovio.billing.matcher.ValueMatcher
import com.elrovio.camera.montage.MontageRepository
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupManager
import com.elrovio.statistics.MtAnalyticsAgent
import com.renvozo.global.billing.purchase.data.MTGPurchase
import com.renvozo.global.billing.purchase.data.SubsPurchase
import com.renvozo.library.application.BaseApplication
import com.renvozo.template.bean.ArMaterialPaidInfo

object PurchaseRestorer {

    /**
     * Returns true when at least one id from any source matched. Each source is checked on its
     * own, so one id can unlock entries in several places. With an OwnedProductStrategy built from
     * purchases, every id found among those purchases is restored.
     */
    fun restorePurchases(context: Context, restoreStrategy: ValueMatcher<*>): Boolean{
        var consumed = false
        // Statistics are only reported on the first restore
        val isFirstRestore = !SettingPrefs.isRestorePurchaseDateUploaded(context)
        // The flag is stored before any matching. Even a restore that matches nothing counts as
        // the first one, and later calls never track.
        if(isFirstRestore) {
            SettingPrefs.setRestorePurchaseDateUploaded(context, true)
        }
        val dataManager = MosaicDataManager.getInstance()
        val allGoodsId = dataManager.goodsIds
        // A null or empty id list is skipped. Matched ids are flagged through
        // CameraSettings.setPurchased, the same store several fixed SKUs below use.
        if (allGoodsId != null && allGoodsId.size > 0) {
            for (id in allGoodsId) {
                if (restoreStrategy.matches(id)) {
                    CameraSettings.setPurchased(id, true)
                    consumed = true
                }
            }
        }
        var allGoodsIdInList = MontageRepository.getInstance().goodsIds
        if (allGoodsIdInList != null && allGoodsIdInList.size > 0) {
            for (id in allGoodsIdInList) {
                if (restoreStrategy.matches(id)) {
                    CameraSettings.setPurchased(id, true)
                    consumed = true
                }
            }
        }
        val arMaterialManager = ArGroupManager.getInstance()
        val arPaidInfoList = arMaterialManager.paidInfoList
        if (arPaidInfoList != null) {
            // Matches are set to isPaid = 2 in place and gathered here, then saved in a second
            // pass once the scan is done. Null entries are skipped.
            val paidInfoList = ArrayList<ArMaterialPaidInfo>()
            for (arMaterialPaidInfo in arPaidInfoList) {
                if (arMaterialPaidInfo != null && restoreStrategy.matches(arMaterialPaidInfo.goodsId)) {
                    arMaterialPaidInfo.isPaid = 2
                    paidInfoList.add(arMaterialPaidInfo)

                    if(isFirstRestore) {
                        MtAnalyticsAgent.trackNoop(context, arMaterialPaidInfo.goodsId, "ar")
                    }
                    consumed = true
                }
            }
            for (arMaterialPaidInfo in paidInfoList) {
                ArGroupManager.getInstance().savePaidInfo(arMaterialPaidInfo)
            }
        }

        val filterManager = NewBeautyFilterManager.getInstance()
        val needPaidGroup = filterManager.getNeedPaidGroups()
        // The loop iterates a copy, so it is not disturbed if updateGroupToDb changes the
        // manager's own list.
        val tempGroups = ArrayList(needPaidGroup)
        for (group in tempGroups) {
            // Groups without a productId can never match and are skipped.
            if (group.productId != null && restoreStrategy.matches(group.productId)) {
                group.paidState = 2
                filterManager.updateGroupToDb(group)

                if(isFirstRestore) {
                    MtAnalyticsAgent.trackNoop(context, group.productId, "filter")
                }
                consumed = true
            }
        }

        // These SKUs are checked by fixed id whether or not they appear in the sources above. Only
        // sku_firm and moviemodelpackage7 send analytics.
        if (restoreStrategy.matches("sku_firm")) {
            BeautyPrefs.setRemoveWrinklePurchase(BaseApplication.getApplication(), true)

            if(isFirstRestore) {
                MtAnalyticsAgent.trackNoop(context, "sku_firm", "firm")
            }
            consumed = true
        }
        if (restoreStrategy.matches("com.elrovio.beautyplus.moviemodelpackage7")) {
            CameraSettings.setMoviePurchased(BaseApplication.getApplication(), true)

            if(isFirstRestore) {
                MtAnalyticsAgent.trackNoop(context, "com.elrovio.beautyplus.moviemodelpackage7", "lightspot")
            }
            consumed = true
        }
        if(restoreStrategy.matches("com.elrovio.beautyplus.unlock_ai_portrait")) {
            CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_ai_portrait", true)
            consumed = true
        }
        if(restoreStrategy.matches("com.elrovio.beautyplus.unlock_animeme")) {
            CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_animeme", true)
            consumed = true
        }
        if(restoreStrategy.matches("com.elrovio.beautyplus.unlock_disperse")) {
            CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_disperse", true)
            consumed = true
        }

        if(restoreStrategy.matches("com.elrovio.beautyplus.unlock_enhance")) {
            CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_enhance", true)
            consumed = true
        }

        if(restoreStrategy.matches("com.elrovio.beautyplus.unlock_remover")) {
            CameraSettings.setPurchased("com.elrovio.beautyplus.unlock_remover", true)
            consumed = true
        }
        if(restoreStrategy.matches("com.elrovio.beautyplus.relight")) {
            CameraSettings.setPurchased("com.elrovio.beautyplus.relight", true)
            consumed = true
        }

        // The bundle sets the promotion flag and marks filter groups 6002 and 6009 as paid. A
        // group the manager does not return is skipped without stopping the restore.
        if(restoreStrategy.matches("com.elrovio.beautyplus.salesbundle1001")) {
            SettingPrefs.setIapPromotionsPurchase(context, true)
            var group = filterManager.getFilterGroup(6002)
            if(group != null) {
                group.paidState = 2
                filterManager.updateGroupToDb(group)
            }
            group = filterManager.getFilterGroup(6009)
            if(group != null) {
                group.paidState = 2
                filterManager.updateGroupToDb(group)
            }

            consumed = true
        }
        return consumed
    }

    /**
     * Keeps the purchase with paymentType 1 and the largest purchaseTime, and a tie keeps the
     * first one seen. For example, times 100, 300, 300 select the first 300. A null list, or one
     * with no such purchase, leaves the stored expiry untouched.
     */
    fun updateSubscriptionExpiry(context: Context, list: List<MTGPurchase>?) {
        list?.let {
            var latestPurchase: MTGPurchase? = null
            for( purchase in list) {
                if(purchase.paymentType == 1) {
                    if(latestPurchase == null || purchase.purchaseTime > latestPurchase.purchaseTime) {
                        latestPurchase = purchase
                    }
                }
            }
            latestPurchase?.let {
                // The cast requires the chosen purchase to be a SubsPurchase, and any other type
                // throws ClassCastException.
                SubscribeStore.setSubExpiryTime(context, (it as SubsPurchase).expireTimeMs)
            }
        }
    }
}
