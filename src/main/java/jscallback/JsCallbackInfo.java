package jscallback;

/**
 * The JS functions to call back when a web page's action succeeds or fails.
 */
public class JsCallbackInfo {
    public final String actionType;
    public final String successCallback;
    public final String errorCallback;

    public JsCallbackInfo(String actionType, String successCallback, String errorCallback) {
        this.actionType = actionType;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public String toString() {
        return "JsCallbackInfo{actionType=" + actionType + ", successCallback=" + successCallback
                + ", errorCallback=" + errorCallback + "}";
    }
}
