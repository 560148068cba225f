/*
 * Mutable holder for a single string that stays null until setText is called.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

public class TextHolder {
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
