/*
 * Supplies the layout for the drawing text-input dialog: initViews inflates it and assigns the
 * input field and the cancel and confirm buttons to the inherited InputDialog properties.
 */
package com.fentalor.stock.module.quote.view.drawLine

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.fentalor.stock.R
import lantedor.InputCallback
import lantedor.InputDialog

class InputTextDialog(context: Context, callback: InputCallback) :
    InputDialog(context, callback) {
    override fun initViews() {
        setContentView(R.layout.draw_input_text_dialog)
        inputField = findViewById<EditText>(R.id.et_input)
        cancelButton = findViewById<TextView>(R.id.tv_cancel)
        confirmButton = findViewById<TextView>(R.id.tv_confirm)
    }
}
