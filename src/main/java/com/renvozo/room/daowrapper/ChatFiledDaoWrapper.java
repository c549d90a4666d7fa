/*
 * Wraps ChatFiled rows, keyed by Long id, and adds chat-based lookups that pass straight through
 * to ChatFiledDao. Unlike the chat wrapper, these queries return the DAO's beans directly instead
 * of going through loadByIds.
 */
package com.renvozo.room.daowrapper;

import app.db.dao.BaseDao;
import com.renvozo.template.bean.ChatFiled;
import app.db.dao.ChatFiledDao;

import java.util.List;

public class ChatFiledDaoWrapper extends AbstractDaoWrapper<ChatFiled, Long> {

    private final ChatFiledDao dao;

    public ChatFiledDaoWrapper(int dbSessionType, int strategy, BaseDao<ChatFiled, Long> repository) {
        super(dbSessionType, strategy, repository);
        dao = (ChatFiledDao) repository;
    }

    @Override
    public Long toKey(ChatFiled bean) {
        return bean == null ? null : bean.getId();
    }

    public List<ChatFiled> queryByChatId(String chatId) {
        return dao.findByChatId(chatId);
    }

    public List<ChatFiled> queryByCodeName(String chatId) {
        // Gives exactly what queryByChatId gives, because the code name is used as the chat id.
        return queryByChatId(chatId);
    }

    /** The images of every chat whose id starts with chatId. */
    public List<ChatFiled> queryLikeChatId(String chatId) {
        return dao.findLikeChatId(chatId);
    }
}
