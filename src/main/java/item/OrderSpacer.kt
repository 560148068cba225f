/*
 * Declares an empty class with no fields, members or behaviour.
 */
package item

class OrderSpacer
