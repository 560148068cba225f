/*
 * Base type for sticks, each exposing a title through stickTitle.
 */
package sticker

abstract class StickBase() {
    abstract val stickTitle: String
}
