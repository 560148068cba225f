/*
 * Binds the view_cryptos_cross layout, which is inflated into a caller-supplied parent that
 * becomes the binding root. bind requires a StockKInfoView and a time text view and throws naming
 * the first id absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockKInfoView;

public final class ViewCryptosCrossBinding implements ViewBinding {

    @NonNull
    public final StockKInfoView kInfoView;

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView timeText;

    private ViewCryptosCrossBinding(@NonNull View rootView, @NonNull StockKInfoView stockKInfoView, @NonNull TextView appCompatTextView) {
        this.rootView = rootView;
        this.kInfoView = stockKInfoView;
        this.timeText = appCompatTextView;
    }

    @NonNull
    public static ViewCryptosCrossBinding bind(@NonNull View rootView) {
        // i is set to each id before its lookup, so the message names k_info_view or tv_time,
        // whichever lookup returned null first.
        int i = R.id.k_info_view;
        StockKInfoView stockKInfoView = (StockKInfoView) ViewBindings.findChildViewById(rootView, R.id.k_info_view);
        if (stockKInfoView != null) {
            i = R.id.tv_time;
            TextView appCompatTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (appCompatTextView != null) {
                return new ViewCryptosCrossBinding(rootView, stockKInfoView, appCompatTextView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Attaches the inflated views to viewGroup and then binds viewGroup itself. The null check
     * turns a missing parent into NullPointerException("parent") before inflation.
     */
    @NonNull
    public static ViewCryptosCrossBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_cryptos_cross, viewGroup);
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
