/*
 * A header row of a key label, two value labels and a logo image, set up from XML attributes. The
 * constructor inflates gap_layout into itself and reads the GapLayout styleable for text, colors,
 * sizes, visibility and margins. It keeps the three color resource ids in fields so that applySkin
 * can resolve them again when the skin changes. Getters expose the inner views to callers such as
 * FundFlowView, and setters change single properties after construction.
 */
package com.fentalor.stock.module.quote.market.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import skin.SkinRelativeLayout;

import app.util2.UIUtil;

public class GapLayout extends SkinRelativeLayout {
    private TextView keyTv;
    private TextView value1Tv;
    private TextView value2Tv;
    private ImageView logoIv;
    /**
     * These hold color resource ids, not color values; applySkin resolves them again on every
     * call.
     */
    private int value1TextColorRes;
    private int keyTextColorRes;
    private int value2TextColorRes;

    public GapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(R.layout.gap_layout, this);
        keyTv = root.findViewById(R.id.gap_key);
        value1Tv = root.findViewById(R.id.gap_value1);
        value2Tv = root.findViewById(R.id.gap_value2);
        logoIv = root.findViewById(R.id.gap_layout_oval_logo);

        String key;
        String value1Text;
        String value2Text;
        boolean isLogoVisible;
        boolean isValue1Visible;
        boolean isValue2Visible;

        float keyTextSize;
        float value1TextSize;
        float value2TextSize;

        float value1TvMarginEnd;
        float value2TvMarginEnd;
        float logoIvOvalMarginStart;
        float keyTvMarginStart;

        // The TypedArray is recycled in finally, so it is released even if a read throws. Every
        // value is copied into a local before that.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GapLayout);
        try {
            key = ta.getString(R.styleable.GapLayout_gl_key);
            value1Text = ta.getString(R.styleable.GapLayout_gl_value1);
            value2Text = ta.getString(R.styleable.GapLayout_gl_value2);
            // A missing color attribute defaults to textColorSecondary.
            keyTextColorRes = ta.getResourceId(R.styleable.GapLayout_gl_keyTextColor, R.color.textColorSecondary);
            value1TextColorRes = ta.getResourceId(R.styleable.GapLayout_gl_value1TextColor, R.color.textColorSecondary);
            value2TextColorRes = ta.getResourceId(R.styleable.GapLayout_gl_value2TextColor, R.color.textColorSecondary);
            isLogoVisible = ta.getBoolean(R.styleable.GapLayout_gl_logoVisible, false);
            isValue1Visible = ta.getBoolean(R.styleable.GapLayout_gl_value1Visible, false);
            isValue2Visible = ta.getBoolean(R.styleable.GapLayout_gl_value2Visible, false);
            // A missing size attribute falls back to the size the inflated layout already gave
            // that label, so the setTextSize calls below leave it unchanged.
            keyTextSize = ta.getDimension(R.styleable.GapLayout_gl_keyTextSize, keyTv.getTextSize());
            value1TextSize = ta.getDimension(R.styleable.GapLayout_gl_value1TextSize, value1Tv.getTextSize());
            value2TextSize = ta.getDimension(R.styleable.GapLayout_gl_value2TextSize, value2Tv.getTextSize());
            value1TvMarginEnd = ta.getDimension(R.styleable.GapLayout_gl_value1MarginEnd, getResources().getDimension(R.dimen.dp_22));
            value2TvMarginEnd = ta.getDimension(R.styleable.GapLayout_gl_value2MarginEnd, UIUtil.dpToPx(3.0F));
            logoIvOvalMarginStart = ta.getDimension(R.styleable.GapLayout_gl_logoMarginStart, getResources().getDimension(R.dimen.common_margin));
            keyTvMarginStart = ta.getDimension(R.styleable.GapLayout_gl_keyMarginStart, getResources().getDimension(R.dimen.dp_18));
        } finally {
            ta.recycle();
        }
        // Sizes are set on each label's Paint directly rather than through TextView.setTextSize,
        // and they are pixel values as getDimension returns them.
        keyTv.getPaint().setTextSize(keyTextSize);
        value1Tv.getPaint().setTextSize(value1TextSize);
        value2Tv.getPaint().setTextSize(value2TextSize);
        keyTv.setTextColor(ResUtils.getColor(keyTextColorRes));
        value1Tv.setTextColor(ResUtils.getColor(value1TextColorRes));
        value2Tv.setTextColor(ResUtils.getColor(value2TextColorRes));

        // Text is set only when the attribute is non-empty, so a missing attribute keeps the text
        // from the layout.
        if (!TextUtils.isEmpty(key)) {
            keyTv.setText(key);
        }
        if (!TextUtils.isEmpty(value1Text)) {
            value1Tv.setText(value1Text);
        }
        if (!TextUtils.isEmpty(value2Text)) {
            value2Tv.setText(value2Text);
        }


        // Every visibility flag defaults to false. A hidden logo is INVISIBLE and still takes its
        // space, while hidden values are GONE and take none.
        if (isLogoVisible) {
            logoIv.setVisibility(VISIBLE);
        } else {
            logoIv.setVisibility(INVISIBLE);
        }
        if (isValue1Visible) {
            value1Tv.setVisibility(VISIBLE);
        } else {
            value1Tv.setVisibility(GONE);
        }
        if (isValue2Visible) {
            value2Tv.setVisibility(VISIBLE);
        } else {
            value2Tv.setVisibility(GONE);
        }
        // These casts need each child's params to be RelativeLayout.LayoutParams. Margins are
        // truncated to whole pixels, so 3.7 becomes 3.
        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) value1Tv.getLayoutParams();
        linearLayoutParams.setMarginEnd((int) value1TvMarginEnd);
        value1Tv.setLayoutParams(linearLayoutParams);
        RelativeLayout.LayoutParams linearLayoutParams2 = (RelativeLayout.LayoutParams) value2Tv.getLayoutParams();
        linearLayoutParams2.setMarginEnd((int) value2TvMarginEnd);
        value2Tv.setLayoutParams(linearLayoutParams2);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoIv.getLayoutParams();
        layoutParams.setMarginStart((int) logoIvOvalMarginStart);
        logoIv.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams keyLayoutParams = (RelativeLayout.LayoutParams) keyTv.getLayoutParams();
        keyLayoutParams.setMarginStart((int) keyTvMarginStart);
        keyTv.setLayoutParams(keyLayoutParams);
    }

    /**
     * Re-resolves the stored color ids so the labels take the new skin's colors. Colors set
     * through the setters below don't update these ids, so a later applySkin brings back the
     * attribute colors.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        keyTv.setTextColor(ResUtils.getColor(keyTextColorRes));
        value1Tv.setTextColor(ResUtils.getColor(value1TextColorRes));
        value2Tv.setTextColor(ResUtils.getColor(value2TextColorRes));
    }

    public TextView getmKeyTv() {
        return keyTv;
    }

    public ImageView getmLogoIv() {
        return logoIv;
    }

    public TextView getmValue1Tv() {
        return value1Tv;
    }

    public TextView getmValue2Tv() {
        return value2Tv;
    }

    public void setKey(String key) {
        keyTv.setText(key);
    }

    /**
     * color is a color resource id, resolved through ResUtils.
     */
    public void setKeyTextColor(int color) {
        keyTv.setTextColor(ResUtils.getColor(color));
    }

    /**
     * size is a dimension resource id, not a pixel value; getDimension turns it into pixels. The
     * same holds for the other size setters.
     */
    public void setKeyTextSize(int size) {
        keyTv.getPaint().setTextSize(getResources().getDimension(size));
    }

    public void setLogoIvVisibility(int visibility) {
        logoIv.setVisibility(visibility);
    }

    public void setValue1(String value1) {
        value1Tv.setText(value1);
    }

    public void setValue1TvTextColor(int color) {
        value1Tv.setTextColor(ResUtils.getColor(color));
    }

    public void setValue1TvTextSize(int size) {
        value1Tv.getPaint().setTextSize(getResources().getDimension(size));
    }

    public void setValue2(String value2) {
        value2Tv.setText(value2);
    }

    /**
     * Unlike the other color setters, this one resolves the id through getResources().getColor
     * instead of ResUtils.
     */
    public void setValue2TvTextColor(int color) {
        value2Tv.setTextColor(getResources().getColor(color));
    }

    public void setValue2TvTextSize(int size) {
        value2Tv.getPaint().setTextSize(getResources().getDimension(size));
    }

    public void setValue2TvVisibility(int visibility) {
        value2Tv.setVisibility(visibility);
    }

    public void setValuelTvVisibility(int visibility) {
        value1Tv.setVisibility(visibility);
    }
}
