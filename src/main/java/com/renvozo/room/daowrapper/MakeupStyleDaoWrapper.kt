/*
 * Wraps a MakeupMaterial repository keyed by id (0 for null) and lists its active materials via
 * MakeupMaterialDao.
 */
package com.renvozo.room.daowrapper

import app.db.dao.BaseDao
import app.db.dao.MakeupMaterialDao
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial

class MakeupStyleDaoWrapper(dbSessionType: Int, strategy: Int, repository: BaseDao<MakeupMaterial, Int>) : AbstractDaoWrapper<MakeupMaterial, Int>(dbSessionType, strategy, repository) {
    override fun toKey(t: MakeupMaterial?): Int {
        return t?.id ?: 0
    }

    var dao : MakeupMaterialDao? = null

    fun getStyles() : MutableList<MakeupMaterial>? = dao?.getActive()

    init {
        // A repository that is not a MakeupMaterialDao throws ClassCastException during
        // construction.
        dao = repository as MakeupMaterialDao
    }
}
