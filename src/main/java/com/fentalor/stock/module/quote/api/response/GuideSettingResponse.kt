package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

/** Where a guide leads: appLink, opened in the browser unless redirectMethod is 1 (in the app). */
@Keep
class GuideSettingResponse {
    var redirectMethod: Int? = null
    var appLink: String? = null
}
