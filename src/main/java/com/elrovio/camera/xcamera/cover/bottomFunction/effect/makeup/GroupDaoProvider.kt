/*
 * Returns the wrapper that BeautyplusDatabaseManager.getMakeupGroupDao gives for the globally held
 * app context, repeating the lookup on every invocation.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import app.context.AppContextHolder
import com.renvozo.room.daowrapper.MakeupEffectDaoWrapper
import com.renvozo.room.database.BeautyplusDatabaseManager

internal object GroupDaoProvider : () -> MakeupEffectDaoWrapper {
    override fun invoke(): MakeupEffectDaoWrapper = BeautyplusDatabaseManager.getMakeupGroupDao(AppContextHolder.getContext())
}
