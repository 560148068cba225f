/*
 * Holds typed references to the views of the activity_option_chain layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree and pass its root to bind. bind looks
 * up sixteen required children in a fixed order and gives them to the private constructor. It
 * either returns a fully filled binding or throws, naming the first id it could not find. All
 * fields are final and are set once.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * Instances come only from bind or inflate, because the constructor is private. The fields never
 * change afterward.
 */
public final class ActivityOptionChainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * divider and divider1 are kept as plain View, so bind stores whatever class the layout uses
     * for them without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    /**
     * Comes from R.id.fragment_container_view and is typed FrameLayout, so the layout element must
     * be a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout fragmentContainerView;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ConstraintLayout layoutStock;
    /**
     * Comes from R.id.quote_uso_layout. layoutStock likewise comes from R.id.layout_stock, and
     * both must be ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout quoteUsoLayout;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvRoc;
    @NonNull
    public final TextView tvStockCode;
    @NonNull
    public final TextView tvStockName;
    @NonNull
    public final TextView usoTips;

    /**
     * Only bind calls this. Nine parameters are TextViews, so the argument order in bind must
     * match this list exactly, or fields would quietly point at the wrong views.
     */
    private ActivityOptionChainBinding(@NonNull ConstraintLayout rootView2, @NonNull View divider2, @NonNull View divider12, @NonNull FrameLayout fragmentContainerView2, @NonNull ImageView ivSearch2, @NonNull ConstraintLayout layoutStock2, @NonNull ConstraintLayout quoteUsoLayout2, @NonNull TextView textLabel2, @NonNull TitleBar titleBar2, @NonNull TextView tvChange2, @NonNull TextView tvDelay2, @NonNull TextView tvPrice2, @NonNull TextView tvRefresh2, @NonNull TextView tvRoc2, @NonNull TextView tvStockCode2, @NonNull TextView tvStockName2, @NonNull TextView usoTips2) {
        this.rootView = rootView2;
        this.divider = divider2;
        this.divider1 = divider12;
        this.fragmentContainerView = fragmentContainerView2;
        this.ivSearch = ivSearch2;
        this.layoutStock = layoutStock2;
        this.quoteUsoLayout = quoteUsoLayout2;
        this.textLabel = textLabel2;
        this.titleBar = titleBar2;
        this.tvChange = tvChange2;
        this.tvDelay = tvDelay2;
        this.tvPrice = tvPrice2;
        this.tvRefresh = tvRefresh2;
        this.tvRoc = tvRoc2;
        this.tvStockCode = tvStockCode2;
        this.tvStockName = tvStockName2;
        this.usoTips = usoTips2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since otherwise parent.addView is
     * called on it.
     */
    @NonNull
    public static ActivityOptionChainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept false so that inflate returns the inflated root rather than the
        // parent. parent still lets the inflater give the root layout parameters that fit it.
        View root = inflater.inflate(R.layout.activity_option_chain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after attachToParent was true, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOptionChainBinding bind(@NonNull View rootView2) {
        // i tracks the id currently being searched for, so the final throw reports the first one
        // that was not found.
        int i = R.id.divider;
        // No cast is needed because the field type is View. A missing divider still stops the
        // binding.
        View findChildViewById = ViewBindings.findChildViewById(rootView2, R.id.divider);
        if (findChildViewById != null) {
            i = R.id.divider1;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView2, R.id.divider1);
            if (findChildViewById2 != null) {
                i = R.id.fragment_container_view;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.fragment_container_view);
                if (frameLayout != null) {
                    i = R.id.iv_search;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_search);
                    if (imageView != null) {
                        i = R.id.layout_stock;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.layout_stock);
                        if (constraintLayout != null) {
                            i = R.id.quote_uso_layout;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.quote_uso_layout);
                            if (constraintLayout2 != null) {
                                i = R.id.text_label;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.text_label);
                                if (textView != null) {
                                    i = R.id.title_bar;
                                    TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(rootView2, R.id.title_bar);
                                    if (titleBar2 != null) {
                                        i = R.id.tv_change;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_change);
                                        if (textView2 != null) {
                                            i = R.id.tv_delay;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_delay);
                                            if (textView3 != null) {
                                                i = R.id.tv_price;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_price);
                                                if (textView4 != null) {
                                                    i = R.id.tv_refresh;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_refresh);
                                                    if (textView5 != null) {
                                                        i = R.id.tv_roc;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_roc);
                                                        if (textView6 != null) {
                                                            i = R.id.tv_stock_code;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_stock_code);
                                                            if (textView7 != null) {
                                                                i = R.id.tv_stock_name;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_stock_name);
                                                                if (textView8 != null) {
                                                                    i = R.id.uso_tips;
                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.uso_tips);
                                                                    if (textView9 != null) {
                                                                        // Runs only when all sixteen lookups succeeded. The
                                                                        // root is cast to ConstraintLayout only here, so a
                                                                        // layout with a different top-level class fails with
                                                                        // a ClassCastException at this point.
                                                                        return new ActivityOptionChainBinding((ConstraintLayout) rootView2, findChildViewById, findChildViewById2, frameLayout, imageView, constraintLayout, constraintLayout2, textView, titleBar2, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tv_roc is absent, i holds R.id.tv_roc when that lookup returns null,
        // and the message ends with getResourceName's package:type/entry name for tv_roc.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
