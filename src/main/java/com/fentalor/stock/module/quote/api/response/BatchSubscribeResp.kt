/*
 * A response type with no fields, kept by @Keep through code shrinking.
 */
package com.fentalor.stock.module.quote.api.response

import androidx.annotation.Keep

@Keep
class BatchSubscribeResp
