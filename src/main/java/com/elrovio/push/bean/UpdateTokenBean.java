package com.elrovio.push.bean;

/**
 * 推送 token 升级接口的返回：code 为 0 表示成功。
 */
public class UpdateTokenBean {
    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
