/*
 * A click listener that takes clicks and does nothing with them.
 */
package com.elrovio.home

import android.view.View

/**
 * 用于某个View需要“禁用点击”的时候，直接在View上可以监听“空点击事件”，不作任何操作
 */
object NoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        return
    }
}
