/*
 * Each call of this lambda creates a separate, empty LiveData for sparse arrays of MakeupWrapper.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData

 val applyMakeupEventLiveData: () -> MutableLiveData<SparseArray<MakeupWrapper>> = { MutableLiveData() }
