/*
 * Shows one labelled value as a pair of text views inflated from view_info_pankou: a key text with
 * an optional right-hand icon, and a value text, stacked vertically by default. The two-argument
 * constructor inflates the layout and looks up both text views before it applies the XML title and
 * value, because that last step writes into those views. setTitle, setValue and setIcon remember
 * the last value they applied and do nothing when called again with an equal one.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;

import java.util.Objects;

public class PankouInfoView extends LinearLayout {

    /**
     * Last applied title and value, compared by setTitle and setValue to skip repeated writes;
     * both stay null when no attributes were given.
     */
    private String mTitle, mValue;
    /**
     * -1 means no icon, so a first call to setIcon(-1) does nothing.
     */
    private int mIconId = -1;

    private TextView mKeyTv, mValueTv;

    public PankouInfoView(Context context) {
        this(context, null);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs == null)
            return;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PankouInfoView);
        mTitle = typedArray.getString(0);
        mValue = typedArray.getString(1);
        // An empty or missing value attribute falls back to the stock_value_default string, and
        // that string also becomes the cached value.
        if (TextUtils.isEmpty(mValue)) {
            mValue = getResources().getString(R.string.stock_value_default);
        }
        typedArray.recycle();
        mKeyTv.setText(mTitle);
        mValueTv.setText(mValue);
    }

    private void initView() {
        mKeyTv = findViewById(R.id.tv_key);
        mValueTv = findViewById(R.id.tv_value);
    }

    public PankouInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overridable hook, so a subclass can choose another orientation before the layout is
        // inflated.
        setOrientation();
        //编辑器预览时不加载
        if (isInEditMode())
            return;
        inflateLayout();
        initView();
        initAttrs(context, attrs);
    }

    /**
     * Text set directly on the returned views bypasses the cached title and value, so a later
     * setter call that passes the cached string is still skipped.
     */
    public TextView getKeyTv() {
        return mKeyTv;
    }

    public TextView getValueTv() {
        return mValueTv;
    }

    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_info_pankou, this, true);
    }

    protected void setOrientation() {
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setContentGravity(int contentGravity) {
    }

    /**
     * 1.设置标题
     */
    public void setTitle(String title) {
        if (Objects.equals(title, mTitle))
            return;
        mKeyTv.setText(title);
        mTitle = title;
    }

    /**
     * 2.设置值
     */
    public void setValue(String value) {
        if (Objects.equals(value, mValue))
            return;
        mValueTv.setText(value);
        mValue = value;
    }

    /**
     * 3.设置值颜色
     */
    public void setColor(@ColorInt int color) {
        mValueTv.setTextColor(color);
    }

    /**
     * 4.设置图标
     */
    public void setIcon(int resId) {
        if (mIconId == resId)
            return;
        mIconId = resId;
        // -1 clears the compound drawables; any other id is loaded and placed in the right-hand
        // slot of the key text.
        if (resId == -1) {
            mKeyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable rightDrawable = ResUtils.getDrawable(getContext(), resId);
            mKeyTv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
        }
    }
}
