/*
 * Binds three required views, a LinearLayout and two TextViews, that
 * R.layout.order_detail_gtd_trade_record inflates directly into a caller-supplied container.
 * Because the layout is added into parent and parent is then bound, the binding's root is that
 * container rather than a view created by the layout.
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

public final class OrderDetailGtdTradeRecordBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView expandTv;

    @NonNull
    public final TextView titleTv;

    private OrderDetailGtdTradeRecordBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
            @NonNull TextView expandTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.expandTv = expandTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailGtdTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly despite the non-null annotation, since inflating into parent and
        // binding it cannot work without it. A null parent throws with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so there is no attach
        // flag and bind receives parent itself.
        inflater.inflate(R.layout.order_detail_gtd_trade_record, parent);
        return bind(parent);
    }

    @NonNull
    public static OrderDetailGtdTradeRecordBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Uses the same first-missing-ID scheme as the other bindings. The root is kept as a plain
        // View, so no cast can fail here.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.expand_tv;
            TextView expandTv = ViewBindings.findChildViewById(rootView, id);
            if (expandTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new OrderDetailGtdTradeRecordBinding(rootView, contentLayout, expandTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
