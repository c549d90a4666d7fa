/*
 * Room entity for the CHAT table, one row per feedback message, with public fields that Room reads
 * directly and a getter/setter per column. Every column but the key uses a boxed type or String,
 * so each can be stored as NULL. Room fills rows through the empty constructor because the full
 * one is @Ignore.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One message of the feedback chat. ID is the message time the server gave it.
 */
@Entity(tableName = "CHAT")
public class Chat {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "ID")
    public Float id;

    @ColumnInfo(name = "UID")
    public String uid;

    @ColumnInfo(name = "CONTENT")
    public String content;

    @ColumnInfo(name = "ROLE")
    public Integer role;

    @ColumnInfo(name = "TIME")
    public String time;

    /**
     * chatFail is a Boolean that Room stores as an INTEGER that may be NULL, so a null value has
     * to be handled apart from false before unboxing.
     */
    @ColumnInfo(name = "CHAT_FAIL")
    public Boolean chatFail;

    @ColumnInfo(name = "IMAGE")
    public String image;

    @ColumnInfo(name = "HASIMG")
    public Integer hasimg;

    @ColumnInfo(name = "UPLOAD_STATE")
    public Integer uploadState;

    public Chat() {
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order, and none of them is
     * validated.
     */
    @Ignore
    public Chat(Float id, String uid, String content, Integer role, String time, Boolean chatFail, String image, Integer hasimg, Integer uploadState) {
        this.id = id;
        this.uid = uid;
        this.content = content;
        this.role = role;
        this.time = time;
        this.chatFail = chatFail;
        this.image = image;
        this.hasimg = hasimg;
        this.uploadState = uploadState;
    }

    public Float getId() {
        return id;
    }

    public void setId(Float id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getRole() {
        return role;
    }

    public void setRole(Integer role) {
        this.role = role;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Boolean getChatFail() {
        return chatFail;
    }

    public void setChatFail(Boolean chatFail) {
        this.chatFail = chatFail;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getHasimg() {
        return hasimg;
    }

    public void setHasimg(Integer hasimg) {
        this.hasimg = hasimg;
    }

    public Integer getUploadState() {
        return uploadState;
    }

    public void setUploadState(Integer uploadState) {
        this.uploadState = uploadState;
    }
}
