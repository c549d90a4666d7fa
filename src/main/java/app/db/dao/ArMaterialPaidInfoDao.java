/*
 * Declares the Room data access for the AR_MATERIAL_PAID_INFO table, which is keyed by the Long
 * _id column. Each BaseDao operation maps to SQL: a lookup by key, a list of every id, REPLACE
 * inserts, and updates and deletes matched on the primary key.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.ArMaterialPaidInfo;

import java.util.List;

@Dao
public interface ArMaterialPaidInfoDao extends BaseDao<ArMaterialPaidInfo,Long> {

    @Override
    @Query("select * from AR_MATERIAL_PAID_INFO where _id=:key")
    ArMaterialPaidInfo findById(Long key);

    @Override
    @Query("select _id from AR_MATERIAL_PAID_INFO")
    List<Long> getAllIds();

    /**
     * Under REPLACE, a row whose _id already exists is removed and the new one is written, so the
     * insert does not fail.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<ArMaterialPaidInfo> infos);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ArMaterialPaidInfo info);

    @Override
    @Update
    void update(ArMaterialPaidInfo info);

    @Override
    @Update
    void updateAll(Iterable<ArMaterialPaidInfo> infos);

    @Override
    @Delete
    void delete(ArMaterialPaidInfo info);

    @Override
    @Delete
    void deleteAll(Iterable<ArMaterialPaidInfo> infos);

}
