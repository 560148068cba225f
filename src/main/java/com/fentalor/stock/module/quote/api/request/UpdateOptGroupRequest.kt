/*
 * A fieldless request type that @Keep preserves through shrinking.
 */
package com.fentalor.stock.module.quote.api.request

import androidx.annotation.Keep

@Keep
class UpdateOptGroupRequest
