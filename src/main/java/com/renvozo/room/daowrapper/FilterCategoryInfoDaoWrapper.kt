package com.renvozo.room.daowrapper

import app.db.dao.BaseDao
import com.elrovio.beautyfilter.FilterCategoryInfoDao
import com.elrovio.beautyfilter.FilterCategoryInfo

class FilterCategoryInfoDaoWrapper(dbSessionType: Int, strategy: Int, repository: BaseDao<FilterCategoryInfo, Int>) : AbstractDaoWrapper<FilterCategoryInfo, Int>(dbSessionType, strategy, repository) {
    override fun toKey(entity: FilterCategoryInfo): Int {
        return entity.categoryId
    }

    /**
     * The cast waits until first use, so a repository that is not a FilterCategoryInfoDao fails
     * there, not at construction.
     */
    private val filterCategoryInfoDao by lazy {
        repository as FilterCategoryInfoDao
    }

    fun findByCategoryId(categoryId: Int): FilterCategoryInfo? = filterCategoryInfoDao.findByCategoryId(categoryId)
}
