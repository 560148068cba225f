/*
 * Coordinator layout that takes part in skinning. The two-argument constructor delegates with
 * defStyleAttr 0. The helper reads the inflation attributes once the superclass is built, and
 * applySkin hands reapplying to it.
 */
package com.brirotix.support.skin.widget.design;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import skin.SkinAware;

import skinhelper.SkinHelper;

public class SkinMaterialCoordinatorLayout extends CoordinatorLayout implements SkinAware {

    private SkinHelper skinHelper = new SkinHelper(this);

    public SkinMaterialCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinMaterialCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void applySkin() {
        // skinHelper is null only during superclass construction, before field initializers run.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
