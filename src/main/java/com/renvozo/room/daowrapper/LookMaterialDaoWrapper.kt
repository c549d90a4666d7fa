/*
 * Wraps a LookMaterial repository keyed by id, with 0 for null, and lists active materials through
 * the repository cast to LookMaterialDao.
 */
package com.renvozo.room.daowrapper

import app.db.dao.BaseDao
import app.db.dao.LookMaterialDao
import com.renvozo.template.bean.LookMaterial

class LookMaterialDaoWrapper(dbSessionType: Int, strategy: Int, repository: BaseDao<LookMaterial, Long>) : AbstractDaoWrapper<LookMaterial, Long>(dbSessionType, strategy, repository) {

    var dao : LookMaterialDao? = null

    override fun toKey(t: LookMaterial?): Long {
        return t?.id ?: 0L
    }

    fun getMaterials() : MutableList<LookMaterial>? = dao?.getActive()

    init {
        // The cast runs at construction, so a repository of another type fails here.
        dao = repository as LookMaterialDao
    }
}
