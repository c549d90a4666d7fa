/*
 * Gives one place to read and write three stored tables: filter categories, filter groups and
 * filters, each through its own DAO wrapper from BeautyplusDatabaseManager. Each method hands its
 * argument straight to one wrapper call and returns that call's result unchanged, so ordering,
 * conflict handling and threading follow the wrappers. The wrappers are fetched lazily, so
 * building the repository touches no database until a method for that table is first called.
 */
package com.elrovio.beautyfilter

import com.renvozo.room.daowrapper.FilterCategoryInfoDaoWrapper
import com.renvozo.room.daowrapper.TemplateDaoWrapper
import com.renvozo.room.daowrapper.FilterDaoWrapper
import com.renvozo.room.database.BeautyplusDatabaseManager
import com.renvozo.template.bean.Filter
import com.renvozo.template.bean.FilterGroup

class NewFilterRepository {

    /**
     * The default lazy mode is synchronized, so concurrent first calls share one wrapper instance
     * per table.
     */
    private val newFilterDao: FilterDaoWrapper by lazy {
        BeautyplusDatabaseManager.getFilterDao()
    }

    private val filterCategoryInfoDao: FilterCategoryInfoDaoWrapper by lazy {
        BeautyplusDatabaseManager.getFilterCategoryDao()
    }

    /**
     * Group entities are read and written through a TemplateDaoWrapper obtained from
     * getFilterGroupDao.
     */
    private val filterGroupInfoDao: TemplateDaoWrapper by lazy {
        BeautyplusDatabaseManager.getFilterGroupDao()
    }

    //---------------------FilterCategoryInfoDaoWrapper----------------------

    fun getAllCategoryInfo(): List<FilterCategoryInfo> {
        return filterCategoryInfoDao.loadAll()
    }

    /**
     * The result is nullable, so callers must handle a missing category.
     */
    fun getSingleCategoryInfo(categoryId: Int): FilterCategoryInfo? {
        return filterCategoryInfoDao.findByCategoryId(categoryId)
    }

    fun insertSingleCategoryInfo(categoryInfo: FilterCategoryInfo) {
        filterCategoryInfoDao.insertObject(categoryInfo)
    }

    fun insertFilterCategoryInfos(entities: List<FilterCategoryInfo>) {
        filterCategoryInfoDao.insertAll(entities)
    }

    fun updateSingleCategoryInfo(categoryInfo: FilterCategoryInfo) {
        filterCategoryInfoDao.updateObject(categoryInfo)
    }

    fun updateFilterCategoryInfos(entities: List<FilterCategoryInfo>) {
        filterCategoryInfoDao.updateAll(entities)
    }

    fun deleteFilterCategoryInfos(entities: List<FilterCategoryInfo>){
        filterCategoryInfoDao.deleteAll(entities)
    }

    //---------------------FilterGroupDaoWrapper----------------------

    fun getAllFilterGroupInfo(): List<FilterGroup> {
        return filterGroupInfoDao.loadAll()
    }

    /**
     * Looks groups up through findObject by the numeric group id; the result may be null.
     */
    fun getSingleGroupInfo(groupId: Int): FilterGroup? {
        return filterGroupInfoDao.findObject(groupId)
    }

    fun insertSingleGroupInfo(groupInfo: FilterGroup){
        filterGroupInfoDao.insertObject(groupInfo)
    }

    fun updateSingleGroupInfo(groupInfo: FilterGroup) {
        filterGroupInfoDao.updateObject(groupInfo)
    }

    fun insertFilterGroupInfos(entities: List<FilterGroup>){
        filterGroupInfoDao.insertAll(entities)
    }

    fun updateFilterGroupInfos(entities: List<FilterGroup>){
        filterGroupInfoDao.updateAll(entities)
    }

    fun deleteFilterGroupInfos(entities: List<FilterGroup>){
        filterGroupInfoDao.deleteAll(entities)
    }

    //---------------------MTFilterDaoWrapper----------------------

    fun getAllNewFilter(): List<Filter> {
        return newFilterDao.loadAll()
    }

    /**
     * The same nullable lookup, for a single filter by its id.
     */
    fun getSingleNewFilter(filterId: Int): Filter? {
        return newFilterDao.findObject(filterId)
    }

    fun insertSingleNewFilter(filter: Filter) {
        newFilterDao.insertObject(filter)
    }

    /**
     * The batch methods pass the whole list in one wrapper call rather than looping over the
     * single-item methods.
     */
    fun insertNewFilter(entities: List<Filter>) {
        newFilterDao.insertAll(entities)
    }

    fun updateSingleNewFilter(filter: Filter) {
        newFilterDao.updateObject(filter)
    }

    fun updateNewFilter(entities: List<Filter>) {
        newFilterDao.updateAll(entities)
    }

    fun deleteNewFilter(entities: List<Filter>) {
        newFilterDao.deleteAll(entities)
    }

}
