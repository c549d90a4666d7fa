/*
 * Wraps a MakeupGroup repository keyed by id (0 for null) and lists its active groups via
 * MakeupGroupDao.
 */
package com.renvozo.room.daowrapper

import app.db.dao.BaseDao
import app.db.dao.MakeupGroupDao
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup

class MakeupEffectDaoWrapper(dbSessionType: Int, strategy: Int, repository: BaseDao<MakeupGroup, Int>) : AbstractDaoWrapper<MakeupGroup, Int>(dbSessionType, strategy, repository) {
    override fun toKey(t: MakeupGroup?): Int {
        return t?.id ?: 0
    }

    var dao : MakeupGroupDao? = null

    /**
     * Gives null only when dao has been reassigned to null after construction.
     */
    fun getEffects() : MutableList<MakeupGroup>? = dao?.getActive()

    init {
        dao = repository as MakeupGroupDao
    }
}
