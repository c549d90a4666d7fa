/*
 * Returns the wrapper that getMakeupMaterialDao gives for the app context, typed as
 * MakeupStyleDaoWrapper, and looks it up anew on each invocation.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import app.context.AppContextHolder
import com.renvozo.room.daowrapper.MakeupStyleDaoWrapper
import com.renvozo.room.database.BeautyplusDatabaseManager

internal object MaterialDaoProvider : () -> MakeupStyleDaoWrapper {
    override fun invoke(): MakeupStyleDaoWrapper = BeautyplusDatabaseManager.getMakeupMaterialDao(AppContextHolder.getContext())
}
