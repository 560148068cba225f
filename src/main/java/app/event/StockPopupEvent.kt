/*
 * Has no fields, so only its type carries meaning, and equality is by identity.
 */
package app.event

class StockPopupEvent
