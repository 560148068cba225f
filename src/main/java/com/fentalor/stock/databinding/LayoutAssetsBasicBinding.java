/*
 * Gives typed access to the views of the layout_assets_basic resource. Unlike the other bindings,
 * this layout is inflated straight into a caller-supplied container, which then serves as the
 * root. inflate requires that parent, adds the layout's children to it, and binds the parent
 * itself. bind then resolves twenty-five child views in a fixed order and throws on the first that
 * is absent. A returned binding therefore has every field set and shares its root with whatever
 * else the parent already holds.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.ActivityBannerLayout;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.MoneyTextView;

public final class LayoutAssetsBasicBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView accountType;
    @NonNull
    public final Guideline centerY;
    @NonNull
    public final ImageView imgAboutDailyMargin;
    @NonNull
    public final ImageView imgShowState;
    @NonNull
    public final ImageView ivMarginLogo;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final ConstraintLayout layoutAsset;
    @NonNull
    public final ActivityBannerLayout layoutBanner;
    @NonNull
    public final LinearLayout layoutDesirableAmount;
    @NonNull
    public final LinearLayout layoutDesirableAmount2;
    @NonNull
    public final LinearLayout layoutDesirableCash;
    @NonNull
    public final ConstraintLayout layoutInfo;
    @NonNull
    public final LinearLayout layoutProfit;
    @NonNull
    public final LinearLayout layoutTotalHold;
    @NonNull
    public final ConstraintLayout layoutUpdate;
    @NonNull
    public final LinearLayout notificationBar;
    @NonNull
    public final TextView plateTimeFlag;
    @NonNull
    public final AutoSizeAppCompatTextView tvMarginAccount;
    @NonNull
    public final AutoSizeAppCompatTextView tvMarginShort;
    @NonNull
    public final TextView tvMoneyType;
    @NonNull
    public final TextView tvNotification;
    @NonNull
    public final TextView tvPositionProfit;
    @NonNull
    public final TextView tvShareHold;
    @NonNull
    public final TextView tvTodayProfit;
    @NonNull
    public final MoneyTextView tvTotalAsset;

    /**
     * Private, so instances come only from bind once all lookups succeed. Several neighbouring
     * parameters share a type, so the order in bind's call must match this list exactly.
     */
    private LayoutAssetsBasicBinding(@NonNull View rootView, @NonNull TextView accountType,
            @NonNull Guideline centerY, @NonNull ImageView imgAboutDailyMargin,
            @NonNull ImageView imgShowState, @NonNull ImageView ivMarginLogo,
            @NonNull AppCompatImageView ivMore, @NonNull ConstraintLayout layoutAsset,
            @NonNull ActivityBannerLayout layoutBanner,
            @NonNull LinearLayout layoutDesirableAmount,
            @NonNull LinearLayout layoutDesirableAmount2,
            @NonNull LinearLayout layoutDesirableCash, @NonNull ConstraintLayout layoutInfo,
            @NonNull LinearLayout layoutProfit, @NonNull LinearLayout layoutTotalHold,
            @NonNull ConstraintLayout layoutUpdate, @NonNull LinearLayout notificationBar,
            @NonNull TextView plateTimeFlag, @NonNull AutoSizeAppCompatTextView tvMarginAccount,
            @NonNull AutoSizeAppCompatTextView tvMarginShort, @NonNull TextView tvMoneyType,
            @NonNull TextView tvNotification, @NonNull TextView tvPositionProfit,
            @NonNull TextView tvShareHold, @NonNull TextView tvTodayProfit,
            @NonNull MoneyTextView tvTotalAsset) {
        this.rootView = rootView;
        this.accountType = accountType;
        this.centerY = centerY;
        this.imgAboutDailyMargin = imgAboutDailyMargin;
        this.imgShowState = imgShowState;
        this.ivMarginLogo = ivMarginLogo;
        this.ivMore = ivMore;
        this.layoutAsset = layoutAsset;
        this.layoutBanner = layoutBanner;
        this.layoutDesirableAmount = layoutDesirableAmount;
        this.layoutDesirableAmount2 = layoutDesirableAmount2;
        this.layoutDesirableCash = layoutDesirableCash;
        this.layoutInfo = layoutInfo;
        this.layoutProfit = layoutProfit;
        this.layoutTotalHold = layoutTotalHold;
        this.layoutUpdate = layoutUpdate;
        this.notificationBar = notificationBar;
        this.plateTimeFlag = plateTimeFlag;
        this.tvMarginAccount = tvMarginAccount;
        this.tvMarginShort = tvMarginShort;
        this.tvMoneyType = tvMoneyType;
        this.tvNotification = tvNotification;
        this.tvPositionProfit = tvPositionProfit;
        this.tvShareHold = tvShareHold;
        this.tvTodayProfit = tvTodayProfit;
        this.tvTotalAsset = tvTotalAsset;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no detached or optional-attach variant: the layout cannot stand alone and must go
     * into an existing container.
     */
    @NonNull
    public static LayoutAssetsBasicBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with an exception named after the parameter, before any
        // inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated content to parent.
        // Its result is parent itself, so the return value is not needed.
        inflater.inflate(R.layout.layout_assets_basic, parent);
        // Binding starts from parent, because that is now the container holding the inflated
        // children.
        return bind(parent);
    }

    @NonNull
    public static LayoutAssetsBasicBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The first null lookup breaks out of this block with id naming it. Only a complete set of
        // twenty-five views reaches the return inside.
        missingId: {
            id = R.id.account_type;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.center_y;
            Guideline centerY = ViewBindings.findChildViewById(rootView, id);
            if (centerY == null) {
                break missingId;
            }

            id = R.id.img_about_daily_margin;
            ImageView imgAboutDailyMargin = ViewBindings.findChildViewById(rootView, id);
            if (imgAboutDailyMargin == null) {
                break missingId;
            }

            id = R.id.img_show_state;
            ImageView imgShowState = ViewBindings.findChildViewById(rootView, id);
            if (imgShowState == null) {
                break missingId;
            }

            id = R.id.iv_margin_logo;
            ImageView ivMarginLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivMarginLogo == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.layout_asset;
            ConstraintLayout layoutAsset = ViewBindings.findChildViewById(rootView, id);
            if (layoutAsset == null) {
                break missingId;
            }

            // ActivityBannerLayout is a custom type, so the view under layout_banner must be that
            // class for this lookup to be assigned.
            id = R.id.layout_banner;
            ActivityBannerLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.layout_desirable_amount;
            LinearLayout layoutDesirableAmount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDesirableAmount == null) {
                break missingId;
            }

            id = R.id.layout_desirable_amount2;
            LinearLayout layoutDesirableAmount2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutDesirableAmount2 == null) {
                break missingId;
            }

            id = R.id.layout_desirable_cash;
            LinearLayout layoutDesirableCash = ViewBindings.findChildViewById(rootView, id);
            if (layoutDesirableCash == null) {
                break missingId;
            }

            id = R.id.layout_info;
            ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layout_profit;
            LinearLayout layoutProfit = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfit == null) {
                break missingId;
            }

            id = R.id.layout_total_hold;
            LinearLayout layoutTotalHold = ViewBindings.findChildViewById(rootView, id);
            if (layoutTotalHold == null) {
                break missingId;
            }

            id = R.id.layout_update;
            ConstraintLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpdate == null) {
                break missingId;
            }

            id = R.id.notification_bar;
            LinearLayout notificationBar = ViewBindings.findChildViewById(rootView, id);
            if (notificationBar == null) {
                break missingId;
            }

            id = R.id.plate_time_flag;
            TextView plateTimeFlag = ViewBindings.findChildViewById(rootView, id);
            if (plateTimeFlag == null) {
                break missingId;
            }

            // Two fields use AutoSizeAppCompatTextView instead of TextView. The views under
            // tv_margin_account and tv_margin_short must be that class.
            id = R.id.tv_margin_account;
            AutoSizeAppCompatTextView tvMarginAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginAccount == null) {
                break missingId;
            }

            id = R.id.tv_margin_short;
            AutoSizeAppCompatTextView tvMarginShort = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginShort == null) {
                break missingId;
            }

            id = R.id.tv_moneyType;
            TextView tvMoneyType = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyType == null) {
                break missingId;
            }

            id = R.id.tv_notification;
            TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
            if (tvNotification == null) {
                break missingId;
            }

            id = R.id.tv_position_profit;
            TextView tvPositionProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionProfit == null) {
                break missingId;
            }

            id = R.id.tv_share_hold;
            TextView tvShareHold = ViewBindings.findChildViewById(rootView, id);
            if (tvShareHold == null) {
                break missingId;
            }

            id = R.id.tv_today_profit;
            TextView tvTodayProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayProfit == null) {
                break missingId;
            }

            // The last required view; passing this check means every lookup in the sequence found
            // its view.
            id = R.id.tv_total_asset;
            MoneyTextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAsset == null) {
                break missingId;
            }

            // No cast is applied to rootView, so bind accepts any View as the root, unlike the
            // bindings whose root must be a particular layout type.
            return new LayoutAssetsBasicBinding(rootView, accountType, centerY,
                    imgAboutDailyMargin, imgShowState, ivMarginLogo, ivMore, layoutAsset,
                    layoutBanner, layoutDesirableAmount, layoutDesirableAmount2,
                    layoutDesirableCash, layoutInfo, layoutProfit, layoutTotalHold, layoutUpdate,
                    notificationBar, plateTimeFlag, tvMarginAccount, tvMarginShort, tvMoneyType,
                    tvNotification, tvPositionProfit, tvShareHold, tvTodayProfit, tvTotalAsset);
        }
        // Converts the id of the first failed lookup to its resource name for the message. For
        // example, if notification_bar and tv_notification are both missing, only notification_bar
        // is reported, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
