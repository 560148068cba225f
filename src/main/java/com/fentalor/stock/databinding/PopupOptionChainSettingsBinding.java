/*
 * Binds the popup_option_chain_settings layout: a ConstraintLayout root holding a
 * LinearLayoutCompat and three TextViews. inflate creates the tree detached and adds it to the
 * parent only when z is true. bind looks up the four children by id in a fixed order and stops at
 * the first missing one with a NullPointerException naming that id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PopupOptionChainSettingsBinding implements ViewBinding {

    /**
     * Field names differ from ids: conditionLayout is layout_condition, cancelTv is tv_cancel,
     * saveTv is tv_save and titleTv is tv_title. Search the layout by the id, not the field name.
     */
    @NonNull
    public final LinearLayoutCompat conditionLayout;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView saveTv;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView titleTv;

    /**
     * The arguments follow bind's lookup order: condition, cancel, save, title. Swapping two
     * TextView arguments would still compile but bind the wrong views.
     */
    private PopupOptionChainSettingsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.conditionLayout = linearLayoutCompat;
        this.cancelTv = textView;
        this.saveTv = textView2;
        this.titleTv = textView3;
    }

    @NonNull
    public static PopupOptionChainSettingsBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so if tv_save is missing, the exception text ends
        // with that id's resource name.
        int i = R.id.layout_condition;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.layout_condition);
        if (linearLayoutCompat != null) {
            i = R.id.tv_cancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (textView != null) {
                i = R.id.tv_save;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_save);
                if (textView2 != null) {
                    i = R.id.tv_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (textView3 != null) {
                        // A root that is not a ConstraintLayout fails here with
                        // ClassCastException, after all four children were found.
                        return new PopupOptionChainSettingsBinding((ConstraintLayout) view, linearLayoutCompat, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static PopupOptionChainSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PopupOptionChainSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that bind works on the inflated root, whether or not it is
        // then added to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.popup_option_chain_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
