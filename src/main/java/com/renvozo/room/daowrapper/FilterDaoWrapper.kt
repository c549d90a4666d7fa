/*
 * Adapts a repository of Filter rows to the shared wrapper base, keying each filter by its
 * filterId, with 0 for null.
 */
package com.renvozo.room.daowrapper

import app.db.dao.BaseDao
import com.renvozo.template.bean.Filter

class FilterDaoWrapper(dbSessionType: Int, strategy: Int, repository: BaseDao<Filter, Int>) : AbstractDaoWrapper<Filter, Int>(dbSessionType, strategy, repository) {
    var parent: FilterDaoWrapper? = null
        private set

    override fun toKey(t: Filter?): Int {
        return t?.filterId ?: 0
    }

}
