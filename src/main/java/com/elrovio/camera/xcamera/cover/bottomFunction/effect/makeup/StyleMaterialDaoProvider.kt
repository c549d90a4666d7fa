/*
 * Returns the wrapper that getMakeupStyleMaterialDao gives for the app context, typed as
 * MakeupLookDaoWrapper, and looks it up anew on each invocation.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import app.context.AppContextHolder
import com.renvozo.room.daowrapper.MakeupLookDaoWrapper
import com.renvozo.room.database.BeautyplusDatabaseManager

internal object StyleMaterialDaoProvider : () -> MakeupLookDaoWrapper {
    override fun invoke(): MakeupLookDaoWrapper = BeautyplusDatabaseManager.getMakeupStyleMaterialDao(AppContextHolder.getContext())
}
