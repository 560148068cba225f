/*
 * Holds the views of the search recommend item: a ConstraintLayout root with a title bar, a title,
 * a next icon and a RecyclerView. The inflate overloads inflate the layout and hand the root to
 * bind, which resolves the four children by id in order and throws at the first one that is
 * missing. The root also serves as contentLayout, so contentLayout and getRoot return the same
 * object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchItemRecommendBinding implements ViewBinding {
    /**
     * Not looked up by id. bind stores the root view itself here, so this is the same instance as
     * rootLayout.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView nextIcon;

    public final RecyclerView recyclerView;

    private final ConstraintLayout rootLayout;

    public final RelativeLayout titleBar;

    public final TextView titleText;

    private SearchItemRecommendBinding(final ConstraintLayout rootView,
                                       final ConstraintLayout contentLayout, final ImageView nextIcon, final RecyclerView recyclerView,
                                       final RelativeLayout titleBar, final TextView titleText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.nextIcon = nextIcon;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    public static SearchItemRecommendBinding bind(final View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
            // ClassCastException even when every child exists.
            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The lookups run as iv_next, recycler_view, rl_title_bar, tv_title. For example, with
            // the first two present and rl_title_bar absent, id stays R.id.rl_title_bar and that
            // is the name reported.
            id = R.id.iv_next;
            final ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon != null) {
                id = R.id.recycler_view;
                final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.rl_title_bar;
                    final RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        id = R.id.tv_title;
                        final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            return new SearchItemRecommendBinding((ConstraintLayout) rootView,
                                    contentLayout, nextIcon, recyclerView, titleBar, titleText);
                        }
                    }
                }
            }
            // Only reached after a failed lookup. Exiting the block leads straight to the throw.
            break missingId;
        }
        // Converts the id left in id into its resource name for the NullPointerException message.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SearchItemRecommendBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemRecommendBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                     final boolean attachToParent) {
        // Inflated without attaching so the parent can supply layout params. The root is added
        // below only on request, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.search_item_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
