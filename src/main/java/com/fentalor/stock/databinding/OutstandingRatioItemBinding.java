/*
 * Binds the outstanding_ratio_item layout by inflating it into a container the caller supplies and
 * then binding that container, so getRoot returns parent rather than a view the layout creates.
 * bind looks up four text views by id and throws with the name of the first one missing. Otherwise
 * it builds the binding with all four fields non-null, storing the root without a cast.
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

public final class OutstandingRatioItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView flagText;
    @NonNull
    public final TextView priceRangeText;
    @NonNull
    public final TextView valueAndAddText;

    /**
     * Private, so bind is the only way to get an instance, and only after each child has been
     * checked for null.
     */
    private OutstandingRatioItemBinding(@NonNull View rootView, @NonNull TextView countText,
            @NonNull TextView flagText, @NonNull TextView priceRangeText, @NonNull TextView valueAndAddText) {
        this.rootView = rootView;
        this.countText = countText;
        this.flagText = flagText;
        this.priceRangeText = priceRangeText;
        this.valueAndAddText = valueAndAddText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OutstandingRatioItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Only a parent-taking overload exists because inflate(resource, root) attaches the views
        // to root and returns it, and bind needs that container to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.outstanding_ratio_item, parent);
        return bind(parent);
    }

    @NonNull
    public static OutstandingRatioItemBinding bind(@NonNull View rootView) {
        // Any missing child breaks out to the error below with its id.
        int id;
        // Lookup order is tv_count, tv_flag, tv_price_range, tv_value_and_add, and id is set
        // before each one. A container lacking both tv_flag and tv_value_and_add therefore reports
        // tv_flag.
        missingId: {
            id = R.id.tv_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView flagText = ViewBindings.findChildViewById(rootView, id);
            if (flagText == null) {
                break missingId;
            }

            id = R.id.tv_price_range;
            TextView priceRangeText = ViewBindings.findChildViewById(rootView, id);
            if (priceRangeText == null) {
                break missingId;
            }

            id = R.id.tv_value_and_add;
            TextView valueAndAddText = ViewBindings.findChildViewById(rootView, id);
            if (valueAndAddText == null) {
                break missingId;
            }

            return new OutstandingRatioItemBinding(rootView, countText, flagText, priceRangeText, valueAndAddText);
        }
        // Resolves the failing id to its full resource name for the message, for example one
        // ending in id/tv_flag in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
