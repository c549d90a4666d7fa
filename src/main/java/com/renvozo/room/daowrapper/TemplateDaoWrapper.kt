/*
 * Wraps a FilterGroup repository, keying each group by groupId with 0 for null.
 */
package com.renvozo.room.daowrapper

import app.db.dao.BaseDao
import com.renvozo.template.bean.FilterGroup

class TemplateDaoWrapper(dbSessionType: Int, strategy: Int, repository: BaseDao<FilterGroup, Int>) : AbstractDaoWrapper<FilterGroup, Int>(dbSessionType, strategy, repository) {
    override fun toKey(t: FilterGroup?): Int {
        return t?.groupId ?: 0
    }

    /**
     * Returns a new mutable ArrayList on each call, typed as a read-only List.
     */
    fun createEmptyList(): List<FilterGroup> {
        return ArrayList()
    }
}
