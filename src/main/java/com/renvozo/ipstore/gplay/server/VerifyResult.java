/*
 * Gson model of the server's verification reply, also built locally to report failures.
 */
package com.renvozo.ipstore.gplay.server;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端校验购买凭证的应答：code 200 为通过，message 为说明。
 */
public class VerifyResult {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;

    /**
     * Lets Gson create instances when it parses the reply.
     */
    public VerifyResult() {
    }

    public VerifyResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only code 200 passes, so the local failure results with -1 never pass.
     */
    public boolean isSuccess() {
        return code == 200;
    }
}
