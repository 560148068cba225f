/*
 * Auto-complete text field that routes string hints and texts through a LanguageViewHelper bound
 * to this view, and asks it to reapply on applyLanguage.
 */
package com.brirotix.support.widget;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import languagehelper.LanguageViewHelper;

import language.LanguageAware;

public class LanguageAutoCompleteTextView extends AppCompatAutoCompleteTextView implements LanguageAware {

    private LanguageViewHelper languageHelper = LanguageViewHelper.create(this);

    public void setHint(String idName) {
        languageHelper.applyHint(idName);
    }

    /**
     * Java picks this String overload over setText(CharSequence) for any String argument.
     */
    public void setText(String idName) {
        languageHelper.applyText(idName);
    }

    @Override
    public void applyLanguage() {
        languageHelper.apply();
    }

    protected LanguageAutoCompleteTextView() {
        super(null);
    }
}
