/*
 * Handles the server's makeup group response. When the update tag differs from the stored one, the
 * result goes to UpdateDataTask on TaskExecutor, and that task clears onlineLoading when it
 * finishes. An unchanged tag or an error clears onlineLoading here.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import app.net.HttpResult
import app.net.ResponseListener
import com.elrovio.util.TaskExecutor

class OnlineDataListener : ResponseListener<HttpResult<List<MakeupGroup>>> {

    override fun onNext(t: HttpResult<List<MakeupGroup>>?) {
        // Only sync the database when the server data has changed
        if (MakeupConfig.updateTag != t?.update) {
            // A null response makes t?.update null, so it still reaches this branch unless
            // updateTag is null as well.
            TaskExecutor.execute(UpdateDataTask(t, "updateData"))
        } else {
            MakeupMaterialRepository.onlineLoading = false
        }
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        MakeupMaterialRepository.onlineLoading = false
    }

}
