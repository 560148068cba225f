/*
 * Holds four editable strings (email, old password, new password, phone captcha), each defaulting
 * to empty; @Keep stops the shrinker from removing or renaming it.
 */
package com.fentalor.stock.module.trade.api.request

import androidx.annotation.Keep

@Keep
data class UpdateTradeFundPwdRequest(
    /**
     * 邮箱
     */
    var email: String = "",
    /**
     * 交易密码
     */
    var oldPassword: String = "",
    /**
     * 交易密码
     */
    var password: String = "",
    /**
     * 手机验证码
     */
    var phoneCaptcha: String = ""
)
