/*
 * TableLayout that takes part in skinning through a SkinHelper. The helper reads skin attributes
 * from the layout XML at construction and is told of later background changes. It does the actual
 * work when applySkin is called.
 */
package com.fentalor.stock.views.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import skin.SkinAware;
import skinhelper.SkinHelper;

public class SkinTableLayout extends TableLayout implements SkinAware {
    private SkinHelper skinHelper;

    public SkinTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        skinHelper = new SkinHelper(this);
        skinHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // skinHelper is null until the constructor body assigns it; a call made before then only
        // changes the background.
        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        skinHelper.applySkin();
    }
}
