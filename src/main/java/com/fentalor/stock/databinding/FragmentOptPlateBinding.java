/*
 * Binds the views of the fragment_opt_plate layout to typed fields, so callers do not have to look
 * them up again. Either inflate overload creates the view tree and hands its root to bind. bind
 * finds each required child by id in a fixed order and wraps the three included plate item views
 * in OptPlateItemBinding. It builds the object only when every lookup succeeds and otherwise
 * throws. The fields are final and set once by the private constructor, so one binding always
 * refers to the single view tree it was created from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentOptPlateBinding implements ViewBinding {
    @NonNull
    public final ImageView bgIv;
    @NonNull
    public final TextView btnTv;
    @NonNull
    public final ConstraintLayout noPermissionLayout;
    /**
     * Nested bindings for the three included item views, each built from the view found under its
     * own id.
     */
    @NonNull
    public final OptPlateItemBinding plateItem1;
    @NonNull
    public final OptPlateItemBinding plateItem2;
    @NonNull
    public final OptPlateItemBinding plateItem3;
    @NonNull
    public final TextView tipTv;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, and only after every lookup returned a view, so the NonNull
     * annotations hold for all fields.
     */
    private FragmentOptPlateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ConstraintLayout constraintLayout2, @NonNull OptPlateItemBinding optPlateItemBinding, @NonNull OptPlateItemBinding optPlateItemBinding2, @NonNull OptPlateItemBinding optPlateItemBinding3, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.bgIv = imageView;
        this.btnTv = textView;
        this.noPermissionLayout = constraintLayout2;
        this.plateItem1 = optPlateItemBinding;
        this.plateItem2 = optPlateItemBinding2;
        this.plateItem3 = optPlateItemBinding3;
        this.tipTv = textView2;
    }

    @NonNull
    public static FragmentOptPlateBinding bind(@NonNull View view) {
        // i always holds the id currently being searched, so the exception below names the first
        // view not found. For example, if bg_iv and btn_tv are found but no_permission_layout is
        // not, i is R.id.no_permission_layout when the throw is reached.
        int i = R.id.bg_iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.bg_iv);
        if (imageView != null) {
            i = R.id.btn_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_tv);
            if (textView != null) {
                i = R.id.no_permission_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.no_permission_layout);
                if (constraintLayout != null) {
                    i = R.id.plate_item_1;
                    // The plate items are looked up as plain Views and then passed to
                    // OptPlateItemBinding.bind, since the nested binding is what gets stored
                    // rather than the view itself.
                    View childViewById = ViewBindings.findChildViewById(view, R.id.plate_item_1);
                    if (childViewById != null) {
                        OptPlateItemBinding bind = OptPlateItemBinding.bind(childViewById);
                        i = R.id.plate_item_2;
                        View childViewById2 = ViewBindings.findChildViewById(view, R.id.plate_item_2);
                        if (childViewById2 != null) {
                            OptPlateItemBinding bind2 = OptPlateItemBinding.bind(childViewById2);
                            i = R.id.plate_item_3;
                            View childViewById3 = ViewBindings.findChildViewById(view, R.id.plate_item_3);
                            if (childViewById3 != null) {
                                OptPlateItemBinding bind3 = OptPlateItemBinding.bind(childViewById3);
                                i = R.id.tip_tv;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tip_tv);
                                if (textView2 != null) {
                                    // The root view is cast to ConstraintLayout here, so a view of
                                    // another type throws ClassCastException even when every child
                                    // is present.
                                    return new FragmentOptPlateBinding((ConstraintLayout) view, imageView, textView, constraintLayout, bind, bind2, bind3, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. getResourceName turns i into a name of the form
        // package:id/entry, for example ending in id/bg_iv.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentOptPlateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root is neither attached nor given layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOptPlateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that inflate returns this layout's own root rather than the
        // parent; a non-null viewGroup still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_opt_plate, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it. Attaching
        // happens before bind runs, so it has already taken place if bind throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
