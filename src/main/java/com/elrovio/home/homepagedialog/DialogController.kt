package com.elrovio.home.homepagedialog

/**
 * 首页弹窗链中的一个弹窗。链按加入顺序询问 [isCanShow]，显示第一个能显示的弹窗；
 * 弹窗关闭时由控制器调用 [dialogManager] 的 notifyDismissed，链再继续询问后面的弹窗。
 */
abstract class DialogController {

    enum class ControllerType {
        PROTOCOL,
        NOTIFICATION,
        PERMISSION,
        DEEP_LINK,
        OUT_PUSH,
        MINI_APP_GUIDE,
        RATING,
        WELCOME,
        INNER_PUSH
    }

    /**
     * The chain this controller was added to; set by [ControllerChain.add].
     */
    lateinit var dialogManager: ControllerChain

    abstract fun getControllerType(): ControllerType

    abstract fun isCanShow(): Boolean

    abstract fun isShowing(): Boolean

    abstract fun showTheDialog()
}
