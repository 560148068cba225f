/*
 * Holds the views of a search result screen: a LinearLayout root with a YxSlidingTabLayout and a
 * ViewPager. The inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * tab layout and then the pager, throwing with the name of the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class SearchResultFragmentBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    public final YxSlidingTabLayout tabLayout;

    public final ViewPager viewPager;

    private SearchResultFragmentBinding(final LinearLayout rootView,
                                        final YxSlidingTabLayout tabLayout, final ViewPager viewPager) {
        this.rootLayout = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static SearchResultFragmentBinding bind(final View rootView) {
        // Holds the id being looked up so the throw after the block can name a missing view.
        int id;
        missingId:
        {
            // tab_layout_search is looked up before view_page_search. If the tab layout is
            // missing, the pager is never looked up and the message names tab_layout_search.
            id = R.id.tab_layout_search;
            final YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.view_page_search;
                final ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // A root that is not a LinearLayout fails this cast with a ClassCastException
                    // once both children are found.
                    return new SearchResultFragmentBinding((LinearLayout) rootView, tabLayout, viewPager);
                }
            }
            break missingId;
        }
        // Turns the failing id into its resource name for the message.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SearchResultFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchResultFragmentBinding inflate(final LayoutInflater inflater,
                                                      final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. Attaching below requires a
        // non-null parent.
        final View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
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
