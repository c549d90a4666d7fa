package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrovio.camera.xcamera.cover.bottomFunction.BaseBottomSubFragment

/**
 * 效果面板的风格页（EffectFunction.Look）：风格素材的横向列表。
 */
class LookFragment : BaseBottomSubFragment() {

    lateinit var rvLook: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rvLook = RecyclerView(inflater.context)
        rvLook.layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
        return rvLook
    }
}
