/*
 * Binds the layout_shares_group layout, whose root is a RadioGroup, to typed fields for its three
 * RadioButton children cn, sh and sz. inflate builds the tree and calls bind. bind looks the
 * buttons up in that order and throws a NullPointerException naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutSharesGroupBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioButton cn;

    /**
     * Refers to the same RadioGroup object as the private root, so group and getRoot() return one
     * object.
     */
    @NonNull
    public final RadioGroup group;

    @NonNull
    public final RadioButton sh;

    @NonNull
    public final RadioButton sz;

    /**
     * Takes group last, although the field is declared before sh and sz. bind passes the root view
     * as both rootView and group.
     */
    private LayoutSharesGroupBinding(
        @NonNull RadioGroup rootView,
        @NonNull RadioButton cn,
        @NonNull RadioButton sh,
        @NonNull RadioButton sz,
        @NonNull RadioGroup group
    ) {
        this.rootView = rootView;
        this.cn = cn;
        this.sh = sh;
        this.sz = sz;
        this.group = group;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSharesGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LayoutSharesGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_shares_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSharesGroupBinding bind(@NonNull View view) {
        // missingId names the lookup about to run, so a layout that has rb_cn and rb_sh but lacks
        // rb_sz reports rb_sz.
        int missingId = R.id.rb_cn;
        RadioButton cn = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_cn);
        if (cn != null) {
            missingId = R.id.rb_sh;
            RadioButton sh = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_sh);
            if (sh != null) {
                missingId = R.id.rb_sz;
                RadioButton sz = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_sz);
                if (sz != null) {
                    // The root is not searched for an id; it is only cast, and the cast throws
                    // ClassCastException if the root is not a RadioGroup.
                    RadioGroup radioGroup = (RadioGroup) view;
                    return new LayoutSharesGroupBinding((RadioGroup) view, cn, sh, sz, radioGroup);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
