package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;

/**
 * Answer of an information endpoint that no screen reads yet.
 */
@Keep
public class RoundSowingResponse {
}
