/*
 * Room DAO for the makeup_material table keyed by an Int id, implementing BaseDao with REPLACE
 * inserts, key-matched updates and deletes, and an extra query for active rows.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterial

@Dao
interface MakeupMaterialDao : BaseDao<MakeupMaterial, Int> {

    /**
     * Returns every id in the table; an empty table gives an empty list.
     */
    @Query("select id from makeup_material")
    override fun getAllIds(): List<Int>?

    @Query("select * from makeup_material where id = :key")
    override fun findById(key: Int?): MakeupMaterial?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertAll(items: MutableIterable<MakeupMaterial>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(makeupMaterial: MakeupMaterial?)

    /**
     * Filters on status = 1; rows with status 0 or any other value stay in the table but are not
     * returned here.
     */
    @Query("select * from makeup_material where status = 1")
    fun getActive(): MutableList<MakeupMaterial>?

    @Update
    override fun update(makeupMaterial: MakeupMaterial?)

    @Update
    override fun updateAll(items: MutableIterable<MakeupMaterial>?)

    @Delete
    override fun delete(makeupMaterial: MakeupMaterial?)

    @Delete
    override fun deleteAll(items: MutableIterable<MakeupMaterial>?)

}
