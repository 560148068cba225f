/*
 * Provides a static register method whose body is empty, so calls have no effect.
 */
package com.fentalor.stock.views.keyboard;

public final class KeyboardCallbacks {

    public static void register(KeyboardManager.KeyboardListener listener) {
    }


}
