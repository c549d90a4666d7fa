/*
 * Room entity for the IMAGE_CLASSIFY table, keyed by the photo path, so each path has at most one
 * classification row. Only the empty constructor and setters exist, and classification is an int
 * that defaults to 0 until it is set.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The class that image classification gave the photo at PATH, and its group feature.
 */
@Entity(tableName = "IMAGE_CLASSIFY")
public class ImageClassify {

    @ColumnInfo(name = "CLASSIFICATION")
    private int classification;

    /**
     * The NOT NULL path key must be set before insert.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "PATH")
    private String path;

    @ColumnInfo(name = "GROUP_FEATURE")
    private String groupFeature;

    public ImageClassify() {
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public @NonNull
    String getPath() {
        return path;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    public String getGroupFeature() {
        return groupFeature;
    }

    public void setGroupFeature(String groupFeature) {
        this.groupFeature = groupFeature;
    }
}
