/*
 * Holds typed references to the views of the us_stock_mode_layout resource, so callers reach them
 * without repeated id lookups. inflate builds the layout and hands the new root to bind. bind
 * resolves 26 required child ids in a fixed order, stops at the first one absent, and throws with
 * that id's resource name. Every field is final and set once in the private constructor, so a
 * binding stays tied to the view tree it was bound to. getRoot exposes the outer LinearLayout for
 * attaching to a parent or setting as content.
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

/**
 * Instances come only from bind or the inflate overloads, because the constructor is private; each
 * one is a fixed snapshot of one inflated tree.
 */
public final class UsStockModeLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView agreementText;

    /**
     * The view passed to bind, cast to LinearLayout; it stays private and is reached only through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView availValueText;

    @NonNull
    public final CheckBox checkBoxAgreement;

    /**
     * Bound to R.id.mEcmTipsLayout, not to R.id.ecm_tips_layout, which goes to ecmTipsLayout
     * below; check which of the two a change is meant for.
     */
    @NonNull
    public final LinearLayout ecmTipsBox;

    /**
     * Bound to R.id.ecm_tips_layout; the similarly named R.id.mEcmTipsLayout is held by ecmTipsBox
     * instead.
     */
    @NonNull
    public final LinearLayout ecmTipsLayout;

    @NonNull
    public final TextView ecmTipsCrashNotEnoughText;

    @NonNull
    public final ImageView fqaImage;

    @NonNull
    public final TextView goRechargeText;

    @NonNull
    public final RadioButton moneyAmountRadio;

    @NonNull
    public final TextView refKeyText;

    @NonNull
    public final TextView referenceValueText;

    /**
     * Bound to R.id.ll_agreement, the container looked up just before the agreement checkbox's
     * text view.
     */
    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final TextView commissionDiscountText;

    @NonNull
    public final TextView commissionOriginalText;

    @NonNull
    public final TextView crashUseUnitText;

    /**
     * Bound to R.id.ecm_sub_money, the only EditText in this layout.
     */
    @NonNull
    public final EditText subMoneyEdit;

    @NonNull
    public final TextView stallTipsText;

    @NonNull
    public final TextView stockCodeText;

    @NonNull
    public final TextView stockNameText;

    @NonNull
    public final RadioButton stockNumRadio;

    @NonNull
    public final ImageView subMoneyImage;

    @NonNull
    public final TextView subMoneyKeyText;

    @NonNull
    public final TextView subTypeValueText;

    /**
     * Bound to R.id.rl_subscribe_way, the only RelativeLayout this binding requires.
     */
    @NonNull
    public final RelativeLayout subscribeWayLayout;

    @NonNull
    public final RadioGroup subscriptRadioGroup;

    @NonNull
    public final TextView tipsText;

    /**
     * Parameters follow bind's lookup order, not the field declaration order. Most of them are
     * TextView, so swapping two arguments still compiles but binds the wrong views. bind's
     * constructor call and this list must change together.
     */
    private UsStockModeLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull EditText editText, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView appCompatTextView, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView, @NonNull RadioButton radioButton, @NonNull TextView textView, @NonNull TextView mediumBoldTextView, @NonNull TextView appCompatTextView2, @NonNull RadioButton radioButton2, @NonNull ImageView imageView2, @NonNull TextView mediumBoldTextView2, @NonNull RadioGroup radioGroup, @NonNull TextView appCompatTextView3, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView appCompatTextView4, @NonNull TextView mediumBoldTextView3, @NonNull TextView appCompatTextView5, @NonNull TextView appCompatTextView6, @NonNull TextView appCompatTextView7, @NonNull TextView appCompatTextView8, @NonNull TextView textView4) {
        this.rootLayout = rootView;
        this.checkBoxAgreement = checkBox;
        this.subMoneyEdit = editText;
        this.ecmTipsLayout = linearLayout;
        this.agreementLayout = linearLayout2;
        this.ecmTipsCrashNotEnoughText = appCompatTextView;
        this.ecmTipsBox = linearLayout3;
        this.fqaImage = imageView;
        this.moneyAmountRadio = radioButton;
        this.refKeyText = textView;
        this.referenceValueText = mediumBoldTextView;
        this.stallTipsText = appCompatTextView2;
        this.stockNumRadio = radioButton2;
        this.subMoneyImage = imageView2;
        this.subTypeValueText = mediumBoldTextView2;
        this.subscriptRadioGroup = radioGroup;
        this.tipsText = appCompatTextView3;
        this.subscribeWayLayout = relativeLayout;
        this.stockCodeText = textView2;
        this.stockNameText = textView3;
        this.agreementText = appCompatTextView4;
        this.availValueText = mediumBoldTextView3;
        this.commissionDiscountText = appCompatTextView5;
        this.commissionOriginalText = appCompatTextView6;
        this.crashUseUnitText = appCompatTextView7;
        this.goRechargeText = appCompatTextView8;
        this.subMoneyKeyText = textView4;
    }

    /**
     * Resolves every required child of rootView through a chain of nested null checks. Before each
     * lookup, the id about to be looked up is stored in i. When a lookup returns null, control
     * falls out of the chain to the throw with i still naming that id. Example: if tv_avail_value
     * is absent, all twenty earlier lookups succeed, and i holds R.id.tv_avail_value. The message
     * then ends with that id's resource name, and no later id is checked.
     */
    @NonNull
    public static UsStockModeLayoutBinding bind(@NonNull View rootView) {
        // i starts at the first id, so the throw below has a real id to name even when the very
        // first lookup fails.
        int i = R.id.checkbox_agreement;
        // findChildViewById searches below rootView for the id. The cast assumes the layout
        // declares this id on a CheckBox; a view of another type throws ClassCastException here
        // rather than the missing-view error.
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox_agreement);
        if (checkBox != null) {
            i = R.id.ecm_sub_money;
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.ecm_sub_money);
            if (editText != null) {
                i = R.id.ecm_tips_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ecm_tips_layout);
                if (linearLayout != null) {
                    i = R.id.ll_agreement;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_agreement);
                    if (linearLayout2 != null) {
                        i = R.id.mEcmTipsCrashNotEnoughTv;
                        TextView appCompatTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.mEcmTipsCrashNotEnoughTv);
                        if (appCompatTextView != null) {
                            i = R.id.mEcmTipsLayout;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mEcmTipsLayout);
                            if (linearLayout3 != null) {
                                i = R.id.mFQAImage;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mFQAImage);
                                if (imageView != null) {
                                    i = R.id.mMoneyAmountRb;
                                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.mMoneyAmountRb);
                                    if (radioButton != null) {
                                        i = R.id.mRefKeyTv;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.mRefKeyTv);
                                        if (textView != null) {
                                            i = R.id.mReferenceValueTv;
                                            TextView mediumBoldTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.mReferenceValueTv);
                                            if (mediumBoldTextView != null) {
                                                i = R.id.mStallTipsTv;
                                                TextView appCompatTextView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mStallTipsTv);
                                                if (appCompatTextView2 != null) {
                                                    i = R.id.mStockNumRb;
                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.mStockNumRb);
                                                    if (radioButton2 != null) {
                                                        i = R.id.mSubMoneyImage;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mSubMoneyImage);
                                                        if (imageView2 != null) {
                                                            i = R.id.mSubTypeValueTv;
                                                            TextView mediumBoldTextView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mSubTypeValueTv);
                                                            if (mediumBoldTextView2 != null) {
                                                                i = R.id.mSubscriptRadioGroup;
                                                                // Only the group itself is required here;
                                                                // moneyAmountRadio and stockNumRadio are looked up
                                                                // by their own ids above, whatever their parent.
                                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.mSubscriptRadioGroup);
                                                                if (radioGroup != null) {
                                                                    i = R.id.mTipsTv;
                                                                    TextView appCompatTextView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.mTipsTv);
                                                                    if (appCompatTextView3 != null) {
                                                                        i = R.id.rl_subscribe_way;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_subscribe_way);
                                                                        if (relativeLayout != null) {
                                                                            i = R.id.stock_code_tv;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_code_tv);
                                                                            if (textView2 != null) {
                                                                                i = R.id.stock_name_tv;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_name_tv);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.tv_agreement;
                                                                                    TextView appCompatTextView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_agreement);
                                                                                    if (appCompatTextView4 != null) {
                                                                                        i = R.id.tv_avail_value;
                                                                                        TextView mediumBoldTextView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_avail_value);
                                                                                        if (mediumBoldTextView3 != null) {
                                                                                            i = R.id.tv_commission_charge_discount;
                                                                                            TextView appCompatTextView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_commission_charge_discount);
                                                                                            if (appCompatTextView5 != null) {
                                                                                                i = R.id.tv_commission_charge_original;
                                                                                                TextView appCompatTextView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_commission_charge_original);
                                                                                                if (appCompatTextView6 != null) {
                                                                                                    i = R.id.tv_crash_use_unit;
                                                                                                    TextView appCompatTextView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_crash_use_unit);
                                                                                                    if (appCompatTextView7 != null) {
                                                                                                        i = R.id.tv_go_recharge;
                                                                                                        TextView appCompatTextView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_go_recharge);
                                                                                                        if (appCompatTextView8 != null) {
                                                                                                            i = R.id.tv_sub_money_key;
                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_money_key);
                                                                                                            if (textView4 != null) {
                                                                                                                // Reached only after all 26 lookups return non-null.
                                                                                                                // Arguments go in lookup order to match the
                                                                                                                // constructor. The cast requires the layout's root
                                                                                                                // to be a LinearLayout, and any other root type
                                                                                                                // throws ClassCastException.
                                                                                                                return new UsStockModeLayoutBinding((LinearLayout) rootView, checkBox, editText, linearLayout, linearLayout2, appCompatTextView, linearLayout3, imageView, radioButton, textView, mediumBoldTextView, appCompatTextView2, radioButton2, imageView2, mediumBoldTextView2, radioGroup, appCompatTextView3, relativeLayout, textView2, textView3, appCompatTextView4, mediumBoldTextView3, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, textView4);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id left in i
        // into a readable name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        // A NullPointerException rather than a null return, so a layout that drops a required id
        // fails at bind time instead of at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the layout's own root LinearLayout
     * and not viewGroup. When z is true, that view is then added to viewGroup explicitly. bind
     * runs last, on the layout root, whether or not it was attached.
     */
    @NonNull
    public static UsStockModeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup, even when not attaching, lets the root's layout_ attributes be turned
        // into layout params suited to that parent.
        View view = layoutInflater.inflate(R.layout.us_stock_mode_layout, viewGroup, false);
        // z true requires a non-null viewGroup, since addView is called on it.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * With no parent, LayoutInflater does not build layout params for the root, so the returned
     * view is detached and has none until a parent assigns them.
     */
    @NonNull
    public static UsStockModeLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same LinearLayout instance for the binding's whole life; it is the view to pass
     * to setContentView or add to a container.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
