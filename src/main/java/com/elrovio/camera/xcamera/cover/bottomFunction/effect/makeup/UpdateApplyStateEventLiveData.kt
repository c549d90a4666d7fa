/*
 * Each call creates a new Boolean LiveData whose value stays null until set.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import androidx.lifecycle.MutableLiveData

 val updateApplyStateEventLiveData = { MutableLiveData<Boolean>() }
