/*
 * Holds the views of a search list screen: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a StateLayout and a ViewStub for tabs. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves all four children by id in order and throws with
 * the name of the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SearchListFragmentBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final StateLayout stateLayout;

    /**
     * Refers to the stub itself. A ViewStub removes itself from the hierarchy when it is inflated,
     * so bind only finds it on a root whose stub has not yet been inflated.
     */
    public final ViewStub viewStubTab;

    private SearchListFragmentBinding(final LinearLayout rootView,
                                      final RecyclerView recyclerView, final SmartRefreshLayout refreshLayout,
                                      final StateLayout stateLayout, final ViewStub viewStubTab) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.viewStubTab = viewStubTab;
    }

    public static SearchListFragmentBinding bind(final View rootView) {
        // Set to each id just before its lookup, so the throw after the block reports the view
        // that was not found.
        int id;
        missingId:
        {
            // Order is recycler_view, refresh_layout, state_layout, view_stub_tab. For example,
            // with the first two present and state_layout absent, id stays R.id.state_layout and
            // that name is reported.
            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.refresh_layout;
                final SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                if (refreshLayout != null) {
                    id = R.id.state_layout;
                    final StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                    if (stateLayout != null) {
                        id = R.id.view_stub_tab;
                        final ViewStub viewStubTab = ViewBindings.findChildViewById(rootView, id);
                        if (viewStubTab != null) {
                            // The root is cast to LinearLayout only after all four lookups
                            // succeed. A root of another type throws a ClassCastException only
                            // then.
                            return new SearchListFragmentBinding((LinearLayout) rootView, recyclerView,
                                    refreshLayout, stateLayout, viewStubTab);
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName converts the failing numeric id into readable package:type/entry form.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SearchListFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchListFragmentBinding inflate(final LayoutInflater inflater,
                                                    final ViewGroup parent, final boolean attachToParent) {
        // Inflated detached so the parent shapes only the layout params. Passing attachToParent
        // true with a null parent fails at addView.
        final View root = inflater.inflate(R.layout.search_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
