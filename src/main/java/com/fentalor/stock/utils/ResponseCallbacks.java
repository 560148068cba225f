package com.fentalor.stock.utils;

import com.yx.basic.model.http.engine.base.BaseResponse;

/**
 * Every callback is a no-op and canHandle always returns true, whatever the argument.
 */
public final class ResponseCallbacks {

    public static boolean canHandle(final UserUtil.TradePwdCallback callbacks) {
        return true;
    }

    public static void onSuccess(final UserUtil.TradePwdCallback callbacks, final BaseResponse response) {
    }

    public static void onFailure(final UserUtil.TradePwdCallback callbacks, final int code, final String msg) {
    }

    public static void onComplete(final UserUtil.TradePwdCallback callbacks) {
    }
}
