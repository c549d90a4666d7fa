/*
 * Declares the Room data access for the AR_MATERIAL table, keyed by NUMBER, on top of the generic
 * BaseDao contract. Most lookups return only NUMBER values, already filtered and ordered here.
 * Callers then load full rows by id through findById or getMaterialsByIds. Single and bulk inserts
 * share the REPLACE conflict rule.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.ArMaterial;

import java.util.List;

@Dao
public interface ArMaterialDao extends BaseDao<ArMaterial, Integer> {

    /**
     * Returns the row whose NUMBER equals the key, or null when no row matches.
     */
    @Query("select * from AR_MATERIAL where NUMBER = :key")
    @Override
    ArMaterial findById(Integer key);

    /**
     * REPLACE makes SQLite delete any row holding the same key before inserting, so inserting
     * again overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Override
    void insert(ArMaterial arMaterial);

    @Update
    @Override
    void update(ArMaterial arMaterial);

    @Delete
    @Override
    void delete(ArMaterial arMaterial);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Override
    void insertAll(Iterable<ArMaterial> arMaterials);

    @Update
    @Override
    void updateAll(Iterable<ArMaterial> arMaterials);

    @Delete
    @Override
    void deleteAll(Iterable<ArMaterial> arMaterials);

    /**
     * The return type is a single int, so if several rows share the store id only one NUMBER comes
     * back.
     */
    @Query("select NUMBER from AR_MATERIAL where IP_STROE_ID = :ipStoreId")
    int getIdByIpStoreId(int ipStoreId);

    // ids of group 6, most recently downloaded first
    @Query("select NUMBER from AR_MATERIAL where GROUP_NUMBER = 6 order by download_time desc")
    List<Integer> getRecentDownloadIds();

    /**
     * SQLite column names ignore case, so Is_download here and is_download in getDownloadedIds are
     * the same column; this variant adds newest-first ordering.
     */
    @Query("select NUMBER from AR_MATERIAL where Is_download = 1 order by download_time desc")
    List<Integer> getDownloadedIdsByTimeDesc();

    @Query("select NUMBER from AR_MATERIAL where IS_FEATURED = 1 order by FEATURED_SORT asc")
    List<Integer> getFeaturedIds();

    @Query("select NUMBER from AR_MATERIAL where IS_NEW = 1 order by NEW_SORT asc")
    List<Integer> getNewIds();

    /**
     * No direction is given, so the sort is ascending and the oldest collection_time comes first.
     */
    @Query("select NUMBER from AR_MATERIAL where is_collected = 1 order by collection_time")
    List<Integer> getCollectedIds();

    @Query("select NUMBER from AR_MATERIAL where auto_download = 1 ")
    List<Integer> getAutoDownloadIds();

    @Query("select NUMBER from AR_MATERIAL where is_download = 1")
    List<Integer> getDownloadedIds();

    @Query("select NUMBER from AR_MATERIAL")
    @Override
    List<Integer> getAllIds();

    @Query("select NUMBER from AR_MATERIAL where GROUP_NUMBER = :arMaterialGroupNumber order by SORT asc")
    List<Integer> getIdsByGroup(int arMaterialGroupNumber);

    /**
     * Room expands the list into one placeholder per element.
     */
    @Query("select NUMBER from AR_MATERIAL where GROUP_NUMBER not in (:groupIds)")
    List<Integer> getIdsExcludingGroups(List<Integer> groupIds);

    /**
     * Rows with REGION_HOT_SORT of zero or below are left out.
     */
    @Query("select NUMBER from AR_MATERIAL where REGION_HOT_SORT > 0 order by REGION_HOT_SORT asc")
    List<Integer> getRegionHotIds();

    @Query("select * from AR_MATERIAL where IS_HOT = 1 order by HOT_SORT asc")
    List<ArMaterial> getHotMaterials();

    /**
     * There is no ORDER BY, so rows need not follow the order of ids, and ids without a row are
     * simply absent.
     */
    @Query("select * from AR_MATERIAL where NUMBER in (:ids)")
    List<ArMaterial> getMaterialsByIds(List<Integer> ids);

    @Query("select NUMBER from AR_MATERIAL where dbg_number = :bgNumber")
    List<Integer> getIdsByDbgNumber(String bgNumber);

    @Query("select NUMBER from AR_MATERIAL where is_downloading = 1")
    List<Integer> getDownloadingIds();
}
