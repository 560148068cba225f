package ui.indicator;

import com.afollestad.materialdialogs.znc_2;

/**
 * Called with the znc_2 instance on which the action happened.
 */
public interface OnDialogActionListener {

    void onDialogAction(znc_2 dialog);
}
