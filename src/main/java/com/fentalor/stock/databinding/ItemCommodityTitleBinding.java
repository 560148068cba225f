/*
 * Holds the LinearLayout root of item_commodity_title together with its two image views and one
 * text view. Both inflate overloads funnel into bind, which looks up title_icon_iv, title_tv and
 * tv_more in that order. It constructs the holder only when all three are present and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemCommodityTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView titleIconIv;

    @NonNull
    public final TextView titleTv;

    /**
     * Bound from the id tv_more but assigned as an ImageView, so the view with that id in the
     * layout must be an ImageView or bind fails with ClassCastException instead of treating it as
     * missing.
     */
    @NonNull
    public final ImageView moreIconIv;

    private ItemCommodityTitleBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView titleIconIv, @NonNull TextView titleTv,
            @NonNull ImageView moreIconIv) {
        this.rootLayout = rootLayout;
        this.titleIconIv = titleIconIv;
        this.titleTv = titleTv;
        this.moreIconIv = moreIconIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommodityTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to supply layout params; the returned view stays this item's root
        // because the inflater does not attach. A true attachToParent with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.item_commodity_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityTitleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        // A break skips the constructor. id keeps the value from the lookup that failed, so with
        // title_tv absent the message names title_tv even though title_icon_iv succeeded.
        missingId: {
            id = R.id.title_icon_iv;
            ImageView titleIconIv = ViewBindings.findChildViewById(rootView, id);
            if (titleIconIv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.tv_more;
            ImageView moreIconIv = ViewBindings.findChildViewById(rootView, id);
            if (moreIconIv == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; a root that is not a
            // LinearLayout throws ClassCastException on this cast.
            return new ItemCommodityTitleBinding((LinearLayout) rootView, titleIconIv, titleTv,
                    moreIconIv);
        }
        // Resolves the failing numeric id to its resource name, so the exception text points at
        // the view to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
