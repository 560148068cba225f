/*
 * Binds the item_tick_cryptos layout, a LinearLayout root with an ImageView and three text views.
 * tv_count is the project's AutoSizeAppCompatTextView, while tv_name and tv_price are
 * AppCompatTextView. bind looks them up in the order iv_direction, tv_count, tv_name, tv_price. It
 * returns a binding only when all four are found and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemTickCryptosBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivDirection;
    /**
     * The view with ID tv_count must be an AutoSizeAppCompatTextView or a subclass, since the
     * generic result of findChildViewById is cast to this type on assignment.
     */
    @NonNull
    public final AutoSizeAppCompatTextView tvCount;
    @NonNull
    public final AppCompatTextView tvName;
    /**
     * ItemTickCryptosLandBinding types the same ID as AutoSizeAppCompatTextView; here a plain
     * AppCompatTextView is enough.
     */
    @NonNull
    public final AppCompatTextView tvPrice;

    private ItemTickCryptosBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivDirection, @NonNull AutoSizeAppCompatTextView tvCount, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice) {
        this.rootLayout = rootLayout;
        this.ivDirection = ivDirection;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTickCryptosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTickCryptosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind gets the LinearLayout root rather than
        // parent; attachment, which needs a non-null parent, follows only when asked.
        View view = inflater.inflate(R.layout.item_tick_cryptos, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTickCryptosBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup; for example, if tv_name is missing, iv_direction
        // and tv_count were found, id holds R.id.tv_name and the thrown message names it.
        int id;
        id = R.id.iv_direction;
        ImageView ivDirection = ViewBindings.findChildViewById(rootView, id);
        if (ivDirection != null) {
            id = R.id.tv_count;
            AutoSizeAppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount != null) {
                id = R.id.tv_name;
                AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    id = R.id.tv_price;
                    AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                    if (tvPrice != null) {
                        // The root cast comes last, so a root that is not a LinearLayout throws
                        // ClassCastException only after all four children were found.
                        return new ItemTickCryptosBinding((LinearLayout) rootView, ivDirection, tvCount, tvName, tvPrice);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName gives the full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
