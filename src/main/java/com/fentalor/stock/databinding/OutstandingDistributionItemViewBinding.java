/*
 * Binds the outstanding_distribution_item_view layout, which is inflated straight into a container
 * the caller supplies rather than into a root of its own. inflate adds the layout's views to
 * parent and then binds parent, so getRoot returns that container and the five child lookups
 * search it. bind resolves an image view and four text views by id and fails with the name of the
 * first one missing. Otherwise it builds the binding, leaving all fields non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OutstandingDistributionItemViewBinding implements ViewBinding {
    /**
     * The container passed to inflate or bind, not a view that this layout creates.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView adIv;
    @NonNull
    public final TextView countText;
    @NonNull
    public final AutoSizeAppCompatTextView priceRangeText;
    @NonNull
    public final AutoSizeAppCompatTextView stockNameText;
    @NonNull
    public final AutoSizeAppCompatTextView valueText;

    private OutstandingDistributionItemViewBinding(@NonNull View rootView, @NonNull ImageView adIv,
            @NonNull TextView countText, @NonNull AutoSizeAppCompatTextView priceRangeText,
            @NonNull AutoSizeAppCompatTextView stockNameText, @NonNull AutoSizeAppCompatTextView valueText) {
        this.rootView = rootView;
        this.adIv = adIv;
        this.countText = countText;
        this.priceRangeText = priceRangeText;
        this.stockNameText = stockNameText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OutstandingDistributionItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A parent is required because inflate(resource, root) with a non-null root attaches the
        // inflated views to it and returns that root; there is no detached variant here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.outstanding_distribution_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static OutstandingDistributionItemViewBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to the error below with its id.
        int id;
        // id is set before each lookup, so a break reports the first missing child in the order
        // ad_iv, tv_count, tv_price_range, tv_stock_name, tv_value. For example, a container
        // lacking only tv_stock_name yields an error naming tv_stock_name.
        missingId: {
            id = R.id.ad_iv;
            ImageView adIv = ViewBindings.findChildViewById(rootView, id);
            if (adIv == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_price_range;
            AutoSizeAppCompatTextView priceRangeText = ViewBindings.findChildViewById(rootView, id);
            if (priceRangeText == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            AutoSizeAppCompatTextView stockNameText = ViewBindings.findChildViewById(rootView, id);
            if (stockNameText == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AutoSizeAppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type is accepted as the root; only
            // the five children must exist.
            return new OutstandingDistributionItemViewBinding(rootView, adIv, countText, priceRangeText, stockNameText,
                    valueText);
        }
        // getResourceName gives the full package:type/entry name used in the message. An id with
        // no resource name throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
