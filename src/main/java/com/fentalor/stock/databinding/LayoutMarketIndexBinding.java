/*
 * Binds layout_market_index, whose root is a SkinCompatConstraintLayout, to five children: two
 * TextViews, a LinearLayout, a ConstraintLayout and a RecyclerView. The inflate overloads create
 * the layout and delegate to bind. bind resolves the children in a fixed order and builds the
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout;

public final class LayoutMarketIndexBinding implements ViewBinding {
    /**
     * Private and read through getRoot, which keeps the SkinCompatConstraintLayout type for
     * callers.
     */
    @NonNull
    private final SkinCompatConstraintLayout rootView;

    @NonNull
    public final TextView btnTv;

    @NonNull
    public final LinearLayout containerIndicator;

    /**
     * A ConstraintLayout nested under the root and found by ID like the other children; it is not
     * the root itself.
     */
    @NonNull
    public final ConstraintLayout noPermissionLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tipTv;

    private LayoutMarketIndexBinding(@NonNull SkinCompatConstraintLayout rootView,
            @NonNull TextView btnTv,
            @NonNull LinearLayout containerIndicator,
            @NonNull ConstraintLayout noPermissionLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tipTv) {
        this.rootView = rootView;
        this.btnTv = btnTv;
        this.containerIndicator = containerIndicator;
        this.noPermissionLayout = noPermissionLayout;
        this.recyclerView = recyclerView;
        this.tipTv = tipTv;
    }

    @Override
    @NonNull
    public SkinCompatConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent layout params and no attachment.
     */
    @NonNull
    public static LayoutMarketIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // for parent, while still returning the inflated root for bind.
        View root = inflater.inflate(R.layout.layout_market_index, parent, false);
        // Attaching is a separate step so that root stays the inflated view. parent must be
        // non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarketIndexBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before every search, a missing no_permission_layout (with btn_tv and
        // container_indicator present) leaves id equal to R.id.no_permission_layout. In that case
        // recycler_view and tip_tv are never searched.
        missingId: {
            id = R.id.btn_tv;
            TextView btnTv = ViewBindings.findChildViewById(rootView, id);
            if (btnTv == null) {
                break missingId;
            }

            id = R.id.container_indicator;
            LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (containerIndicator == null) {
                break missingId;
            }

            id = R.id.no_permission_layout;
            ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (noPermissionLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewBindings.findChildViewById(rootView, id);
            if (tipTv == null) {
                break missingId;
            }

            // Reached only with all five views non-null; the root cast throws ClassCastException
            // if the layout's root is another class.
            return new LayoutMarketIndexBinding((SkinCompatConstraintLayout) rootView, btnTv,
                    containerIndicator, noPermissionLayout, recyclerView, tipTv);
        }
        // getResourceName gives the readable name for id, which is appended to the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
