/*
 * Gives typed access to the root LinearLayout and eleven required descendants of
 * R.layout.order_confrim_dialog, including two ImageViews and one plain View alongside the
 * TextViews. The two inflate methods create the view tree and pass its root to bind. bind looks up
 * each ID in order and calls the private constructor only when all are present. A missing ID ends
 * in a NullPointerException naming that resource instead of a binding with null fields.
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

public final class OrderConfrimDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelBuyBtn;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView confirmBtn;

    /**
     * Declared as plain View, so a view of any class under divider_view satisfies the lookup and
     * no cast can fail for it.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout layoutChecked;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tradeTip1;

    @NonNull
    public final TextView tradeTip2;

    @NonNull
    public final TextView tradeTip3;

    @NonNull
    public final TextView tvContent;

    /**
     * Assigns only, in the order used by the call in bind. The three tradeTip parameters sit next
     * to each other and share one type, so a swap among them would compile unnoticed.
     */
    private OrderConfrimDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBuyBtn,
            @NonNull ImageView closeIv, @NonNull TextView confirmBtn, @NonNull View dividerView,
            @NonNull ImageView ivCheck, @NonNull LinearLayout layoutChecked, @NonNull TextView titleTv,
            @NonNull TextView tradeTip1, @NonNull TextView tradeTip2, @NonNull TextView tradeTip3,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.cancelBuyBtn = cancelBuyBtn;
        this.closeIv = closeIv;
        this.confirmBtn = confirmBtn;
        this.dividerView = dividerView;
        this.ivCheck = ivCheck;
        this.layoutChecked = layoutChecked;
        this.titleTv = titleTv;
        this.tradeTip1 = tradeTip1;
        this.tradeTip2 = tradeTip2;
        this.tradeTip3 = tradeTip3;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderConfrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderConfrimDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root, not parent, is returned and bound. When
        // parent is given, it only supplies layout parameters.
        View root = inflater.inflate(R.layout.order_confrim_dialog, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderConfrimDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id first, and the first null breaks out of the block. With,
        // say, iv_check missing, id holds R.id.iv_check, the last six lookups are skipped, and the
        // error names that view.
        missingId: {
            id = R.id.cancel_buy_btn;
            TextView cancelBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBuyBtn == null) {
                break missingId;
            }

            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.layout_checked;
            LinearLayout layoutChecked = ViewBindings.findChildViewById(rootView, id);
            if (layoutChecked == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.trade_tip1;
            TextView tradeTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tradeTip1 == null) {
                break missingId;
            }

            id = R.id.trade_tip2;
            TextView tradeTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tradeTip2 == null) {
                break missingId;
            }

            id = R.id.trade_tip3;
            TextView tradeTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tradeTip3 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, matching the type returned
            // by getRoot.
            return new OrderConfrimDialogBinding((LinearLayout) rootView, cancelBuyBtn, closeIv, confirmBtn,
                    dividerView, ivCheck, layoutChecked, titleTv, tradeTip1, tradeTip2, tradeTip3, tvContent);
        }
        // Reached only by a break. The message carries the resource name of the ID saved in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
