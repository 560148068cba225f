/*
 * Edit text whose string hint and text setters go to its LanguageViewHelper, which applyLanguage
 * asks to reapply.
 */
package com.brirotix.support.widget;

import androidx.appcompat.widget.AppCompatEditText;

import languagehelper.LanguageViewHelper;

import language.LanguageAware;

public class LanguageEditText extends AppCompatEditText implements LanguageAware {

    private LanguageViewHelper languageHelper = LanguageViewHelper.create(this);

    public void setHint(String idName) {
        languageHelper.applyHint(idName);
    }

    /**
     * This overload is more specific than setText(CharSequence), so it catches every call whose
     * argument is typed String.
     */
    public void setText(String idName) {
        languageHelper.applyText(idName);
    }

    @Override
    public void applyLanguage() {
        languageHelper.apply();
    }

    protected LanguageEditText() {
        super(null);
    }
}
