/*
 * Checked text view that forwards string hints and texts to a LanguageViewHelper bound to this
 * view, and asks it to reapply on applyLanguage.
 */
package com.brirotix.support.widget;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import languagehelper.LanguageViewHelper;

import language.LanguageAware;

public class LanguageCheckedTextView extends AppCompatCheckedTextView implements LanguageAware {

    private LanguageViewHelper languageHelper = LanguageViewHelper.create(this);

    /**
     * Calls with a String argument pick this overload over setHint(CharSequence).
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

    protected LanguageCheckedTextView() {
        super(null);
    }
}
