/*
 * A BaseStrategy subtype with no fields; instances differ from the others only by class.
 */
package com.yx.basic.model.http.api.strategy.response;

public class ShortstrategyBean extends BaseStrategy {
}
