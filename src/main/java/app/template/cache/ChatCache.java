/*
 * Reads and writes chat records and chat-field records through two DAO wrappers taken from the
 * database manager. Each table has a static lock shared by every ChatCache object, so separate
 * instances still take turns on the same table. The two reads run on the caller's thread and
 * return null for an empty key. Writes and deletes run inside NamedTasks passed to TaskExecutor
 * and return nothing to the caller.
 */
package app.template.cache;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.util.TaskExecutor;
import com.elrovio.util.task.NamedTask;
import com.renvozo.room.database.BeautyplusDatabaseManager;
import com.renvozo.room.daowrapper.ChatDaoWrapper;
import com.renvozo.room.daowrapper.ChatFiledDaoWrapper;
import com.renvozo.template.bean.Chat;
import com.renvozo.template.bean.ChatFiled;

import java.util.List;

public class ChatCache {

    private ChatDaoWrapper chatDao;
    private ChatFiledDaoWrapper chatFiledDao;

    public ChatCache(Context context) {
        chatDao = BeautyplusDatabaseManager.getChatDao(context);
        chatFiledDao = BeautyplusDatabaseManager.getChatFiledDao(context);
    }

    /**
     * The locks are static although the constructor is public, so every instance shares them.
     */
    private static final Object chatLock = new Object();

    private static final Object chatFiledLock = new Object();

    public List<ChatFiled> queryChatFiled(String chatId, boolean needLike) {
        // A null or empty chatId gives null, not an empty list.
        if (TextUtils.isEmpty(chatId)) {
            return null;
        }

        synchronized (chatFiledLock) {
            return needLike ? chatFiledDao.queryLikeChatId(chatId) : chatFiledDao.queryByChatId(chatId);
        }
    }

    /**
     * A null or empty code name gives null.
     */
    public List<Chat> getChats(String codeName) {
        if (TextUtils.isEmpty(codeName)) {
            return null;
        }
        synchronized (chatLock) {
            return chatDao.queryByCodeName(codeName);
        }
    }

    public void deleteChatFiled(final String chatId) {
        TaskExecutor.submit(new NamedTask("deleteChatFiled") {
            @Override
            public void execute() {
                synchronized (chatFiledLock) {
                    // This query-then-delete does not check chatId for emptiness, unlike
                    // queryChatFiled.
                    List<ChatFiled> deleteTemp = chatFiledDao.queryByChatId(chatId);
                    if (deleteTemp != null) {
                        chatFiledDao.deleteAll(deleteTemp);
                    }
                }
            }
        });
    }

    public void saveChatFiled(final ChatFiled chatFiled) {
        if (chatFiled == null) {
            return;
        }
        TaskExecutor.submit(new NamedTask("insertOrUpdateChatFiled") {
            @Override
            public void execute() {
                synchronized (chatFiledLock) {
                    chatFiledDao.insertOrReplace(chatFiled);
                }
            }
        });
    }

    /**
     * 删除 chatId 下已有的 Chat 后写入新的列表
     *
     * @param items
     * @param chatId
     */
    public void replaceChats(final List<Chat> items, final String chatId) {
        if (items == null || TextUtils.isEmpty(chatId)) {
            return;
        }

        TaskExecutor.submit(new NamedTask("insertChat") {
            @Override
            public void execute() {
                synchronized (chatLock) {
                    // The old rows are found by code name using chatId. Delete and insert share
                    // one hold of chatLock, and getChats also takes chatLock, so a reader sees
                    // either the old list or the new one, never a mix.
                    List<Chat> oldChats = chatDao.queryByCodeName(chatId);
                    chatDao.deleteAll(oldChats);
                    chatDao.insertOrReplaceAll(items);
                }
            }
        });
    }

    public void insertChat(final Chat item) {
        if (item == null) {
            return;
        }
        TaskExecutor.submit(new NamedTask("insertChat") {
            @Override
            public void execute() {
                // This insert runs without taking chatLock.
                chatDao.insertOrReplace(item);
            }
        });
    }
}
