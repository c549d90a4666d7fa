/*
 * Room DAO for the makeup_style_material table keyed by an Int id, limited to the BaseDao
 * contract; unlike the other material DAOs it has no status query, so it offers no status-based
 * filtering.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupStyleMaterial

@Dao
interface MakeupStyleMaterialDao : BaseDao<MakeupStyleMaterial, Int> {

    @Query("select id from makeup_style_material")
    override fun getAllIds(): List<Int>?

    @Query("select * from makeup_style_material where id = :key")
    override fun findById(key: Int?): MakeupStyleMaterial?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertAll(items: MutableIterable<MakeupStyleMaterial>?)

    /**
     * REPLACE means inserting an object whose id already exists deletes the old row and writes
     * this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insert(styleMaterial: MakeupStyleMaterial?)

    @Update
    override fun update(styleMaterial: MakeupStyleMaterial?)

    @Update
    override fun updateAll(items: MutableIterable<MakeupStyleMaterial>?)

    @Delete
    override fun delete(styleMaterial: MakeupStyleMaterial?)

    @Delete
    override fun deleteAll(items: MutableIterable<MakeupStyleMaterial>?)

}
