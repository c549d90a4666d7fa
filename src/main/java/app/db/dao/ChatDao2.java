/*
 * Declares the Room data access for CHAT rows keyed by a Float ID, giving BaseDao its single and
 * batch insert, update and delete, a lookup by ID, and ID listings for the whole table or one UID.
 * Every insert form replaces a conflicting row instead of failing.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.Chat;

import java.util.List;

/**
 * chat相关
 */
@Dao
public abstract interface ChatDao2 extends BaseDao<Chat, Float>
{

    @Override
    @Query("select ID from CHAT")
    public abstract List<Float> getAllIds();

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<Chat> data);

    @Override
    @Update
    void updateAll(Iterable<Chat> data);

    @Override
    @Delete
    void deleteAll(Iterable<Chat> data);

    /**
     * A null useId binds as SQL NULL, and UID = NULL is never true, so it yields an empty list.
     */
    @Query("select ID  from CHAT where UID = :useId order by UID desc")
    public abstract List<Float> findIdsByUid(String useId);

    @Delete
    void delete(Chat chat);

    @Update
    public abstract void update(Chat message);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Chat chat);

    @Query("select * from CHAT where ID = :key")
    public abstract Chat findById(Float key);
}
