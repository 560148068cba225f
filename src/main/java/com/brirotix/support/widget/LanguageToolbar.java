/*
 * Toolbar declared LanguageAware, adding string-taking setHint and setText methods and the
 * applyLanguage hook.
 */
package com.brirotix.support.widget;

import androidx.appcompat.widget.Toolbar;

import language.LanguageAware;

public class LanguageToolbar extends Toolbar implements LanguageAware {

    public void setHint(String idName) {
        throw null;
    }

    public void setText(String idName) {
        throw null;
    }

    @Override
    public void applyLanguage() {
        throw null;
    }

    protected LanguageToolbar() {
        super(null);
    }
}
