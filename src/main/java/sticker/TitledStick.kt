/*
 * Stick whose title is set by the constructor, defaulting to empty.
 */
package sticker

class TitledStick(override val stickTitle: String =""): StickBase() {

}
