/*
 * Builds a keyboard panel in code: a key area taking three quarters of the width, and a side
 * column split evenly between a delete key and a status key. Subclasses fill the key area with
 * addRow and can change labels later with relabel. show hands in the keyboard manager and input
 * field, which the key listeners read at click time; hide clears them again.
 */
package keypad;

import android.content.Context;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.views.keyboard.KeyboardInput;
import com.fentalor.stock.views.keyboard.KeyboardManager;
import com.fentalor.stock.views.keyboard.KeyboardPanel;

import app.view.KeyboardButton;
import app.view.LongPressButton;
import app.view.StatusButton;

/**
 * Rows of keys beside a column holding the delete key and the next/done key.
 */
abstract class KeyPanel implements KeyboardPanel {
    protected final Context context;
    protected final LinearLayout keys;
    private final LinearLayout view;
    private final StatusButton statusButton;
    /**
     * Set by show and cleared by hide; every listener checks these for null first, so a click
     * while the panel is hidden does nothing.
     */
    private KeyboardManager manager;
    private KeyboardInput input;

    KeyPanel(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        keys = new LinearLayout(context);
        keys.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weights 3 and 1 splits the panel width 3:1 between the keys and the side
        // column.
        view.addView(keys, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        LongPressButton delete = new LongPressButton(context, v -> {
            if (input != null) {
                input.sendKeyCode(KeyEvent.KEYCODE_DEL);
            }
        }).withText("\u232B", 20, 0xFF333333, null);
        side.addView(delete, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        statusButton = new StatusButton(context, v -> {
            if (manager == null) {
                return;
            }
            // A status key whose code is 203 moves focus to the next field; any other code
            // confirms.
            if (((KeyboardButton) v).getCode() == 203) {
                manager.focusNext();
            } else {
                manager.confirm();
            }
        });
        side.addView(statusButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        view.addView(side, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * One row of keys; a key's text is typed into the field, an empty text makes a blank key.
     */
    protected void addRow(String... labels) {
        LinearLayout row = new LinearLayout(context);
        // 52 dp converted to pixels and truncated: at a density of 2.75 this is 143 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, context.getResources().getDisplayMetrics());
        for (String label : labels) {
            // A blank label gets no listener. Otherwise a click types the text of the key's first
            // child view, so the key types whatever label relabel last gave it.
            KeyboardButton key = new KeyboardButton(context, 0, label.isEmpty() ? null : v -> type(((TextView) ((ViewGroup) v).getChildAt(0)).getText()));
            key.withDefaultText(label);
            row.addView(key, new LinearLayout.LayoutParams(0, height, 1));
        }
        keys.addView(row);
    }

    /**
     * Sets the labels of the keys row by row, in the order the rows were added.
     */
    protected void relabel(String... labels) {
        int index = 0;
        for (int r = 0; r < keys.getChildCount(); r++) {
            LinearLayout row = (LinearLayout) keys.getChildAt(r);
            // The label index runs on across rows: with four rows of three keys and ten labels,
            // row four gets one label and its last two keys keep their old ones. Extra labels are
            // ignored.
            for (int k = 0; k < row.getChildCount() && index < labels.length; k++) {
                ((KeyboardButton) row.getChildAt(k)).withDefaultText(labels[index++]);
            }
        }
    }

    private void type(CharSequence text) {
        if (input != null) {
            input.inputText(text);
        }
    }

    @Override
    public void show(KeyboardManager manager, KeyboardInput input) {
        this.manager = manager;
        this.input = input;
        statusButton.updateStatus(manager);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void hide() {
        manager = null;
        input = null;
    }
}
