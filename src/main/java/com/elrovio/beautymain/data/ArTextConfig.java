package com.elrovio.beautymain.data;

import java.util.Calendar;

/**
 * 美颜编辑页 AR 文字层的输入方式：日期素材选一个日期（显示到今天的天数），其它素材输入文字
 */
public class ArTextConfig {

    private boolean dateMode;
    private Calendar date;

    public boolean isDateMode() {
        return dateMode;
    }

    public void setDateMode(boolean dateMode) {
        this.dateMode = dateMode;
    }

    /** The date last picked, or null before one is picked. */
    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }
}
