/*
 * StickBase subclass whose title is fixed to an empty string.
 */
package sticker

class BlankStick(): StickBase() {
    override val stickTitle: String = ""
}
