/*
 * Gives typed access to the views of the public_mode_layout layout, whose root is a
 * RelativeLayout, plus a nested FinancePropertyLayoutBinding for one included section. Both
 * inflate overloads create the view tree and hand its root to bind. bind finds every required
 * child by id in one fixed order and builds the nested binding when its container is reached. It
 * calls the private constructor only after all lookups succeed, so a layout missing any id fails
 * with a NullPointerException naming the first one absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PublicModeLayoutBinding implements ViewBinding {

    /**
     * Found under R.id.checkbox_agreement and cast to CheckBox. It is the first lookup in bind, so
     * a layout with none of the ids reports this one.
     */
    @NonNull
    public final CheckBox agreementCheckBox;

    /**
     * Found under R.id.tv_agreement, which is checked right after tips_layout near the end of the
     * lookup chain.
     */
    @NonNull
    public final TextView agreementText;

    /**
     * Found under R.id.ll_avail and cast to LinearLayout. It is the first lookup after the nested
     * finance property binding is built.
     */
    @NonNull
    public final LinearLayout availLayout;

    /**
     * Found under R.id.tv_avail_value.
     */
    @NonNull
    public final TextView availValueText;

    /**
     * Found under R.id.et_crash_use and cast to EditText, so a plain TextView with that id would
     * fail the cast rather than the null check.
     */
    @NonNull
    public final EditText crashUseEditText;

    /**
     * Found under R.id.mCrashRb and cast to RadioButton.
     */
    @NonNull
    public final RadioButton crashRadio;

    /**
     * Found under R.id.mCrashUseLayout and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout crashUseLayout;

    /**
     * Found under R.id.tv_crash_use_unit.
     */
    @NonNull
    public final TextView crashUseUnitText;

    /**
     * Bound to R.id.mTipsLayout, not to R.id.tips_layout, which goes to tipsLayout. The two fields
     * refer to different lookups, and changing one id does not affect the other.
     */
    @NonNull
    public final LinearLayout crashTipsLayout;

    /**
     * Found under R.id.rl_commission_charge and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout commissionChargeLayout;

    /**
     * Found under R.id.tv_commission_charge_discount.
     */
    @NonNull
    public final TextView commissionDiscountText;

    /**
     * Found under R.id.tv_commission_charge_original.
     */
    @NonNull
    public final TextView commissionOriginalText;

    /**
     * Kept as a plain View: bind does not cast it, so any view type under R.id.divider_2 is
     * accepted as long as it exists.
     */
    @NonNull
    public final View divider2;

    /**
     * Kept as a plain View like divider2: any view type under R.id.divider_3 is accepted.
     */
    @NonNull
    public final View divider3;

    /**
     * A nested binding rather than a view. FinancePropertyLayoutBinding.bind builds it from the
     * view found under R.id.finance_property_layout, and that section's own children are reached
     * through it.
     */
    @NonNull
    public final FinancePropertyLayoutBinding financePropertyLayout;

    /**
     * Found under R.id.mFQAImage_1 and cast to ImageView.
     */
    @NonNull
    public final ImageView faqImage;

    /**
     * Found under R.id.mFinanceRb and cast to RadioButton.
     */
    @NonNull
    public final RadioButton financeRadio;

    /**
     * Found under R.id.mGetMoreAboutTv.
     */
    @NonNull
    public final TextView getMoreAboutText;

    /**
     * Found under R.id.tv_go_recharge, the next-to-last lookup in bind.
     */
    @NonNull
    public final TextView goRechargeText;

    /**
     * The inflated root itself, taken by casting in bind rather than by lookup. It is private and
     * exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Found under R.id.rl_stock_base and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout stockBaseLayout;

    /**
     * Found under R.id.stock_code_tv.
     */
    @NonNull
    public final TextView stockCodeText;

    /**
     * Found under R.id.stock_name_tv.
     */
    @NonNull
    public final TextView stockNameText;

    /**
     * Found under R.id.ll_subscribe_agreement and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout subscribeAgreementLayout;

    /**
     * Found under R.id.rl_subscribe_money and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout subscribeMoneyLayout;

    /**
     * Found under R.id.tv_subscribe_money_value, the last lookup, so it is only checked once every
     * other id has been found.
     */
    @NonNull
    public final TextView subscribeMoneyValueText;

    /**
     * Found under R.id.rl_subscribe_way and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout subscribeWayLayout;

    /**
     * Found under R.id.mSubAmountKeyTv.
     */
    @NonNull
    public final TextView subAmountKeyText;

    /**
     * Found under R.id.mSubscriptRadioGroup and cast to RadioGroup.
     */
    @NonNull
    public final RadioGroup subscriptRadioGroup;

    /**
     * Found under R.id.mTipsCrashNotEnoughTv.
     */
    @NonNull
    public final TextView tipsCrashNotEnoughText;

    /**
     * Found under R.id.mTipsTv.
     */
    @NonNull
    public final TextView tipsText;

    /**
     * Bound to R.id.tips_layout, which is a different lookup from crashTipsLayout's
     * R.id.mTipsLayout.
     */
    @NonNull
    public final LinearLayout tipsLayout;

    /**
     * Found under R.id.normal_fee.
     */
    @NonNull
    public final TextView normalFeeText;

    /**
     * Found under R.id.pro_fee.
     */
    @NonNull
    public final TextView proFeeText;

    /**
     * Only bind calls this constructor. The parameter order follows the lookup order in bind, not
     * the field declaration order. Many parameters share a type (fifteen are TextViews), so
     * swapping two arguments of the same type would still compile but store the wrong views in the
     * fields.
     */
    private PublicModeLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull CheckBox agreementCheckBox, @NonNull View divider2, @NonNull View divider3, @NonNull EditText crashUseEditText, @NonNull FinancePropertyLayoutBinding financePropertyLayout, @NonNull LinearLayout availLayout, @NonNull LinearLayout subscribeAgreementLayout, @NonNull RadioButton crashRadio, @NonNull RelativeLayout crashUseLayout, @NonNull ImageView faqImage, @NonNull RadioButton financeRadio, @NonNull TextView getMoreAboutText, @NonNull TextView subAmountKeyText, @NonNull RadioGroup subscriptRadioGroup, @NonNull TextView tipsCrashNotEnoughText, @NonNull LinearLayout crashTipsLayout, @NonNull TextView tipsText, @NonNull TextView normalFeeText, @NonNull TextView proFeeText, @NonNull RelativeLayout commissionChargeLayout, @NonNull RelativeLayout stockBaseLayout, @NonNull RelativeLayout subscribeMoneyLayout, @NonNull RelativeLayout subscribeWayLayout, @NonNull TextView stockCodeText, @NonNull TextView stockNameText, @NonNull LinearLayout tipsLayout, @NonNull TextView agreementText, @NonNull TextView availValueText, @NonNull TextView commissionDiscountText, @NonNull TextView commissionOriginalText, @NonNull TextView crashUseUnitText, @NonNull TextView goRechargeText, @NonNull TextView subscribeMoneyValueText) {
        this.rootLayout = rootLayout;
        this.agreementCheckBox = agreementCheckBox;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.crashUseEditText = crashUseEditText;
        this.financePropertyLayout = financePropertyLayout;
        this.availLayout = availLayout;
        this.subscribeAgreementLayout = subscribeAgreementLayout;
        this.crashRadio = crashRadio;
        this.crashUseLayout = crashUseLayout;
        this.faqImage = faqImage;
        this.financeRadio = financeRadio;
        this.getMoreAboutText = getMoreAboutText;
        this.subAmountKeyText = subAmountKeyText;
        this.subscriptRadioGroup = subscriptRadioGroup;
        this.tipsCrashNotEnoughText = tipsCrashNotEnoughText;
        this.crashTipsLayout = crashTipsLayout;
        this.tipsText = tipsText;
        this.normalFeeText = normalFeeText;
        this.proFeeText = proFeeText;
        this.commissionChargeLayout = commissionChargeLayout;
        this.stockBaseLayout = stockBaseLayout;
        this.subscribeMoneyLayout = subscribeMoneyLayout;
        this.subscribeWayLayout = subscribeWayLayout;
        this.stockCodeText = stockCodeText;
        this.stockNameText = stockNameText;
        this.tipsLayout = tipsLayout;
        this.agreementText = agreementText;
        this.availValueText = availValueText;
        this.commissionDiscountText = commissionDiscountText;
        this.commissionOriginalText = commissionOriginalText;
        this.crashUseUnitText = crashUseUnitText;
        this.goRechargeText = goRechargeText;
        this.subscribeMoneyValueText = subscribeMoneyValueText;
    }

    @NonNull
    public static PublicModeLayoutBinding bind(@NonNull View rootView) {
        // The 33 child lookups below run in a fixed order, each nested inside the previous null
        // check. viewId is reassigned before every lookup, so on the first null result control
        // falls out of all the nesting to the throw with viewId still naming that view. For
        // example, if only tv_go_recharge is missing, the first 31 checks pass, the 32nd returns
        // null, and the message ends in id/tv_go_recharge.
        int viewId = R.id.checkbox_agreement;
        CheckBox agreementCheckboxView = (CheckBox) ViewBindings.findChildViewById(rootView, viewId);
        if (agreementCheckboxView != null) {
            viewId = R.id.divider_2;
            // No cast here, matching the plain View type of the divider fields.
            View divider2View = ViewBindings.findChildViewById(rootView, viewId);
            if (divider2View != null) {
                viewId = R.id.divider_3;
                View divider3View = ViewBindings.findChildViewById(rootView, viewId);
                if (divider3View != null) {
                    viewId = R.id.et_crash_use;
                    EditText crashUseEdittext = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                    if (crashUseEdittext != null) {
                        viewId = R.id.finance_property_layout;
                        // Looked up as a plain View because it is handed to the nested binding
                        // rather than stored directly.
                        View financePropertyLayoutView = ViewBindings.findChildViewById(rootView, viewId);
                        if (financePropertyLayoutView != null) {
                            // The nested binding is built here, before the remaining lookups.
                            // Anything its own bind throws propagates out of this method without
                            // the missing-view message below.
                            FinancePropertyLayoutBinding financePropertyLayoutBinding = FinancePropertyLayoutBinding.bind(financePropertyLayoutView);
                            viewId = R.id.ll_avail;
                            LinearLayout availLayoutView = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (availLayoutView != null) {
                                viewId = R.id.ll_subscribe_agreement;
                                LinearLayout subscribeAgreementLayoutView = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (subscribeAgreementLayoutView != null) {
                                    viewId = R.id.mCrashRb;
                                    RadioButton crashRadioView = (RadioButton) ViewBindings.findChildViewById(rootView, viewId);
                                    if (crashRadioView != null) {
                                        viewId = R.id.mCrashUseLayout;
                                        RelativeLayout crashUseLayoutView = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                        if (crashUseLayoutView != null) {
                                            viewId = R.id.mFQAImage_1;
                                            ImageView faqImageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (faqImageView != null) {
                                                viewId = R.id.mFinanceRb;
                                                RadioButton financeRadioView = (RadioButton) ViewBindings.findChildViewById(rootView, viewId);
                                                if (financeRadioView != null) {
                                                    viewId = R.id.mGetMoreAboutTv;
                                                    TextView getMoreTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (getMoreTextView != null) {
                                                        viewId = R.id.mSubAmountKeyTv;
                                                        TextView subAmountKeyTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (subAmountKeyTextView != null) {
                                                            viewId = R.id.mSubscriptRadioGroup;
                                                            RadioGroup subscriptRadioGroupView = (RadioGroup) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (subscriptRadioGroupView != null) {
                                                                viewId = R.id.mTipsCrashNotEnoughTv;
                                                                TextView tipsCrashNotEnoughTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (tipsCrashNotEnoughTextView != null) {
                                                                    viewId = R.id.mTipsLayout;
                                                                    LinearLayout crashTipsLayoutView = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (crashTipsLayoutView != null) {
                                                                        viewId = R.id.mTipsTv;
                                                                        TextView tipsTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (tipsTextView != null) {
                                                                            viewId = R.id.normal_fee;
                                                                            TextView normalFeeTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (normalFeeTextView != null) {
                                                                                viewId = R.id.pro_fee;
                                                                                TextView proFeeTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (proFeeTextView != null) {
                                                                                    viewId = R.id.rl_commission_charge;
                                                                                    RelativeLayout comissionChargeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (comissionChargeLayout != null) {
                                                                                        viewId = R.id.rl_stock_base;
                                                                                        RelativeLayout stockBaseLayoutView = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (stockBaseLayoutView != null) {
                                                                                            viewId = R.id.rl_subscribe_money;
                                                                                            RelativeLayout subscribeMoneyLayoutView = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (subscribeMoneyLayoutView != null) {
                                                                                                viewId = R.id.rl_subscribe_way;
                                                                                                RelativeLayout subscribeWayLayoutView = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (subscribeWayLayoutView != null) {
                                                                                                    viewId = R.id.stock_code_tv;
                                                                                                    TextView stockCodeTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (stockCodeTextView != null) {
                                                                                                        viewId = R.id.stock_name_tv;
                                                                                                        TextView stockNameTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (stockNameTextView != null) {
                                                                                                            viewId = R.id.tips_layout;
                                                                                                            LinearLayout tipsLayoutView = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (tipsLayoutView != null) {
                                                                                                                viewId = R.id.tv_agreement;
                                                                                                                TextView agreementTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (agreementTextView != null) {
                                                                                                                    viewId = R.id.tv_avail_value;
                                                                                                                    TextView availValueTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (availValueTextView != null) {
                                                                                                                        viewId = R.id.tv_commission_charge_discount;
                                                                                                                        TextView commissionChargeDiscountTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                        if (commissionChargeDiscountTextView != null) {
                                                                                                                            viewId = R.id.tv_commission_charge_original;
                                                                                                                            TextView commissionChargeOriginalTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                            if (commissionChargeOriginalTextView != null) {
                                                                                                                                viewId = R.id.tv_crash_use_unit;
                                                                                                                                TextView crashUseUnitTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                if (crashUseUnitTextView != null) {
                                                                                                                                    viewId = R.id.tv_go_recharge;
                                                                                                                                    TextView goRechargeTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                    if (goRechargeTextView != null) {
                                                                                                                                        viewId = R.id.tv_subscribe_money_value;
                                                                                                                                        TextView subscribeMoneyValueTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                        if (subscribeMoneyValueTextView != null) {
                                                                                                                                            // The root is cast, not looked up, and only after
                                                                                                                                            // every child was found. A root that is not a
                                                                                                                                            // RelativeLayout therefore throws ClassCastException
                                                                                                                                            // here rather than a missing-view error.
                                                                                                                                            return new PublicModeLayoutBinding((RelativeLayout) rootView, agreementCheckboxView, divider2View, divider3View, crashUseEdittext, financePropertyLayoutBinding, availLayoutView, subscribeAgreementLayoutView, crashRadioView, crashUseLayoutView, faqImageView, financeRadioView, getMoreTextView, subAmountKeyTextView, subscriptRadioGroupView, tipsCrashNotEnoughTextView, crashTipsLayoutView, tipsTextView, normalFeeTextView, proFeeTextView, comissionChargeLayout, stockBaseLayoutView, subscribeMoneyLayoutView, subscribeWayLayoutView, stockCodeTextView, stockNameTextView, tipsLayoutView, agreementTextView, availValueTextView, commissionChargeDiscountTextView, commissionChargeOriginalTextView, crashUseUnitTextView, goRechargeTextView, subscribeMoneyValueTextView);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the int id into its full
        // resource name, for example one ending in id/mTipsTv, so the message shows which view is
        // absent.
        String resourceId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @NonNull
    public static PublicModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);

    }

    @NonNull
    public static PublicModeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isAddToParent) {
        // The view is always inflated with attachToRoot false so that the returned view is the
        // layout root, with parent only supplying layout params. Attaching is done below, so
        // parent must be non-null whenever isAddToParent is true.
        View rootView = inflater.inflate(R.layout.public_mode_layout, parent, false);
        if (isAddToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout type instead of View, so callers need no cast.
        return this.rootLayout;
    }
}
