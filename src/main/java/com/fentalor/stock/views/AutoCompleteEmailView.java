/*
 * An auto-complete text field that offers two email domain suffixes through EmailAdapter and
 * filters only when the typed text ends with "@".
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.fentalor.stock.R;
import com.fentalor.stock.views.adapter.EmailAdapter;
import com.brirotix.support.skin.widget.SkinCompatAutoCompleteTextView;

public class AutoCompleteEmailView extends SkinCompatAutoCompleteTextView {

    public AutoCompleteEmailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    private void initAdapter(Context context) {
        String[] emailSuffixes = new String[]{"gmail.com", "hotmail.com"};
        EmailAdapter<String> adapter = new EmailAdapter<>(context, R.layout.email_drop_down_item, emailSuffixes);
        setAdapter(adapter);
    }

    /**
     * Replaces the base threshold check. "name@" triggers filtering, while "name@g" and empty text
     * do not.
     */
    @Override
    public boolean enoughToFilter() {
        final String input = getText().toString();
        if (TextUtils.isEmpty(input)) return false;
        return input.endsWith("@");
    }
}
