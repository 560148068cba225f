/*
 * Multi-value auto-complete field that sends string hints and texts to a LanguageViewHelper bound
 * to this view and asks it to reapply on applyLanguage.
 */
package com.brirotix.support.widget;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import languagehelper.LanguageViewHelper;

import language.LanguageAware;

public class LanguageMultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView implements LanguageAware {

    private LanguageViewHelper languageHelper = LanguageViewHelper.create(this);

    public void setHint(String idName) {
        languageHelper.applyHint(idName);
    }

    /**
     * String arguments resolve to this overload, so they reach the helper instead of
     * TextView.setText.
     */
    public void setText(String idName) {
        languageHelper.applyText(idName);
    }

    @Override
    public void applyLanguage() {
        languageHelper.apply();
    }

    protected LanguageMultiAutoCompleteTextView() {
        super(null);
    }
}
