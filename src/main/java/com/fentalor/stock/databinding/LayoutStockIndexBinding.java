/*
 * Binds layout_stock_index, a ConstraintLayout root holding nineteen required children: two
 * FrameLayouts, a divider View, fourteen TextViews, an AutoSizeAppCompatTextView and an
 * IntradayRateView. bind looks up every child by ID in alphabetical ID order, with one nested null
 * check per lookup. It constructs the binding only when all nineteen are present and otherwise
 * throws, naming the first absent ID. Both inflate overloads inflate the resource and hand the new
 * root to bind. The root is exposed twice, through getRoot and the stockIndexLayout field, and the
 * binding only holds final references without changing the views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.IntradayRateView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutStockIndexBinding implements ViewBinding {

    /**
     * The layout root; bind fills it with the same object as stockIndexLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * containerDirectionFall and containerDirectionRise are the FrameLayouts under
     * container_direction_fall and container_direction_rise. Like every child field, they are
     * non-null after construction because bind throws rather than pass null.
     */
    @NonNull
    public final FrameLayout containerDirectionFall;
    @NonNull
    public final FrameLayout containerDirectionRise;
    /**
     * Declared as a plain View, so bind leaves it uncast and any view class placed under R.id.line
     * is accepted.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDelay;
    @NonNull
    public final TextView tvDirectionFall;
    @NonNull
    public final TextView tvDirectionRise;
    @NonNull
    public final TextView tvFallRate;
    @NonNull
    public final TextView tvHigh;
    @NonNull
    public final TextView tvLow;
    @NonNull
    public final TextView tvPartStock;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRiseRate;
    @NonNull
    public final TextView tvRoc;
    /**
     * Cast to AutoSizeAppCompatTextView rather than TextView, so the view under tv_stock_name must
     * be that class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final AutoSizeAppCompatTextView tvStockName;
    /**
     * Refers to the root ConstraintLayout itself, not to a child, and is the same instance getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout stockIndexLayout;
    @NonNull
    public final TextView vFall;
    @NonNull
    public final TextView vFlat;
    /**
     * Must be an IntradayRateView; a different class under v_rate_intrade fails at the cast in
     * bind.
     */
    @NonNull
    public final IntradayRateView vRateIntrade;
    @NonNull
    public final TextView vRise;

    /**
     * Arguments map to fields only by position, in the alphabetical order of their IDs, and
     * fourteen of them are plain TextViews. Swapping two of those in the call inside bind would
     * still compile but would, for example, put the tv_low view into tvHigh. constraintLayout and
     * constraintLayout2 receive the same root object.
     */
    private LayoutStockIndexBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull AutoSizeAppCompatTextView autoSizeAppCompatTextView, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull IntradayRateView intradayRateView, @NonNull TextView textView14) {
        this.rootView = constraintLayout;
        this.containerDirectionFall = frameLayout;
        this.containerDirectionRise = frameLayout2;
        this.line = view;
        this.tvAmount = textView;
        this.tvDelay = textView2;
        this.tvDirectionFall = textView3;
        this.tvDirectionRise = textView4;
        this.tvFallRate = textView5;
        this.tvHigh = textView6;
        this.tvLow = textView7;
        this.tvPartStock = textView8;
        this.tvPrice = textView9;
        this.tvRiseRate = textView10;
        this.tvRoc = textView11;
        this.tvStockName = autoSizeAppCompatTextView;
        this.stockIndexLayout = constraintLayout2;
        this.vFall = textView12;
        this.vFlat = textView13;
        this.vRateIntrade = intradayRateView;
        this.vRise = textView14;
    }

    @NonNull
    public static LayoutStockIndexBinding bind(@NonNull View view) {
        // i holds the ID being searched at each step, so when a lookup returns null the nested ifs
        // fall through to the throw with that ID. For example, a layout lacking tv_price but
        // having the eleven IDs before it leaves i at R.id.tv_price.
        int i = R.id.container_direction_fall;
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself. It returns null when nothing matches or when the root is not a
        // ViewGroup.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_direction_fall);
        if (frameLayout != null) {
            i = R.id.container_direction_rise;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container_direction_rise);
            if (frameLayout2 != null) {
                i = R.id.line;
                View findViewById = ViewBindings.findChildViewById(view, R.id.line);
                if (findViewById != null) {
                    i = R.id.tv_amount;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount);
                    if (textView != null) {
                        i = R.id.tv_delay;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delay);
                        if (textView2 != null) {
                            i = R.id.tv_direction_fall;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_direction_fall);
                            if (textView3 != null) {
                                i = R.id.tv_direction_rise;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_direction_rise);
                                if (textView4 != null) {
                                    i = R.id.tv_fall_rate;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fall_rate);
                                    if (textView5 != null) {
                                        i = R.id.tv_high;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_high);
                                        if (textView6 != null) {
                                            i = R.id.tv_low;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_low);
                                            if (textView7 != null) {
                                                i = R.id.tv_part_stock;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_part_stock);
                                                if (textView8 != null) {
                                                    i = R.id.tv_price;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                                    if (textView9 != null) {
                                                        i = R.id.tv_rise_rate;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_rise_rate);
                                                        if (textView10 != null) {
                                                            i = R.id.tv_roc;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_roc);
                                                            if (textView11 != null) {
                                                                i = R.id.tv_stock_name;
                                                                AutoSizeAppCompatTextView autoSizeAppCompatTextView = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_stock_name);
                                                                if (autoSizeAppCompatTextView != null) {
                                                                    // The root cast sits after tv_stock_name and before
                                                                    // v_fall. A root that is not a ConstraintLayout
                                                                    // therefore throws a ClassCastException only after
                                                                    // the first fifteen lookups succeed, and a missing
                                                                    // earlier child is reported first.
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                    i = R.id.v_fall;
                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.v_fall);
                                                                    if (textView12 != null) {
                                                                        i = R.id.v_flat;
                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.v_flat);
                                                                        if (textView13 != null) {
                                                                            i = R.id.v_rate_intrade;
                                                                            IntradayRateView intradayRateView = (IntradayRateView) ViewBindings.findChildViewById(view, R.id.v_rate_intrade);
                                                                            if (intradayRateView != null) {
                                                                                i = R.id.v_rise;
                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.v_rise);
                                                                                if (textView14 != null) {
                                                                                    return new LayoutStockIndexBinding(constraintLayout, frameLayout, frameLayout2, findViewById, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, autoSizeAppCompatTextView, constraintLayout, textView12, textView13, intradayRateView, textView14);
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
                }
            }
        }
        // getResourceName turns the stored ID into its package:type/entry form, for example an
        // entry of v_rise when that was the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutStockIndexBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters
        // generated by a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStockIndexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup while attachToRoot is false lets the parent generate layout parameters
        // for the root without attaching it. The root is added by hand only when z is true, which
        // therefore needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_stock_index, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
