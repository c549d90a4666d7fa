package com.elrovio.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 首页的纵向内容列表；模块内的横向列表（[InnerRecyclerView]）自行决定是否让它拦截触摸。
 */
class OutterRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle)
