/*
 * Binds the view_cryptos_deal layout, which is inflated directly into a caller-supplied parent
 * that serves as the binding root. bind requires buy and sell title text views plus two
 * LinearLayouts, looked up in that order, and throws naming the first id absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewCryptosDealBinding implements ViewBinding {

    /**
     * Bound to R.id.ll_deal_item, while dealLayout holds R.id.ll_deal.
     */
    @NonNull
    public final LinearLayout dealItemLayout;

    @NonNull
    public final LinearLayout dealLayout;

    @NonNull
    public final TextView dealTitleBuy;

    @NonNull
    public final TextView dealTitleSell;

    @NonNull
    private final View rootView;

    /**
     * The order is buy, sell, ll_deal, ll_deal_item, matching bind. Both pairs share a type, so
     * swapping either pair compiles but binds the views crosswise.
     */
    private ViewCryptosDealBinding(@NonNull View rootView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.dealTitleBuy = textView;
        this.dealTitleSell = textView2;
        this.dealLayout = linearLayout;
        this.dealItemLayout = linearLayout2;
    }

    /**
     * Each level stores its id in i before looking it up. Example: if both titles exist but
     * ll_deal is absent, i holds R.id.ll_deal, and the throw names it without checking
     * ll_deal_item.
     */
    @NonNull
    public static ViewCryptosDealBinding bind(@NonNull View rootView) {
        int i = R.id.deal_title_buy;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.deal_title_buy);
        if (textView != null) {
            i = R.id.deal_title_sell;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.deal_title_sell);
            if (textView2 != null) {
                i = R.id.ll_deal;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_deal);
                if (linearLayout != null) {
                    i = R.id.ll_deal_item;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_deal_item);
                    if (linearLayout2 != null) {
                        return new ViewCryptosDealBinding(rootView, textView, textView2, linearLayout, linearLayout2);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The layout's views are attached to viewGroup, which bind then searches, so the binding root
     * is the caller's parent. A null viewGroup throws NullPointerException("parent") before any
     * inflation.
     */
    @NonNull
    public static ViewCryptosDealBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_cryptos_deal, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Returns the parent given to inflate, or the view given to bind, not a view created by this
     * layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
