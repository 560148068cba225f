/*
 * Binds the item_major_business layout, a LinearLayout root with one plain View and three
 * TextViews, into final typed fields. inflate builds the tree and forwards it to bind, which finds
 * each child by id in order and throws a NullPointerException naming the first one missing.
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

public final class ItemMajorBusinessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Held as a plain View, so any view class under the dot_view id is accepted without a cast.
     */
    @NonNull
    public final View dotView;
    @NonNull
    public final TextView incomeTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView proportionTv;

    private ItemMajorBusinessBinding(@NonNull LinearLayout rootView, @NonNull View dotView2, @NonNull TextView incomeTv2, @NonNull TextView nameTv2, @NonNull TextView proportionTv2) {
        this.rootLayout = rootView;
        this.dotView = dotView2;
        this.incomeTv = incomeTv2;
        this.nameTv = nameTv2;
        this.proportionTv = proportionTv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemMajorBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMajorBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the item's own root; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_major_business, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMajorBusinessBinding bind(@NonNull View rootView) {
        // id follows the current lookup. Example: with dot_view and major_income_tv found but
        // major_name_tv missing, the message names major_name_tv.
        int id = R.id.dot_view;
        View dotView2 = ViewBindings.findChildViewById(rootView, R.id.dot_view);
        if (dotView2 != null) {
            id = R.id.major_income_tv;
            TextView incomeTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.major_income_tv);
            if (incomeTv2 != null) {
                id = R.id.major_name_tv;
                TextView nameTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.major_name_tv);
                if (nameTv2 != null) {
                    id = R.id.major_proportion_tv;
                    TextView proportionTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.major_proportion_tv);
                    if (proportionTv2 != null) {
                        // Reached only when all four views exist; the LinearLayout cast of
                        // rootView happens here, so a different root type throws
                        // ClassCastException.
                        return new ItemMajorBusinessBinding((LinearLayout) rootView, dotView2, incomeTv2, nameTv2, proportionTv2);
                    }
                }
            }
        }
        // getResourceName converts the int id into its readable resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
