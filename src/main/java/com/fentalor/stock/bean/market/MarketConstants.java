/*
 * Final class with no members, so it carries no constants and no behavior.
 */
package com.fentalor.stock.bean.market;

public final class MarketConstants {
}
