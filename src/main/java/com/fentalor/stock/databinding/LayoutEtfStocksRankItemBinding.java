/*
 * Holds references to one layout_etf_stocks_rank_item row: a LinearLayout root, eight TextViews
 * and the inner scroll_layout LinearLayout. bind resolves the nine children through a chain of
 * nested ID lookups and calls the private constructor only when all are present. Both inflate
 * overloads produce the root view and go through that same bind. The fields are final, so a holder
 * keeps pointing at the widgets it was built with.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEtfStocksRankItemBinding implements ViewBinding {

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView changeTv;

    /**
     * Bound from the ID mDelayLogo, so the layout must keep exactly that ID or bind fails.
     */
    @NonNull
    public final TextView delayLogo;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final TextView rocTv;

    @NonNull
    private final LinearLayout rootView;

    /**
     * The one child typed as LinearLayout. If the layout changes its widget class, the cast in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout scrollLayout;

    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView volumeTv;

    /**
     * Arguments are positional and eight of them share the TextView type. Swapping two at the call
     * in bind still compiles but binds the wrong widgets.
     */
    private LayoutEtfStocksRankItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull LinearLayout linearLayout2, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = linearLayout;
        this.amountTv = textView;
        this.changeTv = textView2;
        this.delayLogo = textView3;
        this.nowTv = textView4;
        this.rocTv = textView5;
        this.scrollLayout = linearLayout2;
        this.stockCodeTv = textView6;
        this.stockNameTv = textView7;
        this.volumeTv = textView8;
    }

    @NonNull
    public static LayoutEtfStocksRankItemBinding bind(@NonNull View view) {
        // Lookups follow alphabetical ID order and stop at the first miss. For example, if
        // amount_tv and change_tv exist but mDelayLogo does not, the NullPointerException names
        // mDelayLogo. now_tv onward are never searched, even if they too are missing.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.amount_tv);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.change_tv);
            if (textView2 != null) {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.mDelayLogo);
                if (textView3 != null) {
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.now_tv);
                    if (textView4 != null) {
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.roc_tv);
                        if (textView5 != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scroll_layout);
                            if (linearLayout != null) {
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.stock_code_tv);
                                if (textView6 != null) {
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.stock_name_tv);
                                    if (textView7 != null) {
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.volume_tv);
                                        if (textView8 != null) {
                                            // The root cast comes last, so a root that is not a
                                            // LinearLayout surfaces as ClassCastException only
                                            // after all nine lookups have passed.
                                            return new LayoutEtfStocksRankItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, linearLayout, textView6, textView7, textView8);
                                        }
                                        // Reached only when volume_tv returned null. The ID is
                                        // turned into its full resource name so the message is
                                        // readable, and the same pattern repeats for each outer
                                        // branch.
                                        String strResourceName = view.getResources().getResourceName(R.id.volume_tv);
                                        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
                                    }
                                    String strResourceName2 = view.getResources().getResourceName(R.id.stock_name_tv);
                                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName2));
                                }
                                String strResourceName3 = view.getResources().getResourceName(R.id.stock_code_tv);
                                throw new NullPointerException("Missing required view with ID: ".concat(strResourceName3));
                            }
                            String strResourceName4 = view.getResources().getResourceName(R.id.scroll_layout);
                            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName4));
                        }
                        String strResourceName5 = view.getResources().getResourceName(R.id.roc_tv);
                        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName5));
                    }
                    String strResourceName6 = view.getResources().getResourceName(R.id.now_tv);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName6));
                }
                String strResourceName7 = view.getResources().getResourceName(R.id.mDelayLogo);
                throw new NullPointerException("Missing required view with ID: ".concat(strResourceName7));
            }
            String strResourceName8 = view.getResources().getResourceName(R.id.change_tv);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName8));
        }
        String strResourceName9 = view.getResources().getResourceName(R.id.amount_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName9));
    }

    @NonNull
    public static LayoutEtfStocksRankItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEtfStocksRankItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false whatever z is, so inflate returns the row itself and bind
        // receives the LinearLayout root instead of the parent.
        View viewInflate = layoutInflater.inflate(R.layout.layout_etf_stocks_rank_item, viewGroup, false);
        // Attaching is a separate addView, which throws NullPointerException if z is true and
        // viewGroup is null. The one-argument overload sidesteps this by passing null with false.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
