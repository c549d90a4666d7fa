/*
 * Turns a list of edit records into a Gson JSON string, returning null rather than "[]" for a null
 * or empty list.
 */
package com.elrovio.mypage.record;

import com.google.gson.Gson;

import java.util.List;

/**
 * 编辑记录写成 JSON，随图片一起保存
 */
public class RecordSerializer {

    public static String serialize(List<StepRecord> records) {
        if (records == null || records.isEmpty()) {
            return null;
        }
        return new Gson().toJson(records);
    }
}
