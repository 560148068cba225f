/*
 * Static handlers for a LoginUtils.TradePwdCallback: canHandle returns true for any argument, null
 * included. onSuccess, onFailure and onComplete have empty bodies, so calling them has no effect.
 */
package com.fentalor.stock.utils;

import com.yx.basic.model.http.engine.base.BaseResponse;

public final class ResponseCallbacks {

    public static boolean canHandle(final LoginUtils.TradePwdCallback callbacks) {
        return true;
    }

    public static void onSuccess(final LoginUtils.TradePwdCallback callbacks, final BaseResponse response) {
    }

    public static void onFailure(final LoginUtils.TradePwdCallback callbacks, final int code, final String msg) {
    }

    public static void onComplete(final LoginUtils.TradePwdCallback callbacks) {
    }
}
