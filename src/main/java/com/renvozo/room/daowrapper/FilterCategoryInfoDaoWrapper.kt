package com.renvozo.room.daowrapper

import app.db.dao.BaseDao
import com.elrovio.beautyfilter.FilterCategoryDao
import com.elrovio.beautyfilter.FilterCategoryInfo

class FilterCategoryInfoDaoWrapper(dbSessionType: Int, strategy: Int, repository: BaseDao<FilterCategoryInfo, Int>) : AbstractDaoWrapper<FilterCategoryInfo, Int>(dbSessionType, strategy, repository) {
    override fun toKey(entity: FilterCategoryInfo): Int {
        return entity.categoryId
    }

    /**
     * The cast waits until first use, so a repository that is not a FilterCategoryDao fails
     * there, not at construction.
     */
    private val filterCategoryInfoDao by lazy {
        repository as FilterCategoryDao
    }

    fun findByCategoryId(categoryId: Int): FilterCategoryInfo? = filterCategoryInfoDao.findByCategoryId(categoryId)
}
