/*
 * Room entity for the AR_MATERIAL_PAID_INFO table, with a get/set pair per column and no logic of
 * its own. Room builds rows through the empty constructor and setters, because the full
 * constructor is marked @Ignore; that constructor lets other code create a record in one call.
 */
package com.renvozo.template.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * What it costs to unlock one AR material (or its category): the goods id and whether it is paid.
 */
@Entity(tableName = "AR_MATERIAL_PAID_INFO")
public class ArMaterialPaidInfo {

    /**
     * The key is a nullable Long, so a record saved with a null id gets one assigned by SQLite on
     * insert, because an INTEGER primary key column takes the rowid.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private Long id;

    @ColumnInfo(name = "NUMBER")
    private int number;

    @ColumnInfo(name = "CATEGORY_NUMBER")
    private int categoryNumber;

    @ColumnInfo(name = "GOODS_ID")
    private String goodsId;

    @ColumnInfo(name = "ITEMS")
    private String items;

    /**
     * IS_PAID is an int flag rather than a boolean, and nothing here checks it, so any int value
     * is stored as given.
     */
    @ColumnInfo(name = "IS_PAID")
    private int isPaid;

    public ArMaterialPaidInfo() {
    }

    @Ignore
    public ArMaterialPaidInfo(Long id, int number, int categoryNumber, String goodsId, String items, int isPaid) {
        this.id = id;
        this.number = number;
        this.categoryNumber = categoryNumber;
        this.goodsId = goodsId;
        this.items = items;
        this.isPaid = isPaid;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getCategoryNumber() {
        return categoryNumber;
    }

    public void setCategoryNumber(int categoryNumber) {
        this.categoryNumber = categoryNumber;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }
}
