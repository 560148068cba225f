/*
 * A checkbox styled as a technical-line option, with a selector drawable, the default dark text
 * colour and 14sp text. Only when built in code without attributes does it also set its own
 * padding and LinearLayout params. Views inflated from XML keep the padding and layout params
 * given in the layout.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.brirotix.support.skin.widget.SkinCompatCheckBox;

import app.util2.UIUtil;

public class TechLineView extends SkinCompatCheckBox {

    public TechLineView(Context context) {
        this(context, null);
    }

    public TechLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setButtonDrawable(R.drawable.selector_optional_stock_check_state);
        setTextColor(ResUtils.getColor(R.color.dark_default_text_color));
        setTextSize(14.0f);
        if (attrs == null) {
            setPadding(UIUtil.dpToPx(10.0f), UIUtil.dpToPx(10.0f), UIUtil.dpToPx(12.0f), UIUtil.dpToPx(10.0f));
            // Full width and wrap height, with a 12dp start margin; these params are for a
            // LinearLayout parent.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(UIUtil.dpToPx(12.0f));
            setLayoutParams(params);
        }
    }
}
