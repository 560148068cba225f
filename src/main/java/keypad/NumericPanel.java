package keypad;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Digit keys, with a decimal point unless the field takes whole numbers; a password field gets
 * its digits in a new random order each time the panel is shown.
 */
public class NumericPanel extends KeyPanel {
    private final boolean password;
    private final String point;

    public NumericPanel(Context context, boolean integer) {
        this(context, integer, false);
    }

    public NumericPanel(Context context, boolean integer, boolean password) {
        super(context);
        this.password = password;
        point = integer ? "" : ".";
        addRow("1", "2", "3");
        addRow("4", "5", "6");
        addRow("7", "8", "9");
        addRow(point, "0", "");
    }

    @Override
    public void show(com.fentalor.stock.views.keyboard.KeyboardManager manager,
                     com.fentalor.stock.views.keyboard.KeyboardInput input) {
        super.show(manager, input);
        if (password) {
            List<String> digits = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                digits.add(String.valueOf(i));
            }
            Collections.shuffle(digits);
            digits.add(9, point);
            relabel(digits.toArray(new String[0]));
        }
    }
}
