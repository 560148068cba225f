/*
 * Binds the common_item_share layout to fields: a LinearLayout root containing container and
 * others_fl frames, an icon image, a name text and a tie_container LinearLayout. inflate builds
 * the tree and passes its root to bind. bind resolves the five IDs in order, stops at the first
 * absent one and throws a NullPointerException carrying that ID's resource name, so a returned
 * instance has all five children set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class CommonItemShareBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bound to R.id.container; like the other fields, it is searched for among the root's
     * descendants, not the root itself.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final FrameLayout othersFl;

    @NonNull
    public final LinearLayout tieContainer;

    private CommonItemShareBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout container, @NonNull ImageView icon, @NonNull TextView name, @NonNull FrameLayout othersFl, @NonNull LinearLayout tieContainer) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.icon = icon;
        this.name = name;
        this.othersFl = othersFl;
        this.tieContainer = tieContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CommonItemShareBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a null result the code past this block
        // reports exactly the view that was not found.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.others_fl;
                        FrameLayout othersFl = ViewBindings.findChildViewById(rootView, id);
                        if (othersFl != null) {
                            id = R.id.tie_container;
                            LinearLayout tieContainer = ViewBindings.findChildViewById(rootView, id);
                            if (tieContainer != null) {
                                // The root cast comes last, after every child lookup succeeded. A
                                // root of another type then raises ClassCastException rather than
                                // the missing-ID exception.
                                return new CommonItemShareBinding((LinearLayout) rootView, container, icon, name, othersFl, tieContainer);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // If icon is missing, id equals R.id.icon here. getResourceName yields its package:id/icon
        // name, and the message reads Missing required view with ID: plus that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommonItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonItemShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.common_item_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
