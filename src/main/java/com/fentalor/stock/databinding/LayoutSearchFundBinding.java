/*
 * Binds a ConstraintLayout-rooted layout with a logo image and text views for a title, a
 * description and two profit fields. inflate passes the root to bind. bind searches children in
 * the order iv_logo, tv_desc, tv_profit, tv_profit_type, tv_title and stops at the first absent
 * one. It then throws a NullPointerException with that id's resource name. The root is also
 * exposed as llSearchSymbol.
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
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutSearchFundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Same object as rootView; bind takes it by casting the root, not by searching for a child.
     */
    @NonNull
    public final ConstraintLayout llSearchSymbol;

    /**
     * Typed as SkinCompatTextView, so the child under tv_desc must be of that type or a subclass,
     * or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SkinCompatTextView tvDesc;

    @NonNull
    public final TextView tvProfit;

    @NonNull
    public final TextView tvProfitType;

    @NonNull
    public final TextView tvTitle;

    private LayoutSearchFundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
            @NonNull ConstraintLayout llSearchSymbol, @NonNull SkinCompatTextView tvDesc,
            @NonNull TextView tvProfit, @NonNull TextView tvProfitType,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llSearchSymbol = llSearchSymbol;
        this.tvDesc = tvDesc;
        this.tvProfit = tvProfit;
        this.tvProfitType = tvProfitType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchFundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchFundBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params without attaching; the addView below runs only
        // for attachToParent true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_search_fund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchFundBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // Placed after the iv_logo check, so a missing iv_logo is reported by name before a
            // root of the wrong type could fail this cast.
            ConstraintLayout llSearchSymbol = (ConstraintLayout) rootView;

            id = R.id.tv_desc;
            SkinCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_profit;
            TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvProfit == null) {
                break missingId;
            }

            id = R.id.tv_profit_type;
            TextView tvProfitType = ViewBindings.findChildViewById(rootView, id);
            if (tvProfitType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutSearchFundBinding((ConstraintLayout) rootView, ivLogo, llSearchSymbol,
                    tvDesc, tvProfit, tvProfitType, tvTitle);
        }
        // id names the lookup that broke out. For example, if iv_logo, tv_desc and tv_profit are
        // found but tv_profit_type is absent, the message carries tv_profit_type, and tv_title is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
