/*
 * Lets RecyclerView take part in skin changes through a SkinHelper built from the view's layout
 * attributes and default style. applySkin simply passes each change to that helper.
 */
package com.fentalor.stock.views.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import skin.SkinAware;

import skinhelper.SkinHelper;

public class SkinRecyclerView extends RecyclerView implements SkinAware {

    private SkinHelper skinHelper;

    public SkinRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // No helper is made in the layout editor, so applySkin does nothing there and the null
        // check covers that case.
        if (!isInEditMode()) {
            skinHelper = new SkinHelper(this);
            skinHelper.loadFromAttributes(attrs, defStyle);
        }
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }
}
