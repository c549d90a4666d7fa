/*
 * Room DAO for the makeup_group table keyed by an Int id, implementing BaseDao; inserts overwrite
 * rows with the same id, while updates and deletes affect only rows whose id already exists.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupGroup

@Dao
interface MakeupGroupDao : BaseDao<MakeupGroup, Int> {

    @Query("select id from makeup_group")
    override fun getAllIds(): List<Int>?

    @Query("select * from makeup_group where id = :key")
    override fun findById(key: Int?): MakeupGroup?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertAll(items: MutableIterable<MakeupGroup>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(makeupGroup: MakeupGroup?)

    /**
     * Returns rows with status equal to 1, in no guaranteed order since the query has no ORDER BY
     * clause.
     */
    @Query("select * from makeup_group where status = 1")
    fun getActive(): MutableList<MakeupGroup>?

    @Update
    override fun update(makeupGroup: MakeupGroup?)

    @Update
    override fun updateAll(items: MutableIterable<MakeupGroup>?)

    @Delete
    override fun delete(makeupGroup: MakeupGroup?)

    @Delete
    override fun deleteAll(items: MutableIterable<MakeupGroup>?)

}
