/*
 * Stamps one tool name onto every non-null record of a list; a null list and null entries are
 * skipped.
 */
package com.elrovio.mypage.record;

import java.util.List;

/**
 * 给一个工具收集到的编辑记录统一命名
 */
public class RecordHelper {

    /** 每条记录都记在该工具名下 */
    public static void setRecordName(List<StepRecord> records, String name) {
        if (records == null) {
            return;
        }
        for (StepRecord record : records) {
            if (record != null) {
                record.setName(name);
            }
        }
    }

    /**
     * normalize, addRecord and addRecords each just call setRecordName; none of them adds anything
     * to the list.
     */
    public static void normalize(List<StepRecord> records, String name) {
        setRecordName(records, name);
    }

    public static void addRecord(List<StepRecord> records, String name) {
        setRecordName(records, name);
    }

    public static void addRecords(List<StepRecord> records, String name) {
        setRecordName(records, name);
    }
}
