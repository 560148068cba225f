/*
 * Binds R.layout.option_chain_tab: a ConstraintLayout root, an ImageView, a plain View, a
 * LinearLayout and three TextViews, each found by id under the root. inflate builds the detached
 * tree and hands it to bind. bind checks the six ids in a fixed order and either returns a binding
 * through the private constructor or throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptionChainTabBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id iv_chain_type; the field name does not follow the id.
     */
    @NonNull
    public final ImageView chainTypeIcon;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View lineTop;

    /**
     * Typed as LinearLayout, so the view with id tab_container must be a LinearLayout, or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvPut;

    /**
     * Private; only bind constructs instances, after every lookup has succeeded.
     */
    private OptionChainTabBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView chainTypeIcon,
                                  @NonNull View lineTop,
                                  @NonNull LinearLayout tabContainer,
                                  @NonNull TextView tvAll,
                                  @NonNull TextView tvCall,
                                  @NonNull TextView tvPut) {
        this.rootView = rootView;
        this.chainTypeIcon = chainTypeIcon;
        this.lineTop = lineTop;
        this.tabContainer = tabContainer;
        this.tvAll = tvAll;
        this.tvCall = tvCall;
        this.tvPut = tvPut;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionChainTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent; callers place getRoot() themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionChainTabBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false so the layout root, not parent, reaches bind; attachToParent true
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.option_chain_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionChainTabBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first required view that is missing.
                int id;
                // Lookup order decides the reported id: with both tv_call and tv_put missing, the
                // message names tv_call.
                missingId: {
                id = R.id.iv_chain_type;
                ImageView chainTypeIcon = ViewBindings.findChildViewById(rootView, id);
                if (chainTypeIcon == null) {
                        break missingId;
                }

                id = R.id.line_top;
                View lineTop = ViewBindings.findChildViewById(rootView, id);
                if (lineTop == null) {
                        break missingId;
                }

                id = R.id.tab_container;
                LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
                if (tabContainer == null) {
                        break missingId;
                }

                id = R.id.tv_all;
                TextView tvAll = ViewBindings.findChildViewById(rootView, id);
                if (tvAll == null) {
                        break missingId;
                }

                id = R.id.tv_call;
                TextView tvCall = ViewBindings.findChildViewById(rootView, id);
                if (tvCall == null) {
                        break missingId;
                }

                id = R.id.tv_put;
                TextView tvPut = ViewBindings.findChildViewById(rootView, id);
                if (tvPut == null) {
                        break missingId;
                }

                // Reached only after all six lookups; throws ClassCastException if rootView is not
                // a ConstraintLayout.
                return new OptionChainTabBinding((ConstraintLayout) rootView, chainTypeIcon, lineTop,
                tabContainer, tvAll, tvCall, tvPut);
            }
            // Shared exit for every failed lookup, turning id into its resource name.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
