/*
 * Room entity for the CHAT_FILED table, one row per pending chat image, with a get/set pair per
 * column and no logic. Only the empty constructor exists, so rows are built by setters, and every
 * column is a boxed type or String that may hold NULL.
 */
package com.renvozo.template.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An image waiting to be sent in the feedback chat, with its upload state.
 */
@Entity(tableName = "CHAT_FILED")
public class ChatFiled {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private Long id;

    @ColumnInfo(name = "UID")
    private String uid;

    @ColumnInfo(name = "TOKEN")
    private String token;

    @ColumnInfo(name = "IMAGE_PATH")
    private String imagePath;

    /**
     * uploadState is an Integer that starts null on a new object, so it stays NULL in the table
     * until a setter fills it.
     */
    @ColumnInfo(name = "UPLOAD_STATE")
    private Integer uploadState;

    public ChatFiled() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Integer getUploadState() {
        return uploadState;
    }

    public void setUploadState(Integer uploadState) {
        this.uploadState = uploadState;
    }
}
