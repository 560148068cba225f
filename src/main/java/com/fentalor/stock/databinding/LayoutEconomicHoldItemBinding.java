/*
 * Binds a linear-layout row root to five text views and a nested linear layout with ID
 * scroll_layout. The inflate overloads load layout_economic_hold_item and delegate to bind, which
 * looks each child up by ID in field order and throws naming the first one missing. The five text
 * view IDs are the same ones LayoutEconomicTitleBinding looks up.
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

public final class LayoutEconomicHoldItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView economicChangeRatio;
    @NonNull
    public final TextView economicChangeVolume;
    @NonNull
    public final TextView economicDate;
    @NonNull
    public final TextView economicHoldRatio;
    @NonNull
    public final TextView economicRatioNum;
    @NonNull
    public final LinearLayout scrollLayout;

    private LayoutEconomicHoldItemBinding(@NonNull final LinearLayout rootView, @NonNull final TextView economicChangeRatio, @NonNull final TextView economicChangeVolume, @NonNull final TextView economicDate, @NonNull final TextView economicHoldRatio, @NonNull final TextView economicRatioNum, @NonNull final LinearLayout scrollLayout) {
        this.rootView = rootView;
        this.economicChangeRatio = economicChangeRatio;
        this.economicChangeVolume = economicChangeVolume;
        this.economicDate = economicDate;
        this.economicHoldRatio = economicHoldRatio;
        this.economicRatioNum = economicRatioNum;
        this.scrollLayout = scrollLayout;
    }

    @NonNull
    public static LayoutEconomicHoldItemBinding bind(@NonNull final View view) {
        // n is reassigned ahead of every lookup, so when the nested checks fall through it still
        // holds the ID that returned null. For example, if only economic_ratio_num is absent, the
        // message names economic_ratio_num and scroll_layout is never looked up.
        int n = R.id.economic_change_ratio;
        final TextView textView = ViewBindings.findChildViewById(view, R.id.economic_change_ratio);
        if (textView != null) {
            n = R.id.economic_change_volume;
            final TextView textView2 = ViewBindings.findChildViewById(view, R.id.economic_change_volume);
            if (textView2 != null) {
                n = R.id.economic_date;
                final TextView textView3 = ViewBindings.findChildViewById(view, R.id.economic_date);
                if (textView3 != null) {
                    n = R.id.economic_hold_ratio;
                    final TextView textView4 = ViewBindings.findChildViewById(view, R.id.economic_hold_ratio);
                    if (textView4 != null) {
                        n = R.id.economic_ratio_num;
                        final TextView textView5 = ViewBindings.findChildViewById(view, R.id.economic_ratio_num);
                        if (textView5 != null) {
                            n = R.id.scroll_layout;
                            // scroll_layout must be a descendant of the root, not the root itself,
                            // because findChildViewById only searches children. The root, also a
                            // LinearLayout, is stored separately as rootView.
                            final LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.scroll_layout);
                            if (linearLayout != null) {
                                // The root is cast to LinearLayout without a check, so a different
                                // root type throws ClassCastException at this point.
                                return new LayoutEconomicHoldItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static LayoutEconomicHoldItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEconomicHoldItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // attachToRoot is false, so inflation never adds the view to viewGroup and the parent only
        // provides layout parameters. Manual attachment follows when b is true, which requires
        // viewGroup to be non-null.
        final View inflate = layoutInflater.inflate(R.layout.layout_economic_hold_item, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
