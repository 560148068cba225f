/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.fentalor.stock.cryptos;

public final class EmptyCryptosHolder {

}
