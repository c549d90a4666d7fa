/*
 * Room DAO for the look_material table keyed by a Long id, implementing BaseDao with REPLACE
 * inserts and key-matched updates and deletes, plus a query for active rows.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvozo.template.bean.LookMaterial

@Dao
interface LookMaterialDao : BaseDao<LookMaterial, Long> {

    @Query("select id from look_material")
    override fun getAllIds(): List<Long>?

    @Query("select * from look_material where id = :key")
    override fun findById(key: Long?): LookMaterial?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertAll(items: MutableIterable<LookMaterial>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(lookMaterial: LookMaterial?)

    /**
     * Only rows whose status column is exactly 1 are returned; any other status value, including
     * null, is filtered out by the SQL comparison.
     */
    @Query("select * from look_material where status = 1")
    fun getActive(): MutableList<LookMaterial>?

    @Update
    override fun update(lookMaterial: LookMaterial?)

    @Update
    override fun updateAll(items: MutableIterable<LookMaterial>?)

    @Delete
    override fun delete(lookMaterial: LookMaterial?)

    @Delete
    override fun deleteAll(items: MutableIterable<LookMaterial>?)
}
