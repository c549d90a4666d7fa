/*
 * Holds a MakeupStyleMaterial repository, cast to MakeupStyleMaterialDao, in the public dao field.
 */
package com.renvozo.room.daowrapper

import app.db.dao.BaseDao
import app.db.dao.MakeupStyleMaterialDao
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial

class MakeupLookDaoWrapper(dbSessionType: Int, strategy: Int, repository: BaseDao<MakeupStyleMaterial, Int>) : AbstractDaoWrapper<MakeupStyleMaterial, Int>(dbSessionType, strategy, repository) {
    override fun toKey(t: MakeupStyleMaterial?): Int {
        // The key is the row id. A null material maps to 0.
        return t?.id ?: 0
    }

    var dao : MakeupStyleMaterialDao? = null

    /**
     * Must stay below the dao declaration: initializers run in source order, so moving it above
     * would let the null initializer overwrite the cast.
     */
    init {
        dao = repository as MakeupStyleMaterialDao
    }
}
