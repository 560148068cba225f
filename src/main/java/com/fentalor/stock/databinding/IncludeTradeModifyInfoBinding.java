/*
 * Holds typed references to the views of the include_trade_modify_info layout. inflate builds the
 * layout and hands its root to bind. bind finds six TextViews under that root by ID and keeps
 * them, with the GridLayout root, in one object whose fields are all final. A missing child ends
 * in a NullPointerException that names the missing ID, and the constructor runs only after every
 * lookup has returned a view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class IncludeTradeModifyInfoBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the view it is given to GridLayout, so whatever view
     * carries this layout, including an include tag's target in a parent layout, must be a
     * GridLayout. Otherwise bind throws ClassCastException, but only after all six child lookups
     * have succeeded.
     */
    @NonNull
    private final GridLayout rootView;

    @NonNull
    public final TextView tvModifyRange;

    @NonNull
    public final TextView tvModifyRangeUnit;

    @NonNull
    public final TextView tvOldCount;

    @NonNull
    public final TextView tvOldCountUnit;

    @NonNull
    public final TextView tvTransCount;

    @NonNull
    public final TextView tvTransCountUnit;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked to
     * be non-null.
     */
    private IncludeTradeModifyInfoBinding(@NonNull GridLayout rootView, @NonNull TextView tvModifyRange, @NonNull TextView tvModifyRangeUnit, @NonNull TextView tvOldCount, @NonNull TextView tvOldCountUnit, @NonNull TextView tvTransCount, @NonNull TextView tvTransCountUnit) {
        this.rootView = rootView;
        this.tvModifyRange = tvModifyRange;
        this.tvModifyRangeUnit = tvModifyRangeUnit;
        this.tvOldCount = tvOldCount;
        this.tvOldCountUnit = tvOldCountUnit;
        this.tvTransCount = tvTransCount;
        this.tvTransCountUnit = tvTransCountUnit;
    }

    @NonNull
    @Override
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTradeModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root is not attached anywhere. Its layout_
        // attributes from XML get no parent to turn them into LayoutParams, and the caller must
        // add the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTradeModifyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because, with true, LayoutInflater returns the parent
        // instead of the layout root, and bind would then search and cast the wrong view. When the
        // caller asks for attaching, it is done by hand on the next lines.
        View root = inflater.inflate(R.layout.include_trade_modify_info, parent, false);
        if (attachToParent) {
            ((ViewGroup) parent).addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTradeModifyInfoBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when a lookup returns null, the exception at
        // the end names the first missing view. The nested ifs stop at that point, so later IDs
        // are never looked up.
        int id = R.id.tv_modify_range;
        TextView tvModifyRange = ViewBindings.findChildViewById(rootView, id);
        if (tvModifyRange != null) {
            id = R.id.tv_modify_range_unit;
            TextView tvModifyRangeUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyRangeUnit != null) {
                id = R.id.tv_old_count;
                TextView tvOldCount = ViewBindings.findChildViewById(rootView, id);
                if (tvOldCount != null) {
                    id = R.id.tv_old_count_unit;
                    TextView tvOldCountUnit = ViewBindings.findChildViewById(rootView, id);
                    if (tvOldCountUnit != null) {
                        id = R.id.tv_trans_count;
                        TextView tvTransCount = ViewBindings.findChildViewById(rootView, id);
                        if (tvTransCount != null) {
                            id = R.id.tv_trans_count_unit;
                            TextView tvTransCountUnit = ViewBindings.findChildViewById(rootView, id);
                            if (tvTransCountUnit != null) {
                                return new IncludeTradeModifyInfoBinding((GridLayout) rootView, tvModifyRange,
                                        tvModifyRangeUnit, tvOldCount, tvOldCountUnit, tvTransCount, tvTransCountUnit);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null. getResourceName turns the int
        // held in id into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
