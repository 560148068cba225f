/*
 * Connects one EditText to a keyboard panel for one dialog. attachEditText chooses a panel type
 * from a view tag or the field's input type, and switchPanel builds and caches that panel,
 * installs it into the layout, and shows it with the shared KeyboardInput. A listener stored on
 * the field under RESET_KEY is notified: onAttach from notifyShown, onShow from notifyHide,
 * onClose from notifyClose, and onHide from confirm.
 */
package com.fentalor.stock.views.keyboard;

import android.content.Context;
import android.text.InputType;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;

import keypad.NumericPanel;
import keypad.SpecialPanel;

public class KeyboardManager {
    /**
     * Same tag key that Keyboard.EditTextBinder.setListener writes.
     */
    private static final int RESET_KEY = R.drawable.shape_bg_order_bottom_round;

    private KeyboardInput input = new KeyboardInput();
    private SparseArray<KeyboardPanel> panels;
    private Context context;
    /**
     * -1 means no panel yet, so the first switchPanel always builds one.
     */
    private int currentType = -1;
    private EditText editText;
    private KeyboardLayout keyboardView;
    private KeyboardPanel currentPanel = null;

    public interface KeyboardListener {
        void onAttach(KeyboardLayout keyboardView);

        void onShow();

        void onClose();

        void onHide();
    }


    KeyboardManager(@NonNull KeyboardLayout keyboardView) {
        this.context = keyboardView.getContext();
        this.keyboardView = keyboardView;
        this.panels = new SparseArray<>(3);

    }

    /**
     * Builds each type at most once per manager and caches it; types other than 2, 3 and 4,
     * including 1, get NumericPanel(context, false).
     */
    @NonNull
    private KeyboardPanel getPanel(int type) {
        KeyboardPanel panel = panels.get(type);
        if (panel == null) {
            switch (type) {
                case 2:
                    panel = new NumericPanel(context, true);
                    break;
                case 3:
                    panel = new NumericPanel(context, true, true);
                    break;
                case 4:
                    panel = new SpecialPanel(context);
                    break;
                default:
                    panel = new NumericPanel(context, false);
                    break;
            }
            panels.append(type, panel);
        }
        return panel;
    }


    /**
     * The listener's onHide runs before the dialog closes, and the dismiss listener then leads to
     * onClose.
     */
    public void confirm() {
        if (editText != null) {
            Object tag = editText.getTag(RESET_KEY);
            if (tag instanceof KeyboardListener) {
                ((KeyboardListener) tag).onHide();
            }
            dismissKeyboard();
        }
    }

    public void switchPanel(int type) {
        // The same type only re-shows the panel, without rebuilding the layout, so a newly
        // attached field of that type gets no onAttach.
        if (currentType == type) {
            currentPanel.show(this, input);
            return;
        }
        if (currentPanel != null) {
            currentPanel.hide();
        }
        currentType = type;
        currentPanel = getPanel(type);
        // setupKeyboard calls notifyShown, so the listener's onAttach fires before the panel's
        // show.
        keyboardView.setupKeyboard(currentPanel);
        currentPanel.show(this, input);
    }

    public void dismissKeyboard() {
        Keyboard.dismissCurrent();
    }

    public EditText getEditText() {
        return editText;
    }

    public void notifyClose() {
        if (editText != null) {
            Object tag = editText.getTag(RESET_KEY);
            if (tag instanceof KeyboardListener) {
                KeyboardListener listener = (KeyboardListener) tag;
                listener.onClose();
            }
        }
    }

    public void notifyShown() {
        if (editText != null) {
            Object tag = editText.getTag(RESET_KEY);
            if (tag instanceof KeyboardListener) {
                KeyboardListener listener = (KeyboardListener) tag;
                listener.onAttach(keyboardView);

            }
        }
    }

    /**
     * bind sets forward ids only for fields with positive ids; View.NO_ID means none was set.
     */
    public boolean hasNextFocus() {
        return editText != null && editText.getNextFocusForwardId() != View.NO_ID;
    }

    public void focusNext() {
        if (hasNextFocus()) {
            editText.getRootView().findViewById(editText.getNextFocusForwardId()).requestFocus();
        } else {
            // With no next field it shows a long toast instead.
            Toast.makeText(editText.getContext(), "没有更多", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebinds the shared KeyboardInput first, so the panel chosen below writes into this field.
     */
    void attachEditText(@NonNull EditText editText) {
        this.editText = editText;
        input.bindEditText(editText);

        // a tag of 4 forces the special panel regardless of input type
        Object tag = editText.getTag(R.drawable.ic_pick_rise_green);
        if (tag instanceof Integer && 4 == (Integer)tag) {
            switchPanel(4);
            return;
        }
        int inputType = editText.getInputType();
        // Only an exact TYPE_CLASS_NUMBER (2) gives panel 2. For example, number with decimal flag
        // (0x2002) fails this test, and 0x2002 & 0x10 is 0, so it falls through to panel 1.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            switchPanel(2);
        } else if ((inputType & 0x10) == 16) {
            switchPanel(3);
        } else {
            switchPanel(1);
        }
    }

    /**
     * Called from the dialog's show listener, and it invokes the listener's onShow.
     */
    public void notifyHide() {
        if (editText != null) {
            Object tag = editText.getTag(RESET_KEY);
            if (tag instanceof KeyboardListener) {
                KeyboardListener listener = (KeyboardListener) tag;
                listener.onShow();
            }
        }
    }
}
