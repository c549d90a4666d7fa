/*
 * Gson-mapped response body: a status code defaulting to 0, a message, and the list of
 * OperationItem entries.
 */
package com.elrovio.beautyplus.operation.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OperationResponse {

    @SerializedName("status_code")
    public int statusCode = 0;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<OperationItem> data;
}
