package com.elrovio.home.homepagedialog

/**
 * 首页弹窗链：同一时间最多显示一个弹窗。[execute] 从头开始，显示第一个可显示的弹窗并等待它关闭；
 * 控制器关闭弹窗后调用 [notifyDismissed]，链从它后面的控制器继续。一次执行中每个控制器最多被显示一次。
 */
class ControllerChain {

    private val controllers = ArrayList<DialogController>()

    /** Index of the controller whose dialog was shown last. */
    private var current = -1

    /**
     * Adds a controller at the end.
     */
    fun add(controller: DialogController) {
        controller.dialogManager = this
        controllers.add(controller)
    }

    /**
     * Runs the chain from the start, unless one of its dialogs is showing.
     */
    fun execute() {
        if (controllers.any { it.isShowing() }) {
            return
        }
        showFrom(0)
    }

    /**
     * Called by a controller when its dialog is closed: the chain goes on after it.
     */
    fun notifyDismissed(type: DialogController.ControllerType) {
        val index = if (current >= 0 && controllers[current].getControllerType() == type) current
                else controllers.indexOfFirst { it.getControllerType() == type }
        if (index >= 0) {
            showFrom(index + 1)
        }
    }

    private fun showFrom(start: Int) {
        for (i in start until controllers.size) {
            val controller = controllers[i]
            if (controller.isCanShow()) {
                controller.showTheDialog()
                if (controller.isShowing()) {
                    current = i
                    return
                }
            }
        }
    }
}
