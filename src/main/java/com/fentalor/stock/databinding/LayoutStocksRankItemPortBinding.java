/*
 * Binds the layout_stocks_rank_item_port layout, which has a LinearLayout root and six required
 * children, the same way as LayoutStocksRankItemBinding: inflate builds the tree, and bind finds
 * each child by id in a fixed order and throws on the first one missing. All six ids are among
 * those that the wider item binding looks up.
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

public final class LayoutStocksRankItemPortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView nowTv;
    @NonNull
    public final TextView rocTv;
    @NonNull
    public final LinearLayout scrollLayout;
    @NonNull
    public final TextView stockCodeTv;
    @NonNull
    public final TextView stockNameTv;
    @NonNull
    public final TextView tvDelay;

    /**
     * Only bind calls this, after all six lookups succeed, so every field it stores is non-null.
     */
    private LayoutStocksRankItemPortBinding(@NonNull LinearLayout rootView2, @NonNull TextView nowTv2, @NonNull TextView rocTv2, @NonNull LinearLayout scrollLayout2, @NonNull TextView stockCodeTv2, @NonNull TextView stockNameTv2, @NonNull TextView tvDelay2) {
        this.rootView = rootView2;
        this.nowTv = nowTv2;
        this.rocTv = rocTv2;
        this.scrollLayout = scrollLayout2;
        this.stockCodeTv = stockCodeTv2;
        this.stockNameTv = stockNameTv2;
        this.tvDelay = tvDelay2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStocksRankItemPortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only shapes the root's layout parameters during inflation. The root is
     * attached only when attachToParent is true, which then requires parent to be non-null.
     */
    @NonNull
    public static LayoutStocksRankItemPortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_stocks_rank_item_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStocksRankItemPortBinding bind(@NonNull View rootView2) {
        // id follows the lookup in progress. If now_tv and roc_tv exist but scroll_layout does
        // not, id stays R.id.scroll_layout and the exception names that resource.
        int id = R.id.now_tv;
        TextView nowTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.now_tv);
        if (nowTv2 != null) {
            id = R.id.roc_tv;
            TextView rocTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.roc_tv);
            if (rocTv2 != null) {
                id = R.id.scroll_layout;
                // scroll_layout must hold a LinearLayout; any other widget type fails this cast
                // with ClassCastException before the null check.
                LinearLayout scrollLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.scroll_layout);
                if (scrollLayout2 != null) {
                    id = R.id.stock_code_tv;
                    TextView stockCodeTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.stock_code_tv);
                    if (stockCodeTv2 != null) {
                        id = R.id.stock_name_tv;
                        TextView stockNameTv2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.stock_name_tv);
                        if (stockNameTv2 != null) {
                            id = R.id.tv_delay;
                            TextView tvDelay2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_delay);
                            if (tvDelay2 != null) {
                                // The root is cast to LinearLayout only here, so a root of another
                                // type fails with ClassCastException only after all six children
                                // were found.
                                return new LayoutStocksRankItemPortBinding((LinearLayout) rootView2, nowTv2, rocTv2, scrollLayout2, stockCodeTv2, stockNameTv2, tvDelay2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
