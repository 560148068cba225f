/*
 * Binds a constraint-layout root to six required children: an arrow image, a frame container, a
 * skinned radio group with two skinned radio buttons, and a skinned text view. Both inflate
 * overloads load layout_economic and pass the result to bind, which resolves every child by ID
 * before building the holder of final fields. A missing child aborts binding with an exception
 * that names it, so a partially filled binding is never returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatRadioButton;
import com.brirotix.support.skin.widget.SkinCompatRadioGroup;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutEconomicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowEconomic;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final SkinCompatRadioGroup economicRadioGroup;
    @NonNull
    public final SkinCompatTextView economicText;
    @NonNull
    public final SkinCompatRadioButton radioBuySell;
    @NonNull
    public final SkinCompatRadioButton radioPercent;

    private LayoutEconomicBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView arrowEconomic, @NonNull final FrameLayout content, @NonNull final SkinCompatRadioGroup economicRadioGroup, @NonNull final SkinCompatTextView economicText, @NonNull final SkinCompatRadioButton radioBuySell, @NonNull final SkinCompatRadioButton radioPercent) {
        this.rootView = rootView;
        this.arrowEconomic = arrowEconomic;
        this.content = content;
        this.economicRadioGroup = economicRadioGroup;
        this.economicText = economicText;
        this.radioBuySell = radioBuySell;
        this.radioPercent = radioPercent;
    }

    @NonNull
    public static LayoutEconomicBinding bind(@NonNull final View view) {
        // Lookups run in a fixed order and n is updated before each one, so on failure it names
        // the first absent ID. If arrow_economic and content exist but economic_radio_group does
        // not, the message names economic_radio_group and the later three are never searched.
        int n = R.id.arrow_economic;
        // findChildViewById searches the children of view, not view itself, and returns null
        // rather than throwing when nothing matches, which is why each result is tested.
        final ImageView imageView = ViewBindings.findChildViewById(view, R.id.arrow_economic);
        if (imageView != null) {
            n = R.id.content;
            final FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.content);
            if (frameLayout != null) {
                n = R.id.economic_radio_group;
                final SkinCompatRadioGroup skinCompatRadioGroup = ViewBindings.findChildViewById(view, R.id.economic_radio_group);
                if (skinCompatRadioGroup != null) {
                    n = R.id.economic_tv;
                    final SkinCompatTextView skinCompatTextView = ViewBindings.findChildViewById(view, R.id.economic_tv);
                    if (skinCompatTextView != null) {
                        n = R.id.radio_buy_sell;
                        final SkinCompatRadioButton skinCompatRadioButton = ViewBindings.findChildViewById(view, R.id.radio_buy_sell);
                        if (skinCompatRadioButton != null) {
                            n = R.id.radio_percent;
                            final SkinCompatRadioButton skinCompatRadioButton2 = ViewBindings.findChildViewById(view, R.id.radio_percent);
                            if (skinCompatRadioButton2 != null) {
                                // The root is cast without a check, so binding a view whose root
                                // is not a ConstraintLayout fails here with ClassCastException
                                // after all six lookups succeed.
                                return new LayoutEconomicBinding((ConstraintLayout) view, imageView, frameLayout, skinCompatRadioGroup, skinCompatTextView, skinCompatRadioButton, skinCompatRadioButton2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID held in n back into its resource name so the error
        // is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static LayoutEconomicBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEconomicBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // The parent is passed only so its layout parameters apply. attachToRoot is false, and
        // attaching happens below when b is true, in which case viewGroup must not be null.
        final View inflate = layoutInflater.inflate(R.layout.layout_economic, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
