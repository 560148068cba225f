package com.yx.basic.model.http.api.user.request

import androidx.annotation.Keep

/**
 * Amount is sent as a string defaulting to "0"; moneyType defaults to 2.
 */
@Keep
data class ApplyAllocateRequest(
    var amount: String = "0",//发生额
    var inAccountNo: String = "",// 转入账户
    var inAccountType: String = "",//转入账户类型
    var moneyType: Int = 2,//账户类型
    var outAccountNo: String = "",// 转出账户
    var outAccountType: String = "",//转出账户类型
    var remark: String = "",//备注
    // 币种
    var currencyLocal: String = ""
)
