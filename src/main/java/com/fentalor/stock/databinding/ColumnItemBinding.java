/*
 * Binds the column_item layout: a LinearLayout root holding an ImageView column_iv and a TextView
 * column_name_tv. inflate builds the tree and delegates to bind. bind casts the root first, then
 * resolves the two children in order and throws on the first one absent.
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

public final class ColumnItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Holds the same LinearLayout as rootLayout, because bind passes the cast root for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final ImageView columnIv;

    @NonNull
    public final TextView columnNameTv;

    private ColumnItemBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout itemLayout, @NonNull ImageView columnIv, @NonNull TextView columnNameTv) {
        this.rootLayout = rootLayout;
        this.itemLayout = itemLayout;
        this.columnIv = columnIv;
        this.columnNameTv = columnNameTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ColumnItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when both children exist.
            LinearLayout linearLayout = (LinearLayout) rootView;
            id = R.id.column_iv;
            ImageView columnIv = ViewBindings.findChildViewById(rootView, id);
            if (columnIv != null) {
                id = R.id.column_name_tv;
                TextView columnNameTv = ViewBindings.findChildViewById(rootView, id);
                if (columnNameTv != null) {
                    return new ColumnItemBinding(linearLayout, linearLayout, columnIv, columnNameTv);
                }
            }
            // Reached when a lookup returned null, and id names that view. For example, if
            // column_iv was found but column_name_tv was not, id is R.id.column_name_tv.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColumnItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached from parent and added only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.column_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
