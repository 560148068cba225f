/*
 * Text view that lets a LanguageViewHelper read its inflation attributes, forwards string hints
 * and texts to it, and asks it to reapply on applyLanguage.
 */
package com.brirotix.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import languagehelper.LanguageViewHelper;

import language.LanguageAware;

public class LanguageTextView extends AppCompatTextView implements LanguageAware {

    private LanguageViewHelper languageHelper = LanguageViewHelper.create(this);

    public LanguageTextView(Context context, AttributeSet attrs) {
        // Uses the theme's textViewStyle as the default style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LanguageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper field is initialized after super() returns and before this line, so init
        // always has a helper.
        languageHelper.init(attrs, defStyleAttr);
    }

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
}
