/*
 * A key/value row inflated from view_info_k. Its first texts come from XML attributes, and setters
 * can replace them later; the last texts set are also kept in fields.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.fentalor.stock.R;

public class KInfoView extends RelativeLayout {

    private TextView keyView;
    private TextView valueView;


    private String title;
    private String value;

    public KInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views are looked up right after inflation and before the attributes are applied, since
        // applying them writes into those views.
        LayoutInflater.from(context).inflate(R.layout.view_info_k, this, true);
        findViews();
        applyAttributes(context, attrs);
    }

    private void findViews() {
        keyView = (TextView) findViewById(R.id.tv_key);
        valueView = (TextView) findViewById(R.id.tv_value);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Without attributes, neither text is set and both fields stay null.
        if (attrs == null) {
            return;
        }
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PankouInfoView);
        title = a.getString(0);
        value = a.getString(1);
        // An empty or missing value falls back to the stock_value_default string, while the title
        // is shown as read.
        if (TextUtils.isEmpty(value)) {
            value = getResources().getString(R.string.stock_value_default);
        }
        a.recycle();
        keyView.setText(title);
        valueView.setText(value);
    }


    public void setColor(@ColorInt int color) {
        valueView.setTextColor(color);
    }

    public void setTitle(String title) {
        keyView.setText(title);
        this.title = title;
    }

    public void setValue(String value) {
        valueView.setText(value);
        this.value = value;
    }


}
