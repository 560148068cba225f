/*
 * Binds a layout whose inflated root is a StallAndTickLandLayout from the cryptos package. That is
 * a different type from the one with the same simple name in the stockquote land package. bind
 * looks up no children: it casts the root and keeps that single object as both cryptosLayout and
 * the getRoot result.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StallAndTickLandLayout;

public final class LayoutTickDealLandCryptosBinding implements ViewBinding {
    @NonNull
    public final StallAndTickLandLayout cryptosLayout;
    /**
     * Refers to the same object as cryptosLayout, because bind passes the cast root for both
     * constructor arguments.
     */
    @NonNull
    private final StallAndTickLandLayout rootLayout;

    private LayoutTickDealLandCryptosBinding(@NonNull StallAndTickLandLayout rootView, @NonNull StallAndTickLandLayout cryptosLayout) {
        this.rootLayout = rootView;
        this.cryptosLayout = cryptosLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StallAndTickLandLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutTickDealLandCryptosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTickDealLandCryptosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the inflated root rather than parent because attach is false. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_tick_deal_land_cryptos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTickDealLandCryptosBinding bind(@NonNull View rootView) {
        // A null rootView throws a NullPointerException whose message is rootView. A root of any
        // other type fails in the cast on the next line.
        if (rootView != null) {
            StallAndTickLandLayout cryptosLayout = (StallAndTickLandLayout) rootView;
            return new LayoutTickDealLandCryptosBinding(cryptosLayout, cryptosLayout);
        }
        throw new NullPointerException("rootView");
    }
}
