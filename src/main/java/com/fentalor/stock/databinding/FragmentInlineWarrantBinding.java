/*
 * Binds the fragment_inline_warrant layout to typed fields. Its LinearLayout root holds an app
 * bar, a stock header, a refreshable list, a state view and several text views. The
 * recycler_view_title child is not stored as a plain view; it is wrapped in its own
 * LayoutInlineWarrantTitleBinding, so this binding nests another. inflate builds the tree and
 * hands it to bind. Bind looks up fourteen children in a fixed order and throws on the first
 * missing one, before the private constructor runs.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentInlineWarrantBinding implements ViewBinding {

    @NonNull
    public final TextView adrChange;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView delay;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView price;

    @NonNull
    public final HVSRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView roc;

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final ConstraintLayout stockLayout;

    @NonNull
    public final TextView stockName;

    @NonNull
    public final TextView stockNumber;

    /**
     * Nested binding over the recycler_view_title view, giving typed access to the views inside
     * that header.
     */
    @NonNull
    public final LayoutInlineWarrantTitleBinding titleBinding;

    @NonNull
    public final TextView warrantSearch;

    /**
     * Parameter names do not match field names. textView6 is the stock number, textView5 is the
     * stock name, and the single View is the divider, so the assignments below, not the parameter
     * order, decide which field gets which view.
     */
    private FragmentInlineWarrantBinding(@NonNull LinearLayout linearLayout, @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout, @NonNull HVSRecyclerView hVSRecyclerView, @NonNull LayoutInlineWarrantTitleBinding layoutInlineWarrantTitleBinding, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView5, @NonNull View view, @NonNull TextView textView7) {
        this.root = linearLayout;
        this.adrChange = textView;
        this.appBar = appBarLayout;
        this.delay = textView2;
        this.divider = view;
        this.price = textView3;
        this.recyclerView = hVSRecyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.roc = textView4;
        this.stateView = stateLayout;
        this.stockLayout = constraintLayout;
        this.stockName = textView5;
        this.stockNumber = textView6;
        this.titleBinding = layoutInlineWarrantTitleBinding;
        this.warrantSearch = textView7;
    }

    /**
     * Finds each required child under the given root and returns the binding, or throws naming the
     * first id not found. The cast of view to LinearLayout at the end means only the layout root
     * may be passed.
     */
    @NonNull
    public static FragmentInlineWarrantBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so the throw at the end names whichever lookup
        // failed.
        int i = R.id.inline_app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, i);
        if (appBarLayout != null) {
            i = R.id.layout_stock;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.recycler_view;
                HVSRecyclerView hVSRecyclerView = (HVSRecyclerView) ViewBindings.findChildViewById(view, i);
                if (hVSRecyclerView != null) {
                    i = R.id.recycler_view_title;
                    // Kept as a plain View because it is only handed to the nested binding, which
                    // does its own lookups inside it.
                    View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                    if (findChildViewById2 != null) {
                        // The nested bind can throw for views missing inside the title layout
                        // before the remaining lookups here run.
                        LayoutInlineWarrantTitleBinding bind = LayoutInlineWarrantTitleBinding.bind(findChildViewById2);
                        i = R.id.refreshLayout;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (smartRefreshLayout != null) {
                            i = R.id.state_view;
                            StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, i);
                            if (stateLayout != null) {
                                i = R.id.tv_adr_change;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tv_delay;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.tv_price;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.tv_roc;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                // The view with id tv_stock_code is held in
                                                // textView6 and ends up in the stockNumber field,
                                                // not in a field named after its id.
                                                i = R.id.tv_stock_code;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView6 != null) {
                                                    i = R.id.tv_stock_name;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView5 != null) {
                                                        // The v_line_pop view is stored as divider and is
                                                        // looked up without a cast, so a view of any class
                                                        // with this id is accepted.
                                                        i = R.id.v_line_pop;
                                                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                                                        if (findChildViewById != null) {
                                                            i = R.id.warrant_search_tv;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView7 != null) {
                                                                return new FragmentInlineWarrantBinding((LinearLayout) view, appBarLayout, constraintLayout, hVSRecyclerView, bind, smartRefreshLayout, stateLayout, textView, textView2, textView3, textView4, textView6, textView5, findChildViewById, textView7);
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
        // Reached when any lookup returned null. getResourceName turns the failing id into a
        // readable name, such as the package:id/tv_delay form when that view is the first one
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentInlineWarrantBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against an optional parent to get its layout params, and adds the root to that
     * parent only when z is true, in which case viewGroup must be non-null.
     */
    @NonNull
    public static FragmentInlineWarrantBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_inline_warrant, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Bind runs after the optional addView, so a missing child throws after the root has
        // already been attached.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
