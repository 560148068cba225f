/*
 * Binds the R.layout.layout_pre_after_stock_title hierarchy, rooted at an HVScrollLayout, to
 * fields for three text views, an HVScrolllView and a LinearLayout container. inflate creates the
 * root without attaching it, adds it to parent only on request, and passes it to bind. bind
 * searches the five ids in order under the root and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutPreAfterStockTitleBinding implements ViewBinding {
    /**
     * Typed as HVScrollLayout because bind casts the root to that class, so getRoot returns it
     * with that type and callers need no cast.
     */
    @NonNull
    private final HVScrollLayout rootView;

    @NonNull
    public final TextView closeRocTv;

    @NonNull
    public final TextView closeTv;

    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final LinearLayout titleContainer;

    private LayoutPreAfterStockTitleBinding(@NonNull HVScrollLayout rootView,
            @NonNull TextView closeRocTv, @NonNull TextView closeTv,
            @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv,
            @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.closeRocTv = closeRocTv;
        this.closeTv = closeTv;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.nameTv = nameTv;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPreAfterStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPreAfterStockTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters can be resolved against it;
        // with attach set to false the root is not added to it here.
        View root = inflater.inflate(R.layout.layout_pre_after_stock_title, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPreAfterStockTitleBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the id being searched,
        // which the code after the block turns into the error message.
        missingId: {
            id = R.id.close_roc_tv;
            TextView closeRocTv = ViewBindings.findChildViewById(rootView, id);
            if (closeRocTv == null) {
                break missingId;
            }

            id = R.id.close_tv;
            TextView closeTv = ViewBindings.findChildViewById(rootView, id);
            if (closeTv == null) {
                break missingId;
            }

            id = R.id.hvs_title_scrollview;
            HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hvsTitleScrollview == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root is cast to HVScrollLayout, so
            // a root of another class throws ClassCastException.
            return new LayoutPreAfterStockTitleBinding((HVScrollLayout) rootView, closeRocTv,
                    closeTv, hvsTitleScrollview, nameTv, titleContainer);
        }
        // For example, if close_roc_tv and close_tv exist but hvs_title_scrollview does not, the
        // message names hvs_title_scrollview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
