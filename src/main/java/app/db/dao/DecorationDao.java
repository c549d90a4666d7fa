/*
 * Gives Room access to the DECORATION table, whose rows are looked up by the String _id column.
 * Four list queries return only rows with STATUS = 1 and IS_AVAILABLE = 1, each sorted in
 * descending order.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.Decoration;

import java.util.List;

@Dao
public interface DecorationDao extends BaseDao<Decoration,String> {

    /**
     * A conflicting existing row is replaced instead of failing the insert, so inserting again
     * with the same _id overwrites the stored decoration.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Decoration decoration);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<Decoration> objects);

    @Override
    @Query("select _id from DECORATION ")
    List<String> getAllIds();

    @Override
    @Update
    void update(Decoration decoration);

    @Override
    @Update
    void updateAll(Iterable<Decoration> objects);

    @Override
    @Delete
    void delete(Decoration decoration);

    @Override
    @Delete
    void deleteAll(Iterable<Decoration> objects);

    @Override
    @Query("select * from DECORATION where _id=:key ")
    Decoration findById(String key);

    @Query("select * from  DECORATION where CATEGORY_ID=:category_id and STATUS = 1 and IS_AVAILABLE =1 order by sort DESC")
    List<Decoration> getDecorationsByCategory(String category_id);

    @Query("select * from  DECORATION where IS_FEATURED = 1 and STATUS = 1 and IS_AVAILABLE =1 order by sort DESC")
    List<Decoration> getFeaturedDecorations();

    /**
     * Any positive IS_RECENT counts as recent, largest first; for values 3, 0 and 7 the rows with
     * 7 and 3 come back, in that order.
     */
    @Query("select * from  DECORATION where IS_RECENT > 0 and STATUS = 1 and IS_AVAILABLE =1 order by is_recent DESC")
    List<Decoration> getRecentDecorations();

    @Query("select * from  DECORATION where STATUS = 1 and IS_AVAILABLE =1 order by sort DESC")
    List<Decoration> getAvailableDecorations();
}
