/*
 * Declares a public class with no fields or methods.
 */
package app.quote.optional;

public class OptionalStockHolder {
}
