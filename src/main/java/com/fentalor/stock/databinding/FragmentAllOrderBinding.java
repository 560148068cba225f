/*
 * Wraps the fragment_all_order layout so code reaches its account TextView, the view with id line
 * and its ScrollViewPager through typed fields rather than separate id lookups. An instance comes
 * from inflate, which builds the view tree and may attach it, or from bind when the tree already
 * exists. Both routes end in bind, which resolves every child before the object is built. The
 * binding keeps no state beyond these view references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;

public final class FragmentAllOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final View line;

    @NonNull
    public final ScrollViewPager viewpager;

    private FragmentAllOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountTv,
            @NonNull View line, @NonNull ScrollViewPager viewpager) {
        this.rootView = rootView;
        this.accountTv = accountTv;
        this.line = line;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent; when
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_all_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllOrderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.account_tv;
            TextView accountTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the cast requires the layout's top
            // element to be a ConstraintLayout.
            return new FragmentAllOrderBinding((ConstraintLayout) rootView, accountTv, line,
                    viewpager);
        }
        // id still holds the value assigned just before the failed lookup, so the message names
        // the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
