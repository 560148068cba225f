/*
 * An empty response class with no fields, kept by @Keep.
 */
package com.fentalor.stock.module.trade.api.response

import androidx.annotation.Keep

@Keep
class PaymentResponse
