/*
 * Holds typed references to the eleven views of the R.layout.layout_port_charts_cryptos hierarchy,
 * so callers reach them as fields instead of looking them up by id. inflate adds the layout's
 * views directly into the given parent and then binds against that parent, which becomes the root
 * that getRoot returns. bind looks up each view by id in a fixed order and builds the object only
 * once every one is found; the first absent id ends the search and is reported in a
 * NullPointerException. All fields are final and set once in the private constructor, so a binding
 * stays tied to the hierarchy it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.MinTabText;
import com.fentalor.stock.cryptos.SeltaLixView;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutPortChartsCryptosBinding implements ViewBinding {
    @NonNull
    public final FrameLayout chartViewContainer;

    @NonNull
    public final ChartTabLayout chatsTab;

    @NonNull
    public final ConstraintLayout containerChart;

    @NonNull
    public final ConstraintLayout containerTab;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Group klineMiniGroup;

    @NonNull
    public final MinTabText klineMiniTv;

    @NonNull
    public final ImageView klineSetTv;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * Holds the stub as found at bind time; once a ViewStub is inflated it replaces itself in its
     * parent, so after that this reference no longer points at a view inside the layout.
     */
    @NonNull
    public final ViewStub stubTech;

    /**
     * Looked up by R.id.time_sharing_view in bind, so this field stays paired with that id and not
     * with a resource matching its own name.
     */
    @NonNull
    public final SeltaLixView seltaLixView;

    /**
     * Typed as plain View because the root is whatever parent inflate received, not a view
     * declared in the layout file.
     */
    @NonNull
    private final View rootView;

    private LayoutPortChartsCryptosBinding(
            @NonNull View rootView, @NonNull FrameLayout chartViewContainer,
            @NonNull ChartTabLayout chatsTab, @NonNull ConstraintLayout containerChart,
            @NonNull ConstraintLayout containerTab, @NonNull View dividerView,
            @NonNull Group klineMiniGroup, @NonNull MinTabText klineMiniTv,
            @NonNull ImageView klineSetTv, @NonNull StateLayout stateLayout,
            @NonNull ViewStub stubTech, @NonNull SeltaLixView seltaLixView) {
        this.rootView = rootView;
        this.chartViewContainer = chartViewContainer;
        this.chatsTab = chatsTab;
        this.containerChart = containerChart;
        this.containerTab = containerTab;
        this.dividerView = dividerView;
        this.klineMiniGroup = klineMiniGroup;
        this.klineMiniTv = klineMiniTv;
        this.klineSetTv = klineSetTv;
        this.stateLayout = stateLayout;
        this.stubTech = stubTech;
        this.seltaLixView = seltaLixView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPortChartsCryptosBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required: the layout's views are attached straight into it and it then
        // serves as the binding root, so a null parent is rejected up front with a
        // NullPointerException carrying the text "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so no separate addView
        // is needed here.
        inflater.inflate(R.layout.layout_port_charts_cryptos, parent);
        // Binding against parent works because, when a parent is given, the views now live under
        // it and all lookups search below it.
        return bind(parent);
    }

    @NonNull
    public static LayoutPortChartsCryptosBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path after it while
        // id still holds the id just searched for; for example, if chart_view_container and
        // chats_tab are found but container_chart is not, the exception names container_chart and
        // the later lookups never run.
        missingId: {
            id = R.id.chart_view_container;
            // findChildViewById searches only the views below rootView, so every id must belong to
            // a descendant; the result is cast to the declared type on assignment, so a view of
            // another class fails with ClassCastException.
            FrameLayout chartViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartViewContainer == null) {
                break missingId;
            }

            id = R.id.chats_tab;
            ChartTabLayout chatsTab = ViewBindings.findChildViewById(rootView, id);
            if (chatsTab == null) {
                break missingId;
            }

            id = R.id.container_chart;
            ConstraintLayout containerChart = ViewBindings.findChildViewById(rootView, id);
            if (containerChart == null) {
                break missingId;
            }

            id = R.id.container_tab;
            ConstraintLayout containerTab = ViewBindings.findChildViewById(rootView, id);
            if (containerTab == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.kline_mini_group;
            Group klineMiniGroup = ViewBindings.findChildViewById(rootView, id);
            if (klineMiniGroup == null) {
                break missingId;
            }

            id = R.id.kline_mini_tv;
            MinTabText klineMiniTv = ViewBindings.findChildViewById(rootView, id);
            if (klineMiniTv == null) {
                break missingId;
            }

            id = R.id.kline_set_tv;
            ImageView klineSetTv = ViewBindings.findChildViewById(rootView, id);
            if (klineSetTv == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.stub_tech;
            ViewStub stubTech = ViewBindings.findChildViewById(rootView, id);
            if (stubTech == null) {
                break missingId;
            }

            id = R.id.time_sharing_view;
            SeltaLixView seltaLixView = ViewBindings.findChildViewById(rootView, id);
            if (seltaLixView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new LayoutPortChartsCryptosBinding(rootView, chartViewContainer, chatsTab,
                    containerChart, containerTab, dividerView, klineMiniGroup, klineMiniTv,
                    klineSetTv, stateLayout, stubTech, seltaLixView);
        }
        // getResourceName turns the integer id into its package:type/entry name so the message
        // identifies the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
