/*
 * Writes keyboard output into the one bound EditText: sendKeyCode dispatches a down/up KeyEvent
 * pair, and inputText edits the text at the current selection.
 */
package com.fentalor.stock.views.keyboard;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

public class KeyboardInput {
    private EditText editText;

    KeyboardInput() {}

    public void sendKeyCode(int keyCode) {
        // Silently ignored until bindEditText has run.
        if (editText != null) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
    }

    void bindEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Unlike sendKeyCode, there is no null check here, so bindEditText must run first. With a
     * selection from 5 to 2 it replaces range 2 to 5; with the caret at 3 it inserts at 3; with no
     * selection (-1) it appends.
     */
    public void inputText(CharSequence input) {
        Editable editable = editText.getEditableText();
        if (editable != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            if (start == -1 || end == -1) {
                editable.append(input);
            } else if (end != start) {
                editable.replace(Math.min(start, end), Math.max(start, end), input);
            } else {
                editText.getEditableText().insert(start, input);
            }
        } else {
            // With no editable buffer, the input replaces the whole text.
            editText.setText(input);
        }
    }
}
