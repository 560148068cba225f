package ui.indicator;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Called with the MaterialDialog instance on which the action happened.
 */
public interface OnDialogActionListener {

    void onDialogAction(MaterialDialog dialog);
}
