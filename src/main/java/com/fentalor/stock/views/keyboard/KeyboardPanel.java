/*
 * Defines a panel: the manager places its view, shows it with the shared input, and hides it when
 * switching away.
 */
package com.fentalor.stock.views.keyboard;

import android.view.View;

public interface KeyboardPanel {
    void show(KeyboardManager manager, KeyboardInput input);

    View getView();

    void hide();
}
