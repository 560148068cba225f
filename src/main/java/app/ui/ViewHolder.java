/*
 * Holds one View in a public mutable field set at construction.
 */
package app.ui;

import android.view.View;

public class ViewHolder {

    public View view;

    public ViewHolder(View view) {
        this.view = view;
    }
}
