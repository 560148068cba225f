package com.fentalor.stock.cryptos

import androidx.annotation.Keep

/**
 * The mortgage rate reply; its arrival only makes the detail labels rebuild.
 */
@Keep
class MortgageRateResp
