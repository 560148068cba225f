/*
 * Wraps one inflated item_multy_asset row, whose root is a ConstraintLayout, and hands out typed
 * references to its nine child views so callers need no findViewById calls of their own. Both
 * inflate overloads create the view tree and pass it to bind, which is also the entry point when a
 * view already exists. bind resolves every child once and throws if any is absent, so a
 * constructed binding holds non-null views. The fields are final and set only by the private
 * constructor, so a binding stays tied to one root for its lifetime.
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

public final class ItemMultyAssetBinding implements ViewBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView stockChange;

    @NonNull
    public final TextView stockCode;

    @NonNull
    public final TextView stockDelay;

    @NonNull
    public final TextView stockName;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Parameter order must match the positional arguments in bind; eight of them are TextView, so
     * swapping two would still compile but wire the wrong views to the fields.
     */
    private ItemMultyAssetBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon, @NonNull TextView more, @NonNull TextView stockChange, @NonNull TextView stockCode, @NonNull TextView stockDelay, @NonNull TextView stockName, @NonNull TextView subtitle, @NonNull TextView time, @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.more = more;
        this.stockChange = stockChange;
        this.stockCode = stockCode;
        this.stockDelay = stockDelay;
        this.stockName = stockName;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static ItemMultyAssetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultyAssetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so the root
        // still gets layout params generated from parent and attaching is then done by hand.
        // Passing attachToParent as true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_multy_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultyAssetBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the chain falls out
        // with id naming that first missing view. For example, if tv_stock_code is absent, id was
        // set to it just before, the message reports tv_stock_code, and the later views are never
        // searched.
        int id = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (imageView != null) {
            id = R.id.tv_more;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_more);
            if (textView != null) {
                id = R.id.tv_stock_change;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_change);
                if (textView2 != null) {
                    id = R.id.tv_stock_code;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_code);
                    if (textView3 != null) {
                        id = R.id.tv_stock_delay;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_delay);
                        if (textView4 != null) {
                            id = R.id.tv_stock_name;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_name);
                            if (textView5 != null) {
                                id = R.id.tv_subtitle;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
                                if (textView6 != null) {
                                    id = R.id.tv_time;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                    if (textView7 != null) {
                                        id = R.id.tv_title;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                        if (textView8 != null) {
                                            // Casting rootView to ConstraintLayout throws
                                            // ClassCastException if the layout root is another
                                            // type; this cast runs only after all nine children
                                            // were found.
                                            return new ItemMultyAssetBinding((ConstraintLayout) rootView, imageView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the numeric id into its full
        // resource name, so the message shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
