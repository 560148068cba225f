/*
 * Declares an empty class, which OrderItem holds as its optional flag.
 */
package item

class OrderHeader
