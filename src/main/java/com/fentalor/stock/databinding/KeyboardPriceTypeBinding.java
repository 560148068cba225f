/*
 * Binds the keyboard_price_type layout's three auto-sizing text views (ask, bid, latest) to typed
 * fields. inflate adds the layout's children straight into a caller-supplied parent and then hands
 * that parent to bind, so the parent itself becomes the binding's root. bind resolves each
 * required child by ID in turn and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class KeyboardPriceTypeBinding implements ViewBinding {

    @NonNull
    public final AutoSizeAppCompatTextView askTv;

    @NonNull
    public final AutoSizeAppCompatTextView bidTv;

    @NonNull
    public final AutoSizeAppCompatTextView latestTv;
    @NonNull
    private final View rootView;

    /**
     * Private so that instances come only from bind, which has already checked that all three
     * views are present.
     */
    private KeyboardPriceTypeBinding(@NonNull View rootView, @NonNull AutoSizeAppCompatTextView askTv, @NonNull AutoSizeAppCompatTextView bidTv, @NonNull AutoSizeAppCompatTextView latestTv) {
        this.rootView = rootView;
        this.askTv = askTv;
        this.bidTv = bidTv;
        this.latestTv = latestTv;
    }

    @NonNull
    public static KeyboardPriceTypeBinding bind(@NonNull View view) {
        // i follows the ID being searched, so the failure message names the first missing view; if
        // ask_tv is found but bid_tv is not, i holds R.id.bid_tv when the throw is reached.
        int i = R.id.ask_tv;
        AutoSizeAppCompatTextView askTv = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(view, R.id.ask_tv);
        if (askTv != null) {
            i = R.id.bid_tv;
            AutoSizeAppCompatTextView bidTv = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(view, R.id.bid_tv);
            if (bidTv != null) {
                i = R.id.latest_tv;
                AutoSizeAppCompatTextView latestTv = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(view, R.id.latest_tv);
                if (latestTv != null) {
                    return new KeyboardPriceTypeBinding(view, askTv, bidTv, latestTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static KeyboardPriceTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.keyboard_price_type, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
