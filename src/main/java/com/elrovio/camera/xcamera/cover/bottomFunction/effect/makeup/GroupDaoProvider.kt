package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup

import com.renvozo.app.AppContextHolder
import com.renvozo.room.daowrapper.MakeupGroupDaoWrapper
import com.renvozo.room.database.BeautyplusDatabaseManager

/**
 * Gets the group DAO from the application context each time it is invoked.
 */
internal object GroupDaoProvider : () -> MakeupGroupDaoWrapper {
    override fun invoke(): MakeupGroupDaoWrapper = BeautyplusDatabaseManager.getMakeupGroupDao(AppContextHolder.getContext())
}
