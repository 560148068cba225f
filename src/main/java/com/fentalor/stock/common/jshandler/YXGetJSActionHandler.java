/*
 * Swallows "get_device_info" without acting or replying, and passes every other action to
 * GetJSActionHandler unchanged.
 */
package com.fentalor.stock.common.jshandler;

import androidx.annotation.Keep;

import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.common.webview.handler.GetJSActionHandler;

/**
 * 定义一个自己的get类，来实行项目中自定义功能
 */
public class YXGetJSActionHandler extends GetJSActionHandler {


    @Keep
    public YXGetJSActionHandler(YXWebView jsAction) {
        super(jsAction);
    }

    @Override
    public void handleAction(String action, String paramsJsonValue) {

        switch (action){
            case "get_device_info":
                break;
            default:
                super.handleAction(action, paramsJsonValue);
                break;
        }

    }

}
