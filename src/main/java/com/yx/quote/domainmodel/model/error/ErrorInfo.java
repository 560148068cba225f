/*
 * An immutable error record holding a type string, an int code and a message, all set once in the
 * constructor.
 */
package com.yx.quote.domainmodel.model.error;

public class ErrorInfo {
    private final String errorType;
    private final int errorCode;
    private final String errorMsg;

    public ErrorInfo(String errorType, int errorCode, String errorMsg) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorType() {
        return errorType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        // Example: type "net", code 404 and message "not found" print ErrorInfo{net, 404, not
        // found}; null parts print as "null".
        return "ErrorInfo{" + errorType + ", " + errorCode + ", " + errorMsg + '}';
    }
}
