/*
 * Switches an EditText between hidden and visible password input and swaps the eye icon to match.
 */
package com.fentalor.stock.utils;

import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import com.fentalor.stock.R;

public class PasswordToggleHelper {
    public static void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // Read first so the caret can go back to the same index after the input type changes.
        int start = editText.getSelectionStart();
        int inputType = editText.getInputType();
        // Only the exact values 129 and 145 are handled; any other type leaves the text and the
        // icon unchanged, and the selection is still reapplied.
        if (inputType == 129) {
            imageView.setImageResource(R.drawable.pwd_see);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else if (inputType == 145) {
            imageView.setImageResource(R.drawable.pwd_hide);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        editText.setSelection(start);
    }
}
