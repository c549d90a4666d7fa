/*
 * Checks email text against a regex and sends a feedback message whose content joins a complaint
 * label, the score and the user's text. The contact is attached only when it is not empty. On
 * success the view model posts true to sendStatusEvent and stores the returned chat through
 * ChatCache on a TaskExecutor thread. On an error or an exception it shows a centered toast
 * instead.
 */
package com.elrovio.beautyplus.web

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.context.AppContextHolder
import app.template.cache.ChatCache
import app.ui.widget.toast.ToastUtil
import com.elrovio.beautyplus.R
import com.elrovio.util.ResourceUtils
import com.elrovio.util.TaskExecutor
import com.elrovio.util.thread.AbstractNamedRunnable
import com.renvozo.library.util.Debug.Debug
import com.renvozo.template.api.APIException
import com.renvozo.template.api.ApiCallback
import com.renvozo.template.api.FeedbackApi
import com.renvozo.template.api.FeedbackParams
import com.renvozo.template.bean.ChatResponse
import com.renvozo.template.bean.ErrorBean
import com.renvozo.template.oauth.AccessTokenKeeper
import java.util.regex.Pattern

class CrashFeedBackViewModel: ViewModel() {

    /**
     * Set to true only in onSuccess; nothing here posts false, so a failed send reaches the user
     * only through the toasts.
     */
    val sendStatusEvent = MutableLiveData<Boolean>()

    fun isEmail(email: String): Boolean {
        if (!TextUtils.isEmpty(email)) {
            val regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
            val m = Pattern.compile(regex).matcher(email)
            return m.matches()
        }
        return false
    }

    fun sendMessage(editContent: String, contact: String, score: Int, supportFragmentManager: FragmentManager) {
        val request = FeedbackParams()
        request.applyDefaults()
        // With score 4 and text "slow" this becomes "#<complaint label> 4 slow"; the text is sent
        // unchanged, even when empty.
        var content = "#" + ResourceUtils.getString(R.string.feed_back_complaint) + " " + score + " " + editContent
        request.setContent(content)
        // An empty contact leaves the value that applyDefaults set.
        if (!TextUtils.isEmpty(contact)) {
            request.setContact(contact)
        }
        FeedbackApi(AccessTokenKeeper.readAccessToken(AppContextHolder.getContext()))
            .sendFeedback(AppContextHolder.getContext(), request, object : ApiCallback<ChatResponse>(ResourceUtils.getString(R.string.sending), supportFragmentManager) {
                override fun onSuccess(i: Int, bean: ChatResponse) {
                    sendStatusEvent.value = true
                    try {
                        // The try covers reading bean.chat and scheduling the task, but insertChat
                        // runs later on another thread, so an exception thrown there is not caught
                        // here.
                        val chat = bean.chat
                        TaskExecutor.execute(object : AbstractNamedRunnable("") {
                            override fun execute() {
                                val chatCache = ChatCache(AppContextHolder.getContext())
                                chatCache.insertChat(chat)
                            }
                        })
                    } catch (e: Exception) {
                        Debug.c(e)
                    }
                }

                override fun onError(error: ErrorBean) {
                    super.onError(error)
                    ToastUtil.showCenter(R.string.check_network)
                }

                override fun onException(apiE: APIException) {
                    super.onException(apiE)
                    // The exception's errorType is shown as the toast text, and only when it is
                    // not empty.
                    if (!TextUtils.isEmpty(apiE.errorType)) {
                        ToastUtil.showCenter(apiE.errorType)
                    }
                }
            })
    }
}
