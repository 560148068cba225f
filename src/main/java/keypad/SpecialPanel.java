package keypad;

import android.content.Context;

/**
 * Letter and digit keys, for fields such as stock codes.
 */
public class SpecialPanel extends KeyPanel {

    public SpecialPanel(Context context) {
        super(context);
        addRow("1", "2", "3", "4", "5", "6", "7", "8", "9", "0");
        addRow("Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P");
        addRow("A", "S", "D", "F", "G", "H", "J", "K", "L", ".");
        addRow("Z", "X", "C", "V", "B", "N", "M", "-", "&", " ");
    }
}
