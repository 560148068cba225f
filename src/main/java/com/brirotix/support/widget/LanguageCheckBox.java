/*
 * Check box that hands string hints and texts to its LanguageViewHelper, and asks that helper to
 * reapply when applyLanguage is called.
 */
package com.brirotix.support.widget;

import androidx.appcompat.widget.AppCompatCheckBox;

import languagehelper.LanguageViewHelper;

import language.LanguageAware;

public class LanguageCheckBox extends AppCompatCheckBox implements LanguageAware {

    private LanguageViewHelper languageHelper = LanguageViewHelper.create(this);

    public void setHint(String idName) {
        languageHelper.applyHint(idName);
    }

    /**
     * Any String argument resolves here, not to TextView's setText(CharSequence).
     */
    public void setText(String idName) {
        languageHelper.applyText(idName);
    }

    @Override
    public void applyLanguage() {
        languageHelper.apply();
    }

    protected LanguageCheckBox() {
        super(null);
    }
}
