/*
 * Declares the Room data access for DecorationGroup rows in the DECORATIONGROUP table, keyed by a
 * String _id and fitted to the generic BaseDao contract. Writes go through Room's insert, update
 * and delete, singly or in batches, and inserts replace rows on a key clash. Reads return every
 * id, one row by id, or the available groups in sort order. findById forwards to getById.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.DecorationGroup;

import java.util.List;

@Dao
public interface DecorationGroupDao extends BaseDao<DecorationGroup, String> {
    /**
     * REPLACE: an insert with an existing _id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DecorationGroup decorationGroup);

    @Delete
    public abstract void delete(DecorationGroup decorationGroup);

    @Update
    public abstract void update(DecorationGroup decorationGroup);

    @Override
    @Query(value="select _id from DECORATIONGROUP ")
    public abstract List<String> getAllIds();

    /**
     * Returns null when no row has this key.
     */
    @Query(value="select * from DECORATIONGROUP where _id=:key ")
    public abstract DecorationGroup getById(String key);

    /**
     * Only rows with IS_AVAILABLE equal to 1 are returned, highest sort value first. No match
     * gives an empty list.
     */
    @Query(value="select * from  DECORATIONGROUP  where IS_AVAILABLE = 1 order by sort DESC")
    public abstract List<DecorationGroup> getAvailableSorted();

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(Iterable<DecorationGroup> iterable);


    @Override
    @Update
    public abstract void updateAll(Iterable<DecorationGroup> iterable);


    @Override
    @Delete
    public abstract void deleteAll(Iterable<DecorationGroup> iterable);


    @Override
    default DecorationGroup findById(String key) {
        return getById(key);
    }
}
