/*
 * Binds the fragment_opt_stock_edit_group layout to typed fields: several TextViews, an
 * empty-state LinearLayout with its image and tip text, and a RecyclerView. bind looks up all
 * seven children by id in a fixed order and constructs the object only if each one is found.
 * Otherwise it throws with the name of the first missing id. The inflate overloads create the tree
 * from the layout resource, optionally attach it to a parent, and delegate to bind. getRoot
 * returns the LinearLayout root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentOptStockEditGroupBinding implements ViewBinding {
    @NonNull
    public final TextView delete;
    @NonNull
    public final ImageView emptyIv;
    /**
     * emptyLayout and its child views are held as separate fields from recyclerView. This class
     * sets no visibility, so choosing which of them to show is left to callers.
     */
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView emptyTipTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvUpdateGroup;

    /**
     * The argument order follows bind's lookup order, with the root first; bind is the only
     * caller.
     */
    private FragmentOptStockEditGroupBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull RecyclerView recyclerView, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.delete = textView;
        this.emptyIv = imageView;
        this.emptyLayout = linearLayout2;
        this.emptyTipTv = textView2;
        this.recyclerView = recyclerView;
        this.tvAll = textView3;
        this.tvUpdateGroup = textView4;
    }

    @NonNull
    public static FragmentOptStockEditGroupBinding bind(@NonNull View view) {
        // i is updated before each lookup. For example, if delete through recycler_view are found
        // but tv_all is not, i equals R.id.tv_all when the throw is reached, and the message names
        // tv_all.
        int i = R.id.delete;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.delete);
        if (textView != null) {
            i = R.id.empty_iv;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.empty_iv);
            if (imageView != null) {
                i = R.id.empty_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.empty_layout);
                if (linearLayout != null) {
                    i = R.id.empty_tip_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.empty_tip_tv);
                    if (textView2 != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                        if (recyclerView != null) {
                            i = R.id.tv_all;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_all);
                            if (textView3 != null) {
                                i = R.id.tv_update_group;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_update_group);
                                if (textView4 != null) {
                                    // Only the root is obtained without a lookup, by a cast that
                                    // throws ClassCastException if the given view is not a
                                    // LinearLayout.
                                    return new FragmentOptStockEditGroupBinding((LinearLayout) view, textView, imageView, linearLayout, textView2, recyclerView, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The view's Resources resolve i to a name of the form package:id/entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentOptStockEditGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOptStockEditGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is this layout's root; a non-null viewGroup
        // only lends layout params at this point.
        View inflate = layoutInflater.inflate(R.layout.fragment_opt_stock_edit_group, viewGroup, false);
        // A z of true requires a non-null viewGroup, since addView is called on it. The view is
        // added before bind checks its children.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
