/*
 * Item has no fields, so an instance marks the entry by its type alone.
 */
package com.elrovio.camera.makeup;

/**
 * 美妆面板末尾的"更多"：打开美妆 App。
 */
public class MoreItem {

    public static class Item {
    }
}
