/*
 * Holds the display state of one labeled item: title text, value text, text color, icon id,
 * visibility and an optional click listener. The constructor resolves the title from a string
 * resource straight away and fills in defaults. The setters replace fields without any checks.
 */
package com.fentalor.stock.cryptos;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.base.BaseApplication;

public class PankouData {
    private String title;
    private String value;
    private int iconId;
    private int color;
    private int visibility;
    /**
     * Null until setOnClickListener is called.
     */
    private View.OnClickListener mOnClickListener;

    public PankouData(@StringRes int titleRes) {
        title = ResUtils.getString(titleRes);
        // Stays "--" until setValue supplies real text.
        value = "--";
        color = ResUtils.getColor(BaseApplication.getInstance(), R.color.dark_default_text_color);
        // Stays -1 until setIconId is called, and only classes in this package can call that
        // setter.
        iconId = -1;
        visibility = View.VISIBLE;
    }

    public int getColor() {
        return color;
    }

    public int getIconId() {
        return iconId;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
