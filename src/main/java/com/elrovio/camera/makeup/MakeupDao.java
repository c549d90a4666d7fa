/*
 * Room data access for the MAKEUP_ENTITY table: load all rows, find one by _id, list every _id,
 * and insert, update or delete entities one at a time or in bulk. Every insert uses REPLACE, so an
 * entity whose primary key already exists overwrites that row instead of failing. Several methods
 * run the same operation under different names, both the List overloads and the BaseDao overrides
 * taking an Iterable.
 */
package com.elrovio.camera.makeup;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.db.dao.BaseDao;

import java.util.List;

@Dao
public interface MakeupDao extends BaseDao<MakeupEntity, Integer> {
    //描述：查询所有表的数据

    @Query("select * from MAKEUP_ENTITY")
    List<MakeupEntity> loadAll();


    /**
     * Room returns null when no row has that _id.
     */
    @Query("select * from MAKEUP_ENTITY where _id=:key")
    MakeupEntity findById(Integer key);


    //描述：插入多个数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MakeupEntity> makeupEntities);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<MakeupEntity> items);

    //描述：插入单个数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntity(MakeupEntity makeupEntity);

    /**
     * Same REPLACE insert as insertEntity and insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveEntity(MakeupEntity makeupEntity);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MakeupEntity item);

    /**
     * Room matches rows by primary key; entities with no matching row are skipped without error.
     */
    @Update
    void updateAll(List<MakeupEntity> makeupEntities);

    @Override
    @Update
    void updateAll(Iterable<MakeupEntity> items);

    @Update
    void updateEntity(MakeupEntity makeupEntity);

    @Update
    void modifyEntity(MakeupEntity makeupEntity);

    @Override
    @Update
    void update(MakeupEntity item);

    /**
     * Rows are matched by primary key; entities not in the table are ignored.
     */
    @Delete
    void deleteAll(List<MakeupEntity> makeupEntities);

    @Override
    @Delete
    void deleteAll(Iterable<MakeupEntity> items);

    @Delete
    void deleteEntity(MakeupEntity makeupEntity);

    @Override
    @Delete
    void delete(MakeupEntity item);

    @Override
    @Query("select _id from MAKEUP_ENTITY")
    List<Integer> getAllIds();

}
