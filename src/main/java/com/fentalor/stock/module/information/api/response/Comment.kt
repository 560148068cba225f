/*
 * One comment on a Topic: nullable content and head_image.
 */
package com.fentalor.stock.module.information.api.response

import androidx.annotation.Keep

@Keep
class Comment {
    var content: String? = null
    var head_image: String? = null
}
