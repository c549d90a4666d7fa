/*
 * Gives Chat rows the shared DAO wrapper, keyed by the Float id of each bean. A code-name lookup
 * runs in two steps: the ChatDao2 query returns matching ids, and the inherited loadByIds turns
 * those ids into beans.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.Chat;
import app.db.dao.ChatDao2;

import java.util.List;

public class ChatDaoWrapper extends AbstractDaoWrapper<Chat, Float> {

    private final ChatDao2 dao;

    public ChatDaoWrapper(int dbSessionType, int strategy, BaseDao<Chat, Float> repository) {
        super(dbSessionType, strategy, repository);
        dao = (ChatDao2) repository;
    }

    @Override
    public Float toKey(Chat bean) {
        return bean == null ? null : bean.id;
    }

    /** The messages of one chat (UID is the chat's code name). */
    public List<Chat> queryByCodeName(String codeName) {
        return loadByIds(dao.findIdsByUid(codeName));
    }
}
