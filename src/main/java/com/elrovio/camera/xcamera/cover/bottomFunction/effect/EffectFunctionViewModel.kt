/*
 * Holds the effect panel's selected tab and open floating panel as LiveData, changed by two
 * setters that use setValue and so must run on the main thread. isSuspendShowing compares a panel
 * with the current value. Two extensions on EffectFunction give each tab the fragment tag and the
 * fragment class to create.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.filter.BeautyFilterFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.look.LookFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.NewMakeupFragment
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction

/**
 * 效果面板当前的标签页（美颜/滤镜/风格/美妆）和当前的悬浮面板。
 */
class EffectFunctionViewModel(application: Application) : AndroidViewModel(application) {

    /** 选中的标签页 */
    val effectFunctionEvent = MutableLiveData<EffectFunction?>()

    /** 显示的悬浮面板，null 为不显示 */
    val suspendFunctionEvent = MutableLiveData<EffectSuspendFunction?>()

    /**
     * Null selects no tab; setting the same tab again still notifies observers.
     */
    fun selectEffectFunction(function: EffectFunction?) {
        effectFunctionEvent.value = function
    }

    fun showSuspendFunction(function: EffectSuspendFunction?) {
        suspendFunctionEvent.value = function
    }

    /**
     * False for every panel while nothing is showing, because the value is then null.
     */
    fun isSuspendShowing(function: EffectSuspendFunction): Boolean = suspendFunctionEvent.value == function
}

/** 标签页 fragment 的 tag（EffectFragment 按它查找或创建） */
val EffectFunction.tag: String
    get() = "Effect_$name"

/** 标签页的 fragment */
val EffectFunction.fgClass: Class<out BaseBottomSubFragment>
    get() = when (this) {
        // Beauty, for example, gets the tag Effect_Beauty and creates BeautyFragment; the when
        // must cover every entry, so a new tab does not compile until it has a class here.
        EffectFunction.Beauty -> BeautyFragment::class.java
        EffectFunction.Filter -> BeautyFilterFragment::class.java
        EffectFunction.Look -> LookFragment::class.java
        EffectFunction.Makeup -> NewMakeupFragment::class.java
    }
