/*
 * Each call creates a new, empty LiveData for sparse arrays of MakeupStyleMaterial, so senders and
 * observers must share one instance.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData

 val applyMakeupStyleEventLiveData: () -> MutableLiveData<SparseArray<MakeupStyleMaterial>> = { MutableLiveData() }
