/*
 * Receives the dialog's entered text on confirm, or a cancel.
 */
package lantedor

interface InputCallback {
    fun onConfirm(text: String?)
    fun cancel()
}
