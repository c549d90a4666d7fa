/*
 * Room DAO for the FILTER_CATEGORY_INFO table, keyed by the Int CategoryId column. Reads either
 * return all rows or look one row up by CategoryId, and findById simply forwards to that lookup.
 * Every insert uses REPLACE, so a row whose CategoryId already exists is overwritten rather than
 * rejected, while the @Update and @Delete methods match rows by that primary key.
 */
package com.elrovio.beautyfilter

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.db.dao.BaseDao

@Dao
interface FilterCategoryDao : BaseDao<FilterCategoryInfo, Int> {
    /**
     * No ORDER BY is given, so rows come back in whatever order SQLite yields them.
     */
    @Query("select * from FILTER_CATEGORY_INFO")
    fun getAll(): MutableList<FilterCategoryInfo>?

    @Query("select * from FILTER_CATEGORY_INFO where CategoryId=:key")
    fun findByCategoryId(key: Int?): FilterCategoryInfo?

    override fun findById(key: Int?): FilterCategoryInfo? = findByCategoryId(key)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(info: FilterCategoryInfo)

    @Update
    override fun update(info: FilterCategoryInfo?)

    /**
     * Same REPLACE insert as insert, but it accepts a nullable entity.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(info: FilterCategoryInfo?)

    @Delete
    override fun delete(info: FilterCategoryInfo?)

    /**
     * Returns only the primary-key column, one Int per stored row.
     */
    @Query("select CategoryId from FILTER_CATEGORY_INFO")
    override fun getAllIds(): MutableList<Int>?

    @Update
    fun updateSingle(entity: FilterCategoryInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertAll(entities: Iterable<FilterCategoryInfo>?)

    @Delete
    override fun deleteAll(entities: Iterable<FilterCategoryInfo>?)

    @Update
    override fun updateAll(entities: Iterable<FilterCategoryInfo>?)

    /**
     * The List overloads differ from the Iterable overrides only in parameter type, so Kotlin
     * picks the List overload whenever the argument is a List.
     */
    @Update
    fun updateAll(infos: List<FilterCategoryInfo>)

    @Delete
    fun deleteAll(infos: List<FilterCategoryInfo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(infos: List<FilterCategoryInfo>)
}
