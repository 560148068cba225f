/*
 * Button that passes string hints and texts to a LanguageViewHelper bound to this view and asks it
 * to reapply on applyLanguage.
 */
package com.brirotix.support.widget;

import androidx.appcompat.widget.AppCompatButton;

import languagehelper.LanguageViewHelper;

import language.LanguageAware;

public class LanguageButton extends AppCompatButton implements LanguageAware {

    private LanguageViewHelper languageHelper = LanguageViewHelper.create(this);

    /**
     * A String argument selects this overload rather than setHint(CharSequence).
     */
    public void setHint(String idName) {
        languageHelper.applyHint(idName);
    }

    public void setText(String idName) {
        languageHelper.applyText(idName);
    }

    @Override
    public void applyLanguage() {
        languageHelper.apply();
    }

    protected LanguageButton() {
        super(null);
    }
}
