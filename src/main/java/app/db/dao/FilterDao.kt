/*
 * Room DAO for the NEW_FILTER table, keyed by FilterId, that fulfils the generic BaseDao contract
 * and adds list-based and single-item variants. Every insert uses REPLACE, so a row with an
 * existing key is overwritten, while updates and deletes match rows by primary key.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvozo.template.bean.Filter

@Dao
interface FilterDao : BaseDao<Filter, Int> {

    @Query("select FilterId from NEW_FILTER")
    override fun getAllIds(): List<Int>?

    @Query("select * from NEW_FILTER where FilterId=:key")
    override fun findById(key: Int?): Filter?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertAll(items: MutableIterable<Filter>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(filter: Filter?)

    @Update
    override fun update(filter: Filter)

    @Update
    override fun updateAll(items: MutableIterable<Filter>?)

    @Delete
    override fun delete(filter: Filter?)

    @Delete
    override fun deleteAll(items: MutableIterable<Filter>?)

    @Query("select * from NEW_FILTER")
    fun getAll(): List<Filter>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(filterList: List<Filter>)

    /**
     * Despite the name this is a plain REPLACE insert: the whole stored row is swapped for the
     * given object.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(filter: Filter)


    @Update
    fun updateList(filterList: List<Filter>)

    @Update
    fun updateFilter(filter: Filter?)

    @Delete
    fun deleteList(filterList: List<Filter>)
}
