/*
 * Binds layout_market_entrance_hk, a ConstraintLayout root with a LinearLayout and a
 * SkinRecyclerView beneath it. inflate builds the layout and passes the root to bind. bind finds
 * both children by ID and fails with a NullPointerException naming the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinRecyclerView;

public final class LayoutMarketEntranceHkBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout. getRoot returns it with that type, so callers can use
     * ConstraintLayout methods without casting.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerIndicator;

    @NonNull
    public final SkinRecyclerView marketEntranceRv;

    private LayoutMarketEntranceHkBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout containerIndicator,
            @NonNull SkinRecyclerView marketEntranceRv) {
        this.rootView = rootView;
        this.containerIndicator = containerIndicator;
        this.marketEntranceRv = marketEntranceRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and stays detached until
     * the caller adds getRoot() to a container.
     */
    @NonNull
    public static LayoutMarketEntranceHkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarketEntranceHkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The root is attached by the addView below when
        // attachToParent is true, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_market_entrance_hk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarketEntranceHkBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run container_indicator first, then market_entrance_rv. id always holds the
        // last one attempted, so on a break it names the missing view.
        missingId: {
            id = R.id.container_indicator;
            LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (containerIndicator == null) {
                break missingId;
            }

            id = R.id.market_entrance_rv;
            SkinRecyclerView marketEntranceRv = ViewBindings.findChildViewById(rootView, id);
            if (marketEntranceRv == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the root cast throws ClassCastException for
            // any other root type.
            return new LayoutMarketEntranceHkBinding((ConstraintLayout) rootView, containerIndicator,
                    marketEntranceRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
