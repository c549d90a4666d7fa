/*
 * Setter-based Serializable holder for an update prompt. action is a plain int, and its meaning is
 * applied by whoever reads it. An action never set reads as 0, which is none of the values the
 * class comment lists.
 */
package com.elrovio.push.bean;

import java.io.Serializable;

/**
 * 版本更新提示：action 1 打开网页，2/3 用外部链接打开。
 */
public class UpdateBean implements Serializable {
    private String title;
    private String content;
    private String url;
    private int action;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
