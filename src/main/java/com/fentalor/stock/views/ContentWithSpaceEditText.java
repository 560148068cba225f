/*
 * Every text change runs format, which strips the spaces, regroups the characters and writes the
 * result back in place. format then puts the caret after the same number of non-space characters
 * as before. The formatting flag keeps that write-back from formatting again through the same
 * watcher. setContentType picks the grouping and reformats the current text, and
 * getTextWithoutSpace gives the value without the added spaces.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit box that groups what is typed with spaces by content type: a phone number as 3-4-4 digits,
 * a bank card in fours, an identity card as 6-8-4. Other types are left as typed.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {
    public static final int TYPE_PHONE = 0;
    public static final int TYPE_CARD = 1;
    public static final int TYPE_ID_CARD = 2;

    /**
     * -1 matches no type, so nothing is formatted until setContentType is called.
     */
    private int contentType = -1;
    private boolean formatting;

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
        Editable text = getText();
        if (text != null) {
            format(text);
        }
    }

    /**
     * Group lengths in order; null means no grouping.
     */
    private int[] groups() {
        switch (contentType) {
            case TYPE_PHONE:
                return new int[]{3, 4, 4};
            case TYPE_CARD:
                return new int[]{4, 4, 4, 4, 4};
            case TYPE_ID_CARD:
                return new int[]{6, 8, 4};
            default:
                return null;
        }
    }

    private void format(Editable s) {
        int[] groups = groups();
        if (formatting || groups == null) {
            return;
        }
        String plain = s.toString().replace(" ", "");
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (int g = 0; g < groups.length && index < plain.length(); g++) {
            // The last group takes whatever is left, so no extra characters are dropped. For
            // example, a 13-character phone entry splits into groups of 3, 4 and 6.
            int end = g == groups.length - 1 ? plain.length() : Math.min(plain.length(), index + groups[g]);
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(plain, index, end);
            index = end;
        }
        // Once the text is already in shape, this ends the cycle of changes.
        if (builder.toString().equals(s.toString())) {
            return;
        }
        // The caret keeps its place among the digits.
        int selection = getSelectionEnd();
        // Counts the non-space characters before the caret; if there is no selection, all of them
        // count, which puts the caret at the end.
        int digitsBefore = selection < 0 ? plain.length() : s.subSequence(0, Math.min(selection, s.length())).toString().replace(" ", "").length();
        // replace fires afterTextChanged again, and the flag makes that inner call return at once.
        formatting = true;
        s.replace(0, s.length(), builder);
        formatting = false;
        int caret = 0;
        // Walks the new text to just after digitsBefore non-space characters. For example, typing
        // the fifth digit gives '13812'; this becomes '138 12', and 5 characters before the caret
        // put it at 6, the end.
        for (int seen = 0; caret < builder.length() && seen < digitsBefore; caret++) {
            if (builder.charAt(caret) != ' ') {
                seen++;
            }
        }
        setSelection(caret);
    }

    public String getTextWithoutSpace() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
