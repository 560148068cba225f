/*
 * Declares a single no-argument perform callback for running an action.
 */
package app.update

abstract interface Action {
    fun perform()
}
