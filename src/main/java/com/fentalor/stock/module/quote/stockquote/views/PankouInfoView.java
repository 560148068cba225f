/*
 * A key/value info row inflated from view_info_pankou. It is stacked vertically when the global
 * environment type is 3 and laid out side by side otherwise. First texts come from XML attributes.
 * Setters for title, value and icon skip the work when nothing changed, and the gravity setter
 * acts only in the vertical layout. The key and value TextViews are also exposed for direct
 * styling.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.GlobalConfig;

import java.util.Objects;

public class PankouInfoView extends LinearLayout {

    private TextView keyView;
    private TextView valueView;


    private String title;
    private String value;

    private int iconRes = -1;

    public PankouInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (GlobalConfig.getEnvironmentType() == 3) {
            setOrientation(LinearLayout.VERTICAL);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
        }

        // In the layout editor nothing is inflated, so keyView and valueView stay null there.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.view_info_pankou, this, true);
        findViews();
        applyAttributes(context, attrs);
    }

    private void findViews() {
        keyView = (TextView) findViewById(R.id.tv_key);
        valueView = (TextView) findViewById(R.id.tv_value);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PankouInfoView);
        title = a.getString(0);
        value = a.getString(1);
        // An empty or missing value shows the stock_value_default string instead.
        if (TextUtils.isEmpty(value)) {
            value = getResources().getString(R.string.stock_value_default);
        }
        a.recycle();
        keyView.setText(title);
        valueView.setText(value);
    }

    public TextView getKeyTv() {
        return keyView;
    }

    public TextView getValueTv() {
        return valueView;
    }

    public void setColor(@ColorInt int color) {
        valueView.setTextColor(color);
    }

    public void setContentGravity(int gravity) {
        // Gravity is applied only in the vertical, environment type 3 layout; in other layouts the
        // call does nothing.
        if (GlobalConfig.getEnvironmentType() == 3) {
            setGravity(gravity);
            valueView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        }
    }

    public void setIcon(int iconRes) {
        // -1 is the no-icon value and the field starts at -1, so clearing an icon that was never
        // set does nothing.
        if (this.iconRes == iconRes) return;
        this.iconRes = iconRes;
        if (iconRes == -1) {
            keyView.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
        } else {
            Drawable drawable = ResUtils.getDrawable(getContext(), iconRes);
            // setCompoundDrawables needs explicit bounds, so the icon is sized to a 12dp square
            // and placed to the right of the key text.
            drawable.setBounds(0, 0, DensityUtils.dpToPx(12), DensityUtils.dpToPx(12));
            keyView.setCompoundDrawables(null, null,
                    drawable, null);
        }
    }

    public void setTitle(String title) {
        // Objects.equals also treats two nulls as equal, so repeating the same text skips the
        // setText call.
        if (Objects.equals(title, this.title)) return;
        keyView.setText(title);
        this.title = title;
    }

    public void setValue(String value) {
        if (Objects.equals(value, this.value)) return;
        valueView.setText(value);
        this.value = value;
    }


}
