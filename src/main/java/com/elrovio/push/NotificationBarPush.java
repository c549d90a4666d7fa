/*
 * Serializable data carrier for a notification-bar push, filled through setters and passed along
 * whole; it holds no logic of its own.
 */
package com.elrovio.push;

import java.io.Serializable;

/**
 * 通知栏推送：由推送点击或 beautyplus:// 外部链接生成，随 EXTRA_SCHEME 传到启动页和首页。
 */
public class NotificationBarPush implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Adding methods therefore does not make stored instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 0 表示推送服务下发的通知 */
    private int pushType;
    private String taskId;
    private String title;
    private String content;
    /**
     * uri and url are kept as separate fields and both may be set; nothing here chooses between
     * them.
     */
    private String uri;
    private String url;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
