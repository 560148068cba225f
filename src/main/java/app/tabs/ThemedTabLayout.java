/*
 * A tab layout that takes five color resource ids from its XML attributes, maps each through
 * SkinResourceUtil and pushes the resolved colors into the layout. applySkin repeats that color
 * pass and then lets SkinHelper re-apply what it tracks. Background resource changes are reported
 * to the helper as well.
 */
package app.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.flyco.tablayout.CommonTabLayout;
import com.fentalor.stock.R;

import app.resource.ResourceLoader;
import skin.SkinAware;
import skinhelper.SkinHelper;
import skinhelper.SkinResourceUtil;

public class ThemedTabLayout extends CommonTabLayout implements SkinAware {
    /**
     * Zero means no resource was given, and applyColors then leaves that color as the superclass
     * set it.
     */
    private int indicatorColorRes = 0;
    private int underlineColorRes = 0;
    private int dividerColorRes = 0;
    private int textSelectColorRes = 0;
    private int textUnselectColorRes = 0;

    private SkinHelper skinHelper;


    public ThemedTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThemedTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colors are read and applied before skinHelper exists, so applyColors must not touch the
        // helper.
        loadAttributes(context, attrs);
        skinHelper = new SkinHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    private void loadAttributes(Context c, AttributeSet attrs) {
        // Indices 11, 29, 0, 26 and 27 are positions in the CommonTabLayout styleable array. Each
        // id is mapped once by SkinResourceUtil.getSkinResId, and the result is kept for every
        // later applyColors call.
        TypedArray typedArray = c.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        indicatorColorRes = typedArray.getResourceId(11, 0);
        indicatorColorRes = SkinResourceUtil.getSkinResId(indicatorColorRes);
        underlineColorRes = typedArray.getResourceId(29, 0);
        underlineColorRes = SkinResourceUtil.getSkinResId(underlineColorRes);
        dividerColorRes = typedArray.getResourceId(0, 0);
        dividerColorRes = SkinResourceUtil.getSkinResId(dividerColorRes);
        textSelectColorRes = typedArray.getResourceId(26, 0);
        textSelectColorRes = SkinResourceUtil.getSkinResId(textSelectColorRes);
        textUnselectColorRes = typedArray.getResourceId(27, 0);
        textUnselectColorRes = SkinResourceUtil.getSkinResId(textUnselectColorRes);
        // Recycled once all five ids are read; the array must not be used after this.
        typedArray.recycle();

        applyColors();
    }

    // 设置颜色
    private void applyColors() {
        if (indicatorColorRes != 0) {
            setIndicatorColor(ResourceLoader.getColor2(getContext(), indicatorColorRes));
        }

        if (underlineColorRes != 0) {
            setUnderlineColor(ResourceLoader.getColor2(getContext(), underlineColorRes));
        }

        if (dividerColorRes != 0) {
            setDividerColor(ResourceLoader.getColor2(getContext(), dividerColorRes));
        }

        if (textSelectColorRes != 0) {
            setTextSelectColor(ResourceLoader.getColor2(getContext(), textSelectColorRes));
        }

        if (textUnselectColorRes != 0) {
            setTextUnselectColor(ResourceLoader.getColor2(getContext(), textUnselectColorRes));
        }
    }

    @Override
    public void applySkin() {
        // Apply colors
        applyColors();

        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }


    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        // skinHelper is still null for any call made before the constructor assigns it, such as
        // one from the superclass constructor, so such a call only reaches super.
        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(resid);
        }
    }
}
