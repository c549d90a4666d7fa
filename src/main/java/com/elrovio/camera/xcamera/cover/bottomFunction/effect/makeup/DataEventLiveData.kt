/*
 * Each call creates a separate, empty LiveData that carries lists of MakeupGroup.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.lifecycle.MutableLiveData

val dataEventLiveData: () -> MutableLiveData<List<MakeupGroup>> = { MutableLiveData() }
