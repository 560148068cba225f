/*
 * Holds typed references to the views of the fragment_stock_profile layout so callers reach them
 * as fields instead of looking each one up. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both routes end in bind, which
 * resolves each id under the root and fails fast with the name of the first id it cannot find.
 * Only after every lookup succeeds does bind call the private constructor. The root must be a
 * SkinCompatLinearLayout, and all fields are final, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

/**
 * Implements ViewBinding so callers can treat it like any other binding and reach the root through
 * getRoot.
 */
public final class FragmentStockProfileBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. It is private and exposed only through getRoot, which
     * returns it with its concrete SkinCompatLinearLayout type rather than plain View.
     */
    @NonNull
    private final SkinCompatLinearLayout rootView;

    /**
     * Resolved from R.id.tv_bonus_transfer, not bonus_transfer_tv. Several fields take names that
     * differ from their layout ids: this one, companyProfileTv, foldJoinStockTv, infoSourceTv,
     * legendLabel4Tv, legendTitleTv, proportionTv, publishDataTv, repurchaseCurrencyTv and
     * industryView. When tracing a field back to the layout, search bind for the variable name to
     * find its id.
     */
    @NonNull
    public final SkinCompatTextView bonusTransferTv;

    @NonNull
    public final SkinCompatTextView companyChairmanTv;

    @NonNull
    public final SkinCompatTextView companyNameTv;

    @NonNull
    public final SkinCompatTextView companyProfileTv;

    /**
     * A NestedScrollView in this layout. The same R.id.container names a FrameLayout in
     * fragment_stock_quote_container, so the view type is fixed per layout, not per id.
     */
    @NonNull
    public final NestedScrollView container;

    @NonNull
    public final LinearLayout dividendLayout;

    @NonNull
    public final SkinCompatTextView dividendMoreTv;

    @NonNull
    public final RecyclerView dividendRecyclerView;

    @NonNull
    public final SkinCompatView divider;

    @NonNull
    public final SkinCompatTextView foldJoinStockTv;

    /**
     * A ConstraintLayout Guideline positions other views in its ConstraintLayout and draws nothing
     * itself.
     */
    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final SkinCompatTextView industryLabelTv;

    @NonNull
    public final SkinCompatTextView industryNameTv;

    @NonNull
    public final SkinCompatTextView infoSourceTv;

    @NonNull
    public final SkinCompatTextView labelBoardAnnouncement;

    @NonNull
    public final SkinCompatTextView labelEffectiveDate;

    @NonNull
    public final SkinCompatTextView launchDateTv;

    @NonNull
    public final RecyclerView legalRecyclerView;

    @NonNull
    public final SkinCompatTextView legendLabel4Tv;

    @NonNull
    public final SkinCompatTextView legendTitleTv;

    /**
     * Typed as ExpandableTextView rather than SkinCompatTextView. If the layout puts a plain text
     * view under major_business_tv, bind fails with a ClassCastException at the assignment instead
     * of reporting a missing view.
     */
    @NonNull
    public final ExpandableTextView majorBusinessTv;

    @NonNull
    public final SkinCompatTextView nameTv;

    @NonNull
    public final SkinCompatTextView profileRoc;

    @NonNull
    public final SkinCompatTextView proportionTv;

    @NonNull
    public final SkinCompatTextView publishDataTv;

    @NonNull
    public final LinearLayout repurchaseLayout;

    @NonNull
    public final SkinCompatTextView repurchaseCurrencyTv;

    @NonNull
    public final SkinCompatTextView repurchaseMoreTv;

    @NonNull
    public final RecyclerView repurchaseRecyclerView;

    @NonNull
    public final LinearLayout shareHolderView;

    @NonNull
    public final SkinCompatTextView shareholdersMoreTv;

    @NonNull
    public final LinearLayout splitJoinLayout;

    @NonNull
    public final SkinCompatTextView splitJoinMoreTv;

    @NonNull
    public final RecyclerView splitJoinRecyclerView;

    /**
     * Each of the four StateLayout fields is found under its own state_ id. Those ids are distinct
     * from the ids of the matching section layout and recycler view, so these are different views
     * in the tree.
     */
    @NonNull
    public final StateLayout stateDividendLayout;

    @NonNull
    public final StateLayout stateRepurchaseLayout;

    @NonNull
    public final StateLayout stateShareLayout;

    @NonNull
    public final StateLayout stateSplitJoinLayout;

    /**
     * Resolved from R.id.view_industry. It is the last lookup in bind and the last constructor
     * argument.
     */
    @NonNull
    public final ConstraintLayout industryView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. It stores the references and does nothing else. Argument order must match the call in
     * bind exactly: many SkinCompatTextView parameters sit next to each other, and swapping two of
     * them would still compile while binding the wrong views.
     */
    private FragmentStockProfileBinding(@NonNull SkinCompatLinearLayout rootView,
                                        @NonNull SkinCompatTextView bonusTransferTv,
                                        @NonNull SkinCompatTextView companyChairmanTv,
                                        @NonNull SkinCompatTextView companyNameTv,
                                        @NonNull SkinCompatTextView companyProfileTv,
                                        @NonNull NestedScrollView container,
                                        @NonNull LinearLayout dividendLayout,
                                        @NonNull SkinCompatTextView dividendMoreTv,
                                        @NonNull RecyclerView dividendRecyclerView, @NonNull SkinCompatView divider,
                                        @NonNull SkinCompatTextView foldJoinStockTv, @NonNull Guideline guideLine,
                                        @NonNull SkinCompatTextView industryLabelTv,
                                        @NonNull SkinCompatTextView industryNameTv,
                                        @NonNull SkinCompatTextView infoSourceTv,
                                        @NonNull SkinCompatTextView labelBoardAnnouncement,
                                        @NonNull SkinCompatTextView labelEffectiveDate,
                                        @NonNull SkinCompatTextView launchDateTv,
                                        @NonNull RecyclerView legalRecyclerView,
                                        @NonNull SkinCompatTextView legendLabel4Tv,
                                        @NonNull SkinCompatTextView legendTitleTv,
                                        @NonNull ExpandableTextView majorBusinessTv,
                                        @NonNull SkinCompatTextView nameTv, @NonNull SkinCompatTextView profileRoc,
                                        @NonNull SkinCompatTextView proportionTv,
                                        @NonNull SkinCompatTextView publishDataTv,
                                        @NonNull LinearLayout repurchaseLayout,
                                        @NonNull SkinCompatTextView repurchaseCurrencyTv,
                                        @NonNull SkinCompatTextView repurchaseMoreTv,
                                        @NonNull RecyclerView repurchaseRecyclerView,
                                        @NonNull LinearLayout shareHolderView,
                                        @NonNull SkinCompatTextView shareholdersMoreTv,
                                        @NonNull LinearLayout splitJoinLayout,
                                        @NonNull SkinCompatTextView splitJoinMoreTv,
                                        @NonNull RecyclerView splitJoinRecyclerView,
                                        @NonNull StateLayout stateDividendLayout,
                                        @NonNull StateLayout stateRepurchaseLayout,
                                        @NonNull StateLayout stateShareLayout,
                                        @NonNull StateLayout stateSplitJoinLayout,
                                        @NonNull ConstraintLayout industryView) {
        this.rootView = rootView;
        this.bonusTransferTv = bonusTransferTv;
        this.companyChairmanTv = companyChairmanTv;
        this.companyNameTv = companyNameTv;
        this.companyProfileTv = companyProfileTv;
        this.container = container;
        this.dividendLayout = dividendLayout;
        this.dividendMoreTv = dividendMoreTv;
        this.dividendRecyclerView = dividendRecyclerView;
        this.divider = divider;
        this.foldJoinStockTv = foldJoinStockTv;
        this.guideLine = guideLine;
        this.industryLabelTv = industryLabelTv;
        this.industryNameTv = industryNameTv;
        this.infoSourceTv = infoSourceTv;
        this.labelBoardAnnouncement = labelBoardAnnouncement;
        this.labelEffectiveDate = labelEffectiveDate;
        this.launchDateTv = launchDateTv;
        this.legalRecyclerView = legalRecyclerView;
        this.legendLabel4Tv = legendLabel4Tv;
        this.legendTitleTv = legendTitleTv;
        this.majorBusinessTv = majorBusinessTv;
        this.nameTv = nameTv;
        this.profileRoc = profileRoc;
        this.proportionTv = proportionTv;
        this.publishDataTv = publishDataTv;
        this.repurchaseLayout = repurchaseLayout;
        this.repurchaseCurrencyTv = repurchaseCurrencyTv;
        this.repurchaseMoreTv = repurchaseMoreTv;
        this.repurchaseRecyclerView = repurchaseRecyclerView;
        this.shareHolderView = shareHolderView;
        this.shareholdersMoreTv = shareholdersMoreTv;
        this.splitJoinLayout = splitJoinLayout;
        this.splitJoinMoreTv = splitJoinMoreTv;
        this.splitJoinRecyclerView = splitJoinRecyclerView;
        this.stateDividendLayout = stateDividendLayout;
        this.stateRepurchaseLayout = stateRepurchaseLayout;
        this.stateShareLayout = stateShareLayout;
        this.stateSplitJoinLayout = stateSplitJoinLayout;
        this.industryView = industryView;
    }

    @Override
    @NonNull
    public SkinCompatLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStockProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the parent only supplies LayoutParams, then adds
     * the root by hand. This keeps the returned view the layout root rather than the parent, which
     * LayoutInflater returns when attachToRoot is true. Passing attachToParent true with a null
     * parent throws a NullPointerException at addView.
     */
    @NonNull
    public static FragmentStockProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stock_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if it throws, the root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Accepts any inflated fragment_stock_profile root, whether it came from inflate or from a
     * view tree created elsewhere. Each child is found with ViewBindings.findChildViewById, which
     * searches below rootView and not rootView itself. The result is assigned to a variable of the
     * expected type, so a view of the wrong class throws ClassCastException at that assignment
     * rather than being reported as missing.
     */
    @NonNull
    public static FragmentStockProfileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Every lookup first stores its id in id, so a break leaves id naming exactly the view
        // that came back null, and the code after the block turns that into the error. Lookups run
        // in order of the id names, company_chairman_tv first and view_industry last, not in field
        // order. For example, if both tv_bonus_transfer and view_industry are absent, the error
        // names tv_bonus_transfer.
        missingId: {
            id = R.id.company_chairman_tv;
            // The same set-id, find, null-check and break pattern repeats for each view below. A
            // new view needs its id assigned before its lookup, or a null result would break out
            // reporting the previous view's id.
            SkinCompatTextView companyChairmanTv = ViewBindings.findChildViewById(rootView, id);
            if (companyChairmanTv == null) {
                break missingId;
            }

            id = R.id.company_name_tv;
            SkinCompatTextView companyNameTv = ViewBindings.findChildViewById(rootView, id);
            if (companyNameTv == null) {
                break missingId;
            }

            id = R.id.container;
            NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dividend_layout;
            LinearLayout dividendLayout = ViewBindings.findChildViewById(rootView, id);
            if (dividendLayout == null) {
                break missingId;
            }

            id = R.id.dividend_more_tv;
            SkinCompatTextView dividendMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (dividendMoreTv == null) {
                break missingId;
            }

            id = R.id.dividend_recycler_view;
            RecyclerView dividendRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dividendRecyclerView == null) {
                break missingId;
            }

            // Declared as SkinCompatView, so the view under divider must be that class or a
            // subclass of it.
            id = R.id.divider;
            SkinCompatView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guide_line;
            Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
            if (guideLine == null) {
                break missingId;
            }

            id = R.id.industry_label_tv;
            SkinCompatTextView industryLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (industryLabelTv == null) {
                break missingId;
            }

            id = R.id.industry_name_tv;
            SkinCompatTextView industryNameTv = ViewBindings.findChildViewById(rootView, id);
            if (industryNameTv == null) {
                break missingId;
            }

            id = R.id.label_board_announcement;
            SkinCompatTextView labelBoardAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (labelBoardAnnouncement == null) {
                break missingId;
            }

            id = R.id.label_effective_date;
            SkinCompatTextView labelEffectiveDate = ViewBindings.findChildViewById(rootView, id);
            if (labelEffectiveDate == null) {
                break missingId;
            }

            id = R.id.launch_date_tv;
            SkinCompatTextView launchDateTv = ViewBindings.findChildViewById(rootView, id);
            if (launchDateTv == null) {
                break missingId;
            }

            id = R.id.legal_recycler_view;
            RecyclerView legalRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (legalRecyclerView == null) {
                break missingId;
            }

            id = R.id.major_business_tv;
            ExpandableTextView majorBusinessTv = ViewBindings.findChildViewById(rootView, id);
            if (majorBusinessTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            SkinCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.profile_roc;
            SkinCompatTextView profileRoc = ViewBindings.findChildViewById(rootView, id);
            if (profileRoc == null) {
                break missingId;
            }

            // The section layouts come before their state_ counterparts in this sequence. If a
            // whole repurchase section is dropped from the layout, the error names
            // repurchase_layout, not state_repurchase_layout.
            id = R.id.repurchase_layout;
            LinearLayout repurchaseLayout = ViewBindings.findChildViewById(rootView, id);
            if (repurchaseLayout == null) {
                break missingId;
            }

            id = R.id.repurchase_more_tv;
            SkinCompatTextView repurchaseMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (repurchaseMoreTv == null) {
                break missingId;
            }

            id = R.id.repurchase_recycler_view;
            RecyclerView repurchaseRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (repurchaseRecyclerView == null) {
                break missingId;
            }

            id = R.id.share_holder_view;
            LinearLayout shareHolderView = ViewBindings.findChildViewById(rootView, id);
            if (shareHolderView == null) {
                break missingId;
            }

            id = R.id.shareholders_more_tv;
            SkinCompatTextView shareholdersMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (shareholdersMoreTv == null) {
                break missingId;
            }

            id = R.id.split_join_layout;
            LinearLayout splitJoinLayout = ViewBindings.findChildViewById(rootView, id);
            if (splitJoinLayout == null) {
                break missingId;
            }

            id = R.id.split_join_more_tv;
            SkinCompatTextView splitJoinMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (splitJoinMoreTv == null) {
                break missingId;
            }

            id = R.id.split_join_recycler_view;
            RecyclerView splitJoinRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (splitJoinRecyclerView == null) {
                break missingId;
            }

            // The four state_ lookups sit together after all section and recycler view lookups, so
            // a missing state view is reported only once everything before it was found.
            id = R.id.state_dividend_layout;
            StateLayout stateDividendLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateDividendLayout == null) {
                break missingId;
            }

            id = R.id.state_repurchase_layout;
            StateLayout stateRepurchaseLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateRepurchaseLayout == null) {
                break missingId;
            }

            id = R.id.state_share_layout;
            StateLayout stateShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateShareLayout == null) {
                break missingId;
            }

            id = R.id.state_split_join_layout;
            StateLayout stateSplitJoinLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateSplitJoinLayout == null) {
                break missingId;
            }

            // Looked up near the end but passed as the first constructor argument after rootView.
            // Lookup order and constructor order differ, so match arguments to lookups by variable
            // name.
            id = R.id.tv_bonus_transfer;
            SkinCompatTextView bonusTransferTv = ViewBindings.findChildViewById(rootView, id);
            if (bonusTransferTv == null) {
                break missingId;
            }

            id = R.id.tv_company_profile;
            SkinCompatTextView companyProfileTv = ViewBindings.findChildViewById(rootView, id);
            if (companyProfileTv == null) {
                break missingId;
            }

            id = R.id.tv_fold_join_stock;
            SkinCompatTextView foldJoinStockTv = ViewBindings.findChildViewById(rootView, id);
            if (foldJoinStockTv == null) {
                break missingId;
            }

            id = R.id.tv_info_source;
            SkinCompatTextView infoSourceTv = ViewBindings.findChildViewById(rootView, id);
            if (infoSourceTv == null) {
                break missingId;
            }

            id = R.id.tv_legend_label4;
            SkinCompatTextView legendLabel4Tv = ViewBindings.findChildViewById(rootView, id);
            if (legendLabel4Tv == null) {
                break missingId;
            }

            id = R.id.tv_legend_title;
            SkinCompatTextView legendTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (legendTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_proportion;
            SkinCompatTextView proportionTv = ViewBindings.findChildViewById(rootView, id);
            if (proportionTv == null) {
                break missingId;
            }

            id = R.id.tv_publish_data;
            SkinCompatTextView publishDataTv = ViewBindings.findChildViewById(rootView, id);
            if (publishDataTv == null) {
                break missingId;
            }

            id = R.id.tv_repurchase_currency;
            SkinCompatTextView repurchaseCurrencyTv = ViewBindings.findChildViewById(rootView, id);
            if (repurchaseCurrencyTv == null) {
                break missingId;
            }

            id = R.id.view_industry;
            ConstraintLayout industryView = ViewBindings.findChildViewById(rootView, id);
            if (industryView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of rootView comes last, so a root
            // of another class throws ClassCastException only after all children were found.
            return new FragmentStockProfileBinding((SkinCompatLinearLayout) rootView, bonusTransferTv,
                    companyChairmanTv, companyNameTv, companyProfileTv, container, dividendLayout, dividendMoreTv,
                    dividendRecyclerView, divider, foldJoinStockTv, guideLine, industryLabelTv, industryNameTv,
                    infoSourceTv, labelBoardAnnouncement, labelEffectiveDate, launchDateTv, legalRecyclerView,
                    legendLabel4Tv, legendTitleTv, majorBusinessTv, nameTv, profileRoc, proportionTv, publishDataTv,
                    repurchaseLayout, repurchaseCurrencyTv, repurchaseMoreTv, repurchaseRecyclerView, shareHolderView,
                    shareholdersMoreTv, splitJoinLayout, splitJoinMoreTv, splitJoinRecyclerView, stateDividendLayout,
                    stateRepurchaseLayout, stateShareLayout, stateSplitJoinLayout, industryView);
        }
        // getResourceName turns the int id into its full resource name of the form
        // package:id/entry. For example, a missing divider gives a message ending in :id/divider.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so a caller that wants to
        // recover from a mismatched layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
