/*
 * Wrapper with a single Chat field, which stays null until setChat is called.
 */
package com.renvozo.template.bean;

/**
 * 反馈接口的返回：服务端生成的这条对话。
 */
public class ChatResponse {
    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
