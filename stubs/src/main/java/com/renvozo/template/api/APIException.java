// Stand-in for the vendor template API library (com.renvozo.template.api, not served): a request that failed before a usable response arrived.
package com.renvozo.template.api;

public class APIException extends Exception {
    private final String errorType;
    private final String response;

    public APIException(String errorType, String response) {
        super(errorType);
        this.errorType = errorType;
        this.response = response;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getResponse() {
        return response;
    }
}
