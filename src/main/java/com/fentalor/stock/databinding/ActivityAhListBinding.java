/*
 * Gives typed access to the children of the activity_ah_list layout: a list, a pull-to-refresh
 * container, a state view, a title bar and a premium text view. Both inflate methods build the
 * view tree from that layout and then pass its root to bind, which is also the entry point for a
 * root inflated elsewhere. bind looks the children up one after another and stops at the first one
 * that is absent, throwing an exception that carries that id's resource name. When all are found,
 * the private constructor stores them in final fields next to the root, which getRoot returns.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAhListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvPremiumHs;

    private ActivityAhListBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView2, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar2, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
        this.stateView = stateLayout;
        this.titleBar = titleBar2;
        this.tvPremiumHs = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAhListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A short form for the case with no parent: nothing is attached and the root gets no
        // parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAhListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, is used only to build fitting layout params; the view is added
        // to it below only when z is true, and z true with a null parent throws on addView.
        View inflate = layoutInflater.inflate(R.layout.activity_ah_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityAhListBinding bind(@NonNull View view) {
        // Each lookup keeps its id in a local so that, on failure, the right id can be copied into
        // i for the exception message.
        int i = R.id.recycler_view;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView2 != null) {
            int i2 = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i2);
            if (smartRefreshLayout != null) {
                int i3 = R.id.state_view;
                StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, i3);
                if (stateLayout != null) {
                    int i4 = R.id.tb_title;
                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i4);
                    if (titleBar != null) {
                        int i5 = R.id.tv_premium_hs;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i5);
                        if (textView != null) {
                            // Reached only when all five lookups succeed; the cast requires the
                            // inflated root to be a LinearLayout.
                            return new ActivityAhListBinding((LinearLayout) view, recyclerView2, smartRefreshLayout, stateLayout, titleBar, textView);
                        }
                        // Sets i to the id of the text view that was not found, so that with
                        // tv_premium_hs absent the message ends with that resource name.
                        i = i5;
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Reached only when some required child is missing; i then holds the id of the first
        // lookup that returned null, since every later lookup is skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
