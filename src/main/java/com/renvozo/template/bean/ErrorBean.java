/*
 * Plain holder with no logic. The field error_code keeps its underscore, so its getter and setter
 * carry the underscore too, while the setter's parameter is named errorCode.
 */
package com.renvozo.template.bean;

/**
 * 接口返回的错误：错误码、错误信息与原始响应。
 */
public class ErrorBean {
    private int error_code;
    private String error;
    private String response;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int errorCode) {
        this.error_code = errorCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
