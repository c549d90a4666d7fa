/*
 * Static factory for the in-app purchase dialog shown for an AR material. The private constructor
 * blocks instances, and create always builds an ArPurchaseDialog.
 */
package com.elrovio.camera.ar;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArMaterialViewModel;
import com.renvozo.template.bean.ArMaterial;

public class ArControllerFactory {

    private ArControllerFactory() {
    }


    public static BaseArInAppDialog create(@NonNull Context context, @NonNull ArMaterial item, @Nullable ArMaterialViewModel freeCountFetcher, boolean supportInAppPurchase, String tabId) {
        // The dialog constructor takes the view model before the item, so the argument order
        // differs from create's.
        return new ArPurchaseDialog(context, freeCountFetcher, item, supportInAppPurchase, tabId);
    }
}
