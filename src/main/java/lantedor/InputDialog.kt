/*
 * Base dialog whose subclass supplies the field and buttons in initViews. Confirm passes the field
 * text to the callback and cancel calls cancel, and each then dismisses the dialog. Because of
 * setCancelable(false), the back key and outside touches do not close it.
 */
package lantedor

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

abstract  class InputDialog(context: Context, private val callback: InputCallback) :
    Dialog(context) {
    protected var inputField: EditText? = null

    protected var cancelButton: TextView? = null
    protected var confirmButton: TextView? = null

    init {
        // This runs inside the base init, before the subclass property initializers, so initViews
        // must not depend on subclass fields. Views it leaves null get no listener.
        initViews()
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        confirmButton?.setOnClickListener {
            callback.onConfirm(inputField?.text.toString())
            dismiss()
        }
        cancelButton?.setOnClickListener {
            callback.cancel()
            dismiss()
        }
        setCancelable(false)
    }

    abstract fun initViews()

    fun showWithText(text: String?) {
        show()
        // Null clears the field; otherwise the cursor is placed after the text.
        if (text == null) {
            inputField?.setText("")
        } else {
            inputField?.setText(text)
            inputField?.setSelection(text.length)
        }
    }

}
