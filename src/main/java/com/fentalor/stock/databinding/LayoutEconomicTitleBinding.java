/*
 * Binds a header whose root is an HVScrollLayout holding five text views, an HVScrolllView and a
 * LandTitleContainer. The text view IDs are the same five used by LayoutEconomicHoldItemBinding.
 * Both inflate overloads load layout_economic_title and hand the tree to bind, which resolves all
 * seven children by ID in sequence. It returns a holder only if every child is found; otherwise it
 * throws naming the first ID that could not be resolved.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutEconomicTitleBinding implements ViewBinding {
    @NonNull
    private final HVScrollLayout rootView;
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
    public final HVScrolllView hvsTitleScrollView;
    @NonNull
    public final LandTitleContainer titleContainer;

    private LayoutEconomicTitleBinding(@NonNull final HVScrollLayout rootView, @NonNull final TextView economicChangeRatio, @NonNull final TextView economicChangeVolume, @NonNull final TextView economicDate, @NonNull final TextView economicHoldRatio, @NonNull final TextView economicRatioNum, @NonNull final HVScrolllView hvsTitleScrollView, @NonNull final LandTitleContainer titleContainer) {
        this.rootView = rootView;
        this.economicChangeRatio = economicChangeRatio;
        this.economicChangeVolume = economicChangeVolume;
        this.economicDate = economicDate;
        this.economicHoldRatio = economicHoldRatio;
        this.economicRatioNum = economicRatioNum;
        this.hvsTitleScrollView = hvsTitleScrollView;
        this.titleContainer = titleContainer;
    }

    @NonNull
    public static LayoutEconomicTitleBinding bind(@NonNull final View view) {
        // Each nested step sets n before searching, so the thrown message reports the exact ID
        // that failed. With the five text views present but hvs_title_scrollview absent, n is
        // hvs_title_scrollview and title_container is skipped.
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
                            n = R.id.hvs_title_scrollview;
                            // The lookup result is typed by assignment, so a child with this ID
                            // that is not an HVScrolllView fails with ClassCastException rather
                            // than the missing-view exception.
                            final HVScrolllView hvScrolllView = ViewBindings.findChildViewById(view, R.id.hvs_title_scrollview);
                            if (hvScrolllView != null) {
                                n = R.id.title_container;
                                final LandTitleContainer landTitleContainer = ViewBindings.findChildViewById(view, R.id.title_container);
                                if (landTitleContainer != null) {
                                    // All seven children are found before construction. The root
                                    // itself is cast to HVScrollLayout unchecked, so another root
                                    // type throws here.
                                    return new LayoutEconomicTitleBinding((HVScrollLayout) view, textView, textView2, textView3, textView4, textView5, hvScrolllView, landTitleContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts the numeric ID in n
        // to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static LayoutEconomicTitleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEconomicTitleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // attachToRoot false keeps inflation from adding the view, and viewGroup only contributes
        // layout parameters. The view is added by hand below when b is true, so b true needs a
        // non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.layout_economic_title, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public HVScrollLayout getRoot() {
        return this.rootView;
    }
}
