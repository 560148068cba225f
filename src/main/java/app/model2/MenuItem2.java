/*
 * Holds a menu entry's label, icon resource id, subtitle, position and click listener. With no
 * setters, only the five-argument constructor fills them, and they stay fixed afterwards.
 */
package app.model2;

import android.view.View;

/**
 * 菜单项
 */
public class MenuItem2 {
    private String label;               // 标题
    private int iconRes;                // 图标
    private String subtitle;            // 副标题
    private int position;               // 位置
    private View.OnClickListener clickListener;  // 点击事件

    /**
     * Leaves the label, subtitle and listener null and both ints zero.
     */
    public MenuItem2() {
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getIconRes() {
        return iconRes;
    }

    public MenuItem2(String label, int iconRes, String subtitle, int position, View.OnClickListener listener) {
        this.label = label;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.clickListener = listener;
        this.position = position;
    }
}
