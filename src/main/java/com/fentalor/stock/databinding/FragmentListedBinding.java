/*
 * Binds the fragment_listed layout to typed fields. Its LinearLayout root holds a row of column
 * header text views, a horizontally scrolling title area, a refreshable list and a state view.
 * inflate creates the tree and passes it to bind. Bind looks up sixteen children in alphabetical
 * order of their ids, stops at the first one missing, and calls the private constructor only when
 * all are found. The object then holds these references and nothing else.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentListedBinding implements ViewBinding {

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final TextView ampTv;

    @NonNull
    public final TextView changeTv;

    @NonNull
    public final TextView greyRocTv;

    /**
     * Its type is HVScrolllView, with three l's, which is a different class from the
     * HVScrollLayout held in recyclerViewTitle.
     */
    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView nowTv;

    /**
     * Bound from the id m_refreshLayout, so searching the layout for an id named refreshLayout
     * will not find this view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView rocTv;

    @NonNull
    public final HVSRecyclerView recyclerView;

    /**
     * Bound from recycler_view_title and typed as HVScrollLayout. In this layout that id is a
     * scroll container, not an included title layout.
     */
    @NonNull
    public final HVScrollLayout recyclerViewTitle;

    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final TextView turnoverRateTv;

    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final TextView volumeTv;

    @NonNull
    public final TextView winningRateTv;

    /**
     * Arguments arrive in bind's lookup order, which differs from the field order: textView7
     * becomes rocTv, and textView8 to textView10 become turnoverRateTv, volumeTv and
     * winningRateTv. The assignments below, not the parameter names, fix this mapping.
     */
    private FragmentListedBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull HVScrolllView hVScrolllView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull HVSRecyclerView hVSRecyclerView, @NonNull HVScrollLayout hVScrollLayout, @NonNull TextView textView7, @NonNull StateLayout stateLayout, @NonNull LandTitleContainer landTitleContainer, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10) {
        this.root = linearLayout;
        this.amountTv = textView;
        this.ampTv = textView2;
        this.changeTv = textView3;
        this.greyRocTv = textView4;
        this.hvsTitleScrollview = hVScrolllView;
        this.refreshLayout = smartRefreshLayout;
        this.nameTv = textView5;
        this.nowTv = textView6;
        this.rocTv = textView7;
        this.recyclerView = hVSRecyclerView;
        this.recyclerViewTitle = hVScrollLayout;
        this.stateView = stateLayout;
        this.turnoverRateTv = textView8;
        this.titleContainer = landTitleContainer;
        this.volumeTv = textView9;
        this.winningRateTv = textView10;
    }

    /**
     * Finds the sixteen required children under the given root and returns the binding, or throws
     * naming the first id not found. The root must be the layout's LinearLayout because of the
     * cast at the end.
     */
    @NonNull
    public static FragmentListedBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so after a failed lookup it still holds the missing
        // id for the message.
        int i = R.id.amount_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.amp_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.change_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.grey_roc_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.hvs_title_scrollview;
                        // The cast throws a ClassCastException if a view with this id exists but
                        // is not an HVScrolllView.
                        HVScrolllView hVScrolllView = (HVScrolllView) ViewBindings.findChildViewById(view, i);
                        if (hVScrolllView != null) {
                            // The id here is m_refreshLayout, while the field it fills is named
                            // refreshLayout.
                            i = R.id.m_refreshLayout;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                            if (smartRefreshLayout != null) {
                                i = R.id.name_tv;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView5 != null) {
                                    i = R.id.now_tv;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView6 != null) {
                                        i = R.id.recycler_view;
                                        HVSRecyclerView hVSRecyclerView = (HVSRecyclerView) ViewBindings.findChildViewById(view, i);
                                        if (hVSRecyclerView != null) {
                                            i = R.id.recycler_view_title;
                                            HVScrollLayout hVScrollLayout = (HVScrollLayout) ViewBindings.findChildViewById(view, i);
                                            if (hVScrollLayout != null) {
                                                i = R.id.roc_tv;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView7 != null) {
                                                    i = R.id.state_view;
                                                    StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, i);
                                                    if (stateLayout != null) {
                                                        i = R.id.title_container;
                                                        // A title container of the wrong class would fail
                                                        // this cast rather than return null.
                                                        LandTitleContainer landTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, i);
                                                        if (landTitleContainer != null) {
                                                            i = R.id.turnover_rate_tv;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView8 != null) {
                                                                i = R.id.volume_tv;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView9 != null) {
                                                                    i = R.id.winning_rate_tv;
                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView10 != null) {
                                                                        // Reached only after all sixteen lookups succeed.
                                                                        // Casting view to LinearLayout requires the caller
                                                                        // to pass the layout root.
                                                                        return new FragmentListedBinding((LinearLayout) view, textView, textView2, textView3, textView4, hVScrolllView, smartRefreshLayout, textView5, textView6, hVSRecyclerView, hVScrollLayout, textView7, stateLayout, landTitleContainer, textView8, textView9, textView10);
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
        // For example, if only winning_rate_tv is missing, the fifteen earlier lookups succeed and
        // the message names winning_rate_tv. If amount_tv is missing, nothing after it is looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentListedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with the parent only for layout params, and adds the root to that parent when z is
     * true, so viewGroup must then be non-null.
     */
    @NonNull
    public static FragmentListedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_listed, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Bind runs after the optional addView, so a missing child throws after the root is
        // already attached.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
