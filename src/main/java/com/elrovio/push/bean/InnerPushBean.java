/*
 * Holds one in-app push as six string fields, all set only by the constructor and exposed through
 * getters with no setters. Once built, the Serializable object is a fixed snapshot of that push.
 */
package com.elrovio.push.bean;

import java.io.Serializable;

/**
 * 应用内推送：App 在前台时收到的推送，在首页以弹窗展示（图片、标题、正文），
 * 点击后打开 uri（应用内 scheme）或 url（网页）。
 */
public class InnerPushBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String picture;
    private String uri;
    private String url;

    /**
     * Arguments are stored as given, nulls included; no field is checked.
     */
    public InnerPushBean(String id, String title, String content, String picture, String uri, String url) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.picture = picture;
        this.uri = uri;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }
}
