/*
 * Turns the activity_sub_confirm layout into a typed holder of its root RelativeLayout and
 * twenty-nine child views. Most of those views come in eight numbered sets, each made of a
 * TextView, a CheckBox and a LinearLayout sharing a suffix from 1 to 8. A few single views sit
 * beside them, including one EditText. Either inflate variant builds the tree and passes it to
 * bind, which resolves every id in turn and either returns a fully populated instance or throws on
 * the first missing one. The fields are final and set once, so a binding always refers to the tree
 * it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * Holds direct references to views found once at bind time, so callers reach them without repeated
 * findViewById searches.
 */
public final class ActivitySubConfirmBinding implements ViewBinding {
    /**
     * Private; callers get it through getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bound from ll_bottom, the first id checked, so a layout missing it fails before any numbered
     * view is searched.
     */
    @NonNull
    public final LinearLayout llBottom;

    /**
     * checkboxAgreement1 to checkboxAgreement8 are TextViews bound from ids mCheckboxAgreement_1
     * to mCheckboxAgreement_8; the field names drop the leading m and the underscore.
     */
    @NonNull
    public final TextView checkboxAgreement1;

    @NonNull
    public final TextView checkboxAgreement2;

    @NonNull
    public final TextView checkboxAgreement3;

    @NonNull
    public final TextView checkboxAgreement4;

    @NonNull
    public final TextView checkboxAgreement5;

    @NonNull
    public final TextView checkboxAgreement6;

    @NonNull
    public final TextView checkboxAgreement7;

    @NonNull
    public final TextView checkboxAgreement8;

    /**
     * checkboxImage1 to checkboxImage8 are the only CheckBox views here, so checked state has to
     * be read from these fields, not from the checkboxAgreement TextViews.
     */
    @NonNull
    public final CheckBox checkboxImage1;

    @NonNull
    public final CheckBox checkboxImage2;

    @NonNull
    public final CheckBox checkboxImage3;

    @NonNull
    public final CheckBox checkboxImage4;

    @NonNull
    public final CheckBox checkboxImage5;

    @NonNull
    public final CheckBox checkboxImage6;

    @NonNull
    public final CheckBox checkboxImage7;

    @NonNull
    public final CheckBox checkboxImage8;

    /**
     * checkboxLayout1 to checkboxLayout8 are LinearLayouts; the number in each name matches the
     * checkboxAgreement and checkboxImage fields bound from ids with the same suffix.
     */
    @NonNull
    public final LinearLayout checkboxLayout1;

    @NonNull
    public final LinearLayout checkboxLayout2;

    @NonNull
    public final LinearLayout checkboxLayout3;

    @NonNull
    public final LinearLayout checkboxLayout4;

    @NonNull
    public final LinearLayout checkboxLayout5;

    @NonNull
    public final LinearLayout checkboxLayout6;

    @NonNull
    public final LinearLayout checkboxLayout7;

    @NonNull
    public final LinearLayout checkboxLayout8;

    /**
     * Bound from mEcmDeclareTopTv; the field drops the m prefix, as the numbered fields do.
     */
    @NonNull
    public final TextView ecmDeclareTopTv;

    /**
     * The only EditText in this binding, so it is the one field here whose text a user can type
     * into.
     */
    @NonNull
    public final EditText signatureEt;

    /**
     * Bound from the id title_bar, which other layouts also use; the lookup stays inside this
     * rootView, so the shared id picks up only this layout's view.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Bound from tv_subscribe_now, the last id checked, so the exception names it only when every
     * other view was found.
     */
    @NonNull
    public final TextView tvSubscribeNow;

    /**
     * Parameters follow the same order as the fields and as the lookups in bind, so adding a view
     * means changing all three places in step.
     */
    private ActivitySubConfirmBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout llBottom, @NonNull TextView checkboxAgreement1,
            @NonNull TextView checkboxAgreement2, @NonNull TextView checkboxAgreement3,
            @NonNull TextView checkboxAgreement4, @NonNull TextView checkboxAgreement5,
            @NonNull TextView checkboxAgreement6, @NonNull TextView checkboxAgreement7,
            @NonNull TextView checkboxAgreement8, @NonNull CheckBox checkboxImage1,
            @NonNull CheckBox checkboxImage2, @NonNull CheckBox checkboxImage3,
            @NonNull CheckBox checkboxImage4, @NonNull CheckBox checkboxImage5,
            @NonNull CheckBox checkboxImage6, @NonNull CheckBox checkboxImage7,
            @NonNull CheckBox checkboxImage8, @NonNull LinearLayout checkboxLayout1,
            @NonNull LinearLayout checkboxLayout2, @NonNull LinearLayout checkboxLayout3,
            @NonNull LinearLayout checkboxLayout4, @NonNull LinearLayout checkboxLayout5,
            @NonNull LinearLayout checkboxLayout6, @NonNull LinearLayout checkboxLayout7,
            @NonNull LinearLayout checkboxLayout8, @NonNull TextView ecmDeclareTopTv,
            @NonNull EditText signatureEt, @NonNull TitleBar titleBar,
            @NonNull TextView tvSubscribeNow) {
        this.rootLayout = rootLayout;
        this.llBottom = llBottom;
        this.checkboxAgreement1 = checkboxAgreement1;
        this.checkboxAgreement2 = checkboxAgreement2;
        this.checkboxAgreement3 = checkboxAgreement3;
        this.checkboxAgreement4 = checkboxAgreement4;
        this.checkboxAgreement5 = checkboxAgreement5;
        this.checkboxAgreement6 = checkboxAgreement6;
        this.checkboxAgreement7 = checkboxAgreement7;
        this.checkboxAgreement8 = checkboxAgreement8;
        this.checkboxImage1 = checkboxImage1;
        this.checkboxImage2 = checkboxImage2;
        this.checkboxImage3 = checkboxImage3;
        this.checkboxImage4 = checkboxImage4;
        this.checkboxImage5 = checkboxImage5;
        this.checkboxImage6 = checkboxImage6;
        this.checkboxImage7 = checkboxImage7;
        this.checkboxImage8 = checkboxImage8;
        this.checkboxLayout1 = checkboxLayout1;
        this.checkboxLayout2 = checkboxLayout2;
        this.checkboxLayout3 = checkboxLayout3;
        this.checkboxLayout4 = checkboxLayout4;
        this.checkboxLayout5 = checkboxLayout5;
        this.checkboxLayout6 = checkboxLayout6;
        this.checkboxLayout7 = checkboxLayout7;
        this.checkboxLayout8 = checkboxLayout8;
        this.ecmDeclareTopTv = ecmDeclareTopTv;
        this.signatureEt = signatureEt;
        this.titleBar = titleBar;
        this.tvSubscribeNow = tvSubscribeNow;
    }

    /**
     * Returns the root exactly as passed to bind, cast to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySubConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root's layout_ attributes have no
        // parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind must
        // receive; the parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_sub_confirm, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubConfirmBinding bind(@NonNull View rootView) {
        // Outlives the labeled block so the code after it can name whichever id was last tried.
        int id;
        missingId: {
            // Checks run in a fixed order: ll_bottom, the eight agreement ids, the eight image
            // ids, the eight layout ids, then the four single views.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_1;
            TextView checkboxAgreement1 = ViewBindings.findChildViewById(rootView, id);
            // A break skips every later lookup, so views after the missing one are never searched.
            if (checkboxAgreement1 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_2;
            TextView checkboxAgreement2 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement2 == null) {
                break missingId;
            }

            // If this id and mCheckboxImage_1 are both absent, the break happens here first and
            // the message names mCheckboxAgreement_3, because image ids are only tried after all
            // eight agreement ids pass.
            id = R.id.mCheckboxAgreement_3;
            TextView checkboxAgreement3 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement3 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_4;
            TextView checkboxAgreement4 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement4 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_5;
            TextView checkboxAgreement5 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement5 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_6;
            TextView checkboxAgreement6 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement6 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_7;
            TextView checkboxAgreement7 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement7 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_8;
            TextView checkboxAgreement8 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxAgreement8 == null) {
                break missingId;
            }

            // Image lookups start only once every agreement TextView has been found.
            id = R.id.mCheckboxImage_1;
            CheckBox checkboxImage1 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage1 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_2;
            CheckBox checkboxImage2 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage2 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_3;
            CheckBox checkboxImage3 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage3 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_4;
            CheckBox checkboxImage4 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage4 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_5;
            CheckBox checkboxImage5 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage5 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_6;
            CheckBox checkboxImage6 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage6 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_7;
            CheckBox checkboxImage7 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage7 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_8;
            CheckBox checkboxImage8 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage8 == null) {
                break missingId;
            }

            // Layout lookups start only after all eight CheckBoxes are found.
            id = R.id.mCheckboxLayout_1;
            LinearLayout checkboxLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout1 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_2;
            LinearLayout checkboxLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout2 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_3;
            LinearLayout checkboxLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout3 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_4;
            LinearLayout checkboxLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout4 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_5;
            LinearLayout checkboxLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout5 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_6;
            LinearLayout checkboxLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout6 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_7;
            LinearLayout checkboxLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout7 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_8;
            LinearLayout checkboxLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLayout8 == null) {
                break missingId;
            }

            // From here the ids no longer follow the numbered pattern; each remaining view is
            // looked up once.
            id = R.id.mEcmDeclareTopTv;
            TextView ecmDeclareTopTv = ViewBindings.findChildViewById(rootView, id);
            if (ecmDeclareTopTv == null) {
                break missingId;
            }

            id = R.id.mSignatureEt;
            EditText signatureEt = ViewBindings.findChildViewById(rootView, id);
            if (signatureEt == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_subscribe_now;
            TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeNow == null) {
                break missingId;
            }

            // Reached only when all twenty-nine lookups succeed; the unchecked cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new ActivitySubConfirmBinding((RelativeLayout) rootView, llBottom,
                    checkboxAgreement1, checkboxAgreement2, checkboxAgreement3, checkboxAgreement4,
                    checkboxAgreement5, checkboxAgreement6, checkboxAgreement7, checkboxAgreement8,
                    checkboxImage1, checkboxImage2, checkboxImage3, checkboxImage4, checkboxImage5,
                    checkboxImage6, checkboxImage7, checkboxImage8, checkboxLayout1, checkboxLayout2,
                    checkboxLayout3, checkboxLayout4, checkboxLayout5, checkboxLayout6,
                    checkboxLayout7, checkboxLayout8, ecmDeclareTopTv, signatureEt, titleBar,
                    tvSubscribeNow);
        }
        // Reached only via break; getResourceName gives package:id/entry, so the message ends with
        // the entry, for example id/mSignatureEt when that EditText is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries no cause; the resource name in the message is the only
        // pointer to the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
