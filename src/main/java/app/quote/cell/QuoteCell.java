/*
 * Mutable holder for one titled quote field: CellBinder writes its value, color, icon and click
 * listener, and readers get them back through the getters.
 */
package app.quote.cell;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

/**
 * 行情字段单元格数据型
 */
public class QuoteCell {

    private int mode;
    private String title;
    private String value;
    private int color;

    private android.view.View.OnClickListener clickListener;
    private int iconRes;

    /**
     * The title text is resolved once here; value starts as "--", color as the w5 resource via
     * BaseApplication.getInstance(), and iconRes as -1 until a binder sets one.
     */
    public QuoteCell(@StringRes int title) {
        this.mode = 0;
        this.title = com.fentalor.stock.utils.ResUtils.getString(title);
        this.value = "--";
        this.color = com.fentalor.stock.utils.ResUtils.getColor(com.yx.basic.base.BaseApplication.getInstance(), com.gamma.sec.hk.R.color.w5);
        this.iconRes = -1;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public int getColor() {
        return color;
    }

    public void setColor(final @ColorInt int color) {
        this.color = color;
    }

    /**
     * Package-private, so only code in app.quote.cell, such as CellBinder, can assign icons.
     */
    void setIconRes(final int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setClickListener(final android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
