/*
 * Declares Room access to MOSAIC_LOCAL_ENTITY rows keyed by the string mosaic_id, plus two
 * filtered reads over rows whose status is 1.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.beautymain.data.MosaicEntity;

import java.util.List;

@Dao
public interface MosaicLocalDao extends BaseDao<MosaicEntity, String> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MosaicEntity entity);

    @Update
    void update(MosaicEntity entity);

    @Delete
    void delete(MosaicEntity entity);

    @Query("select * from MOSAIC_LOCAL_ENTITY where mosaic_id=:key ")
    MosaicEntity findById(String key);

    @Query("select mosaic_id from MOSAIC_LOCAL_ENTITY ")
    List<String> getAllIds();

    /**
     * Returns goods_id for rows with status 1 and is_paid 1, and without DISTINCT a goods_id
     * shared by several rows appears once per row.
     */
    @Query("select goods_id from  MOSAIC_LOCAL_ENTITY where status=1 and is_paid=1")
    List<String> findPaidGoodsIds();

    /**
     * Full entities with status 1, highest sort value first.
     */
    @Query("select * from  MOSAIC_LOCAL_ENTITY where status=1 order by sort DESC")
    List<MosaicEntity> findActiveMosaics();
}
