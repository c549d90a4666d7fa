/*
 * Declares Room access for the FILTER_GROUP_INFO table, keyed by an Integer GroupId. Reads cover
 * all groups, one group by key, the groups with InternalState 1, and every id. Besides the BaseDao
 * overrides it adds list-based write methods. Several write methods share an SQL strategy: update
 * and saveGroup both insert with REPLACE, while updateAll, updateGroups and modifyGroup use
 * @Update.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.FilterGroup;

import java.util.List;

@Dao
public interface FilterGroupInfoDao extends BaseDao<FilterGroup,Integer> {
    @Query("select * from FILTER_GROUP_INFO")
    List<FilterGroup> findAll();

    @Override
    @Query("select * from FILTER_GROUP_INFO where GroupId=:key")
    FilterGroup findById(Integer key);

    /**
     * Only rows whose InternalState equals 1 are returned; rows with any other value or with NULL
     * are left out.
     */
    @Query("select * from FILTER_GROUP_INFO where InternalState = 1")
    List<FilterGroup> findActiveGroups();

    @Override
    @Query("select GroupId from FILTER_GROUP_INFO")
    List<Integer> getAllIds();

    // Room uses the annotation declared here, not the one on BaseDao.
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(FilterGroup group);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FilterGroup group);

    @Override
    @Delete
    void delete(FilterGroup group);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<FilterGroup> groups);

    @Override
    @Update
    void updateAll(Iterable<FilterGroup> groups);

    @Override
    @Delete
    void deleteAll(Iterable<FilterGroup> groups);

    @Update
    void updateGroups(List<FilterGroup> groups);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveGroup(FilterGroup group);

    @Update
    void modifyGroup(FilterGroup group);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroups(List<FilterGroup> groups);

    @Delete
    void deleteGroups(List<FilterGroup> groups);

}
