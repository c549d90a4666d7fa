/*
 * Room maps each instance to one row of FR_ENTITY, with each field in the column named by its
 * ColumnInfo. The fields are private, so Room builds rows through the public no-argument
 * constructor and reads and writes them through the getter and setter pairs. Renaming a column or
 * adding a field changes the table schema, which then needs a database migration.
 */
package com.elrovio.camera.fr;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A face the camera has recognised, with the name the user gave it.
 */
@Entity(tableName = "FR_ENTITY")
public class FaceInfo {

    /**
     * The primary key has no autoGenerate, so Room never assigns one. The caller must set the id
     * before inserting, and an unset id is stored as 0.
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "gender")
    private int gender;

    @ColumnInfo(name = "color")
    private int color;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "faceVerbsString")
    private String faceVerbsString;

    /**
     * Stored as text. This class does not parse or check the string.
     */
    @ColumnInfo(name = "lastShowTime")
    private String lastShowTime;

    /**
     * The counts are plain ints with no bounds. This class never increments them.
     */
    @ColumnInfo(name = "scanCount")
    private int scanCount;

    @ColumnInfo(name = "askUserNameCount")
    private int askUserNameCount;

    @ColumnInfo(name = "todayHasAsk")
    private int todayHasAsk;

    public FaceInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceVerbsString() {
        return faceVerbsString;
    }

    public void setFaceVerbsString(String faceVerbsString) {
        this.faceVerbsString = faceVerbsString;
    }

    public String getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(String lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getScanCount() {
        return scanCount;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public int getAskUserNameCount() {
        return askUserNameCount;
    }

    public void setAskUserNameCount(int askUserNameCount) {
        this.askUserNameCount = askUserNameCount;
    }

    public int getTodayHasAsk() {
        return todayHasAsk;
    }

    public void setTodayHasAsk(int todayHasAsk) {
        this.todayHasAsk = todayHasAsk;
    }
}
