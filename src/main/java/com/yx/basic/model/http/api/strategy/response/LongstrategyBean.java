/*
 * A BaseStrategy subtype with no fields of its own; only its class distinguishes it.
 */
package com.yx.basic.model.http.api.strategy.response;

public class LongstrategyBean extends BaseStrategy {
}
