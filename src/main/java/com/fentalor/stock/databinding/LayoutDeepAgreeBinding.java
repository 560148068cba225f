/*
 * Binds a depth panel's views to fields: a settings button view, a DepthChartView, a
 * FixItemLayout, a StateLayout and two text views. The only inflate overload needs a parent and
 * inflates the layout straight into it, then runs bind on that parent. The held root is therefore
 * the parent ViewGroup that was passed in, not a view created by the layout. bind checks six child
 * IDs in order and throws, naming the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.deep.DepthChartView;
import com.fentalor.stock.views.fixItemLayout.FixItemLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutDeepAgreeBinding implements ViewBinding {

    @NonNull
    public final View btnDeepSet;

    @NonNull
    public final DepthChartView chartView;

    @NonNull
    public final FixItemLayout fixItemLayout;

    @NonNull
    public final TextView tvDeepGear;

    @NonNull
    public final TextView tvDeepTitle;

    /**
     * Typed as View because it is whatever bind received, which through inflate is the parent.
     * getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StateLayout stateLayout;

    private LayoutDeepAgreeBinding(@NonNull View view, @NonNull View view2, @NonNull DepthChartView depthChartView, @NonNull FixItemLayout fixItemLayout, @NonNull StateLayout stateLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.btnDeepSet = view2;
        this.chartView = depthChartView;
        this.fixItemLayout = fixItemLayout;
        this.stateLayout = stateLayout;
        this.tvDeepGear = textView;
        this.tvDeepTitle = textView2;
    }

    @NonNull
    public static LayoutDeepAgreeBinding bind(@NonNull View view) {
        // Holds the ID currently being checked, so the exception can name the first missing view.
        int i = R.id.btn_deep_set;
        View btnDeepSet = ViewBindings.findChildViewById(view, R.id.btn_deep_set);
        if (btnDeepSet != null) {
            i = R.id.chart_view;
            // A view with this ID of another type makes the cast throw ClassCastException rather
            // than reach the missing-view error.
            DepthChartView depthChartView = (DepthChartView) ViewBindings.findChildViewById(view, R.id.chart_view);
            if (depthChartView != null) {
                i = R.id.fix_item_layout;
                FixItemLayout fixItemLayout = (FixItemLayout) ViewBindings.findChildViewById(view, R.id.fix_item_layout);
                if (fixItemLayout != null) {
                    i = R.id.state_layout;
                    StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, R.id.state_layout);
                    if (stateLayout != null) {
                        i = R.id.tv_deep_gear;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_deep_gear);
                        if (textView != null) {
                            i = R.id.tv_deep_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_deep_title);
                            if (textView2 != null) {
                                // The root is stored without a cast, so bind accepts any View. A
                                // view with no children finds nothing and fails at the first
                                // lookup, btn_deep_set.
                                return new LayoutDeepAgreeBinding(view, btnDeepSet, depthChartView, fixItemLayout, stateLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a null lookup; i names the failing ID, for example R.id.chart_view if
        // only the settings button was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutDeepAgreeBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is both the inflation target and the binding root, so a null is rejected here
        // with the message "parent".
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to viewGroup. Its return value is not
        // needed because bind searches the parent directly.
        layoutInflater.inflate(R.layout.layout_deep_agree, viewGroup);
        // bind searches all children of viewGroup, so its lookups cover the whole parent, not only
        // the views this call added.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
