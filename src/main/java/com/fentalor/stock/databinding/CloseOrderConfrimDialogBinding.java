/*
 * Binds the views of the close_order_confrim_dialog layout to typed fields, so callers reach the
 * dialog's title, confirm, cancel and close views without their own lookups. Callers get an
 * instance either from inflate, which builds the view tree and passes its root to bind, or by
 * calling bind on an existing root. Only bind calls the private constructor. bind resolves the
 * four child IDs in order and throws on the first absent one, so every public field of a returned
 * instance is non-null.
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

public final class CloseOrderConfrimDialogBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; bind casts the passed view to LinearLayout, so a
     * root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView cancelBuyBtn;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final TextView titleTv;

    private CloseOrderConfrimDialogBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cancelBuyBtn, @NonNull ImageView closeIv, @NonNull TextView confirmBtn, @NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.cancelBuyBtn = cancelBuyBtn;
        this.closeIv = closeIv;
        this.confirmBtn = confirmBtn;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static CloseOrderConfrimDialogBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a failed lookup it still
        // names the missing view for the error message below the block.
        int id;
        missingId: {
            id = R.id.cancel_buy_btn;
            TextView cancelBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBuyBtn != null) {
                id = R.id.close_iv;
                ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
                if (closeIv != null) {
                    id = R.id.confirm_btn;
                    TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
                    if (confirmBtn != null) {
                        id = R.id.title_tv;
                        TextView titleTv = ViewBindings.findChildViewById(rootView, id);
                        if (titleTv != null) {
                            return new CloseOrderConfrimDialogBinding((LinearLayout) rootView, cancelBuyBtn, closeIv, confirmBtn, titleTv);
                        }
                    }
                }
            }
            // Reached when any lookup returned null. For example, if cancel_buy_btn is found but
            // close_iv is not, id is still R.id.close_iv and the message reads Missing required
            // view with ID: followed by its package:id/close_iv resource name.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CloseOrderConfrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloseOrderConfrimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params while the root stays
        // detached. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.close_order_confrim_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
