/*
 * Declares Room operations on CHAT_FILED: inserts replace any row with the same _id, updates and
 * deletes match rows by _id, and two queries select rows by UID.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.renvozo.template.bean.ChatFiled;

import java.util.List;

/**
 * Room DAO over CHAT_FILED (images queued for the feedback chat), keyed by _id. UID holds the chat id.
 */
@Dao
public interface ChatFiledDao extends BaseDao<ChatFiled, Long> {

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatFiled item);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(Iterable<ChatFiled> items);

    @Override
    @Update
    void update(ChatFiled item);

    @Override
    @Update
    void updateAll(Iterable<ChatFiled> items);

    @Override
    @Delete
    void delete(ChatFiled item);

    @Override
    @Delete
    void deleteAll(Iterable<ChatFiled> items);

    @Override
    @Query("select * from CHAT_FILED where _id = :key")
    ChatFiled findById(Long key);

    @Override
    @Query("select _id from CHAT_FILED")
    List<Long> getAllIds();

    /**
     * Exact match on UID; a null chatId matches no row, since comparing with NULL in SQL is never
     * true.
     */
    @Query("select * from CHAT_FILED where UID = :chatId")
    List<ChatFiled> findByChatId(String chatId);

    /**
     * Prefix match on rows whose UID starts with chatId. LIKE treats any % or _ inside chatId as a
     * wildcard, and in SQLite it ignores ASCII letter case.
     */
    @Query("select * from CHAT_FILED where UID like :chatId || '%%'")
    List<ChatFiled> findLikeChatId(String chatId);
}
