/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.fentalor.stock.utils;

public final class Handle {
}
