/*
 * Declares Room access for the PURCHASE table, keyed by the Long _ID column. It fetches one
 * purchase by key, lists every id, writes single purchases or iterables with REPLACE inserts, and
 * updates or deletes them by primary key.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elrovio.billing.PurchaseInfo;

import java.util.List;

@Dao
public interface PurchaseDao extends BaseDao<PurchaseInfo,Long> {
    /**
     * Returns null when no row has the key.
     */
    @Override
    @Query("select * from PURCHASE where _ID=:key ")
    PurchaseInfo findById(Long key);

    @Override
    @Query("select _ID from PURCHASE ")
    List<Long> getAllIds();

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PurchaseInfo info);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<PurchaseInfo> infos);

    @Override
    @Update
    void update(PurchaseInfo info);

    @Override
    @Update
    void updateAll(Iterable<PurchaseInfo> infos);

    @Override
    @Delete
    void delete(PurchaseInfo info);

    @Override
    @Delete
    void deleteAll(Iterable<PurchaseInfo> infos);
}
