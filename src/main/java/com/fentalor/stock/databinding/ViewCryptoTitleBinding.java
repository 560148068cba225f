/*
 * Binds the view_crypto_title layout, which is inflated directly into a caller-supplied parent;
 * that parent then serves as the binding root. bind requires nine child views in a fixed order:
 * four images, a code text view, a ViewFlipper, a MarqueeTextView name, a ViewStub and an
 * AutoSizeAppCompatTextView status. It throws on the first one that is absent, naming its id.
 * Fields are final and set once, so the binding keeps whatever views existed at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.MarqueeTextView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ViewCryptoTitleBinding implements ViewBinding {

    @NonNull
    public final ImageView quoteCryptosImage;

    @NonNull
    public final ImageView stockBackImage;

    @NonNull
    public final TextView stockCodeText;

    @NonNull
    public final ViewFlipper stockFlipper;

    @NonNull
    public final MarqueeTextView stockNameText;

    /**
     * References the stub as found at bind time. Once a ViewStub is inflated, it removes itself
     * from its parent, so this field then points at a view no longer in the tree.
     */
    @NonNull
    public final ViewStub stockPriceViewStub;

    @NonNull
    public final ImageView stockSearchImage;

    /**
     * Bound to R.id.stock_share_tv, and the view under that id must be an ImageView for the cast
     * in bind to succeed.
     */
    @NonNull
    public final ImageView stockShareImage;

    @NonNull
    private final View rootView;

    @NonNull
    public final AutoSizeAppCompatTextView stockStatusText;

    /**
     * Parameter order matches bind's lookup order. imageView through imageView4 are all ImageView,
     * so swapping them still compiles but binds the wrong views.
     */
    private ViewCryptoTitleBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull ViewFlipper viewFlipper, @NonNull MarqueeTextView marqueeTextView, @NonNull ViewStub viewStub, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull AutoSizeAppCompatTextView autoSizeAppCompatTextView) {
        this.rootView = rootView;
        this.quoteCryptosImage = imageView;
        this.stockBackImage = imageView2;
        this.stockCodeText = textView;
        this.stockFlipper = viewFlipper;
        this.stockNameText = marqueeTextView;
        this.stockPriceViewStub = viewStub;
        this.stockSearchImage = imageView3;
        this.stockShareImage = imageView4;
        this.stockStatusText = autoSizeAppCompatTextView;
    }

    /**
     * Each nesting level stores the next id in i before looking it up. Example: if every lookup
     * through stock_share_tv succeeds but stock_status_tv is absent, i holds R.id.stock_status_tv,
     * and the message names it.
     */
    @NonNull
    public static ViewCryptoTitleBinding bind(@NonNull View rootView) {
        int i = R.id.quote_cryptos_iv;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.quote_cryptos_iv);
        if (imageView != null) {
            i = R.id.stock_back_iv;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stock_back_iv);
            if (imageView2 != null) {
                i = R.id.stock_code_tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_code_tv);
                if (textView != null) {
                    i = R.id.stock_flipper;
                    ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, R.id.stock_flipper);
                    if (viewFlipper != null) {
                        i = R.id.stock_name_tv;
                        MarqueeTextView marqueeTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, R.id.stock_name_tv);
                        if (marqueeTextView != null) {
                            i = R.id.stock_price_view_stub;
                            // The stub must still be in the tree when bind runs; if it has already
                            // been inflated and replaced, this lookup returns null, and bind
                            // throws for stock_price_view_stub.
                            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.stock_price_view_stub);
                            if (viewStub != null) {
                                i = R.id.stock_search_iv;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stock_search_iv);
                                if (imageView3 != null) {
                                    i = R.id.stock_share_tv;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.stock_share_tv);
                                    if (imageView4 != null) {
                                        i = R.id.stock_status_tv;
                                        AutoSizeAppCompatTextView autoSizeAppCompatTextView = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.stock_status_tv);
                                        if (autoSizeAppCompatTextView != null) {
                                            // The root is passed uncast, because it is whichever
                                            // parent inflate received.
                                            return new ViewCryptoTitleBinding(rootView, imageView, imageView2, textView, viewFlipper, marqueeTextView, viewStub, imageView3, imageView4, autoSizeAppCompatTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * inflate attaches the layout's views to viewGroup and binds viewGroup, so getRoot later
     * returns the caller's own parent. A null parent throws NullPointerException("parent") instead
     * of inflating.
     */
    @NonNull
    public static ViewCryptoTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_crypto_title, viewGroup);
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
