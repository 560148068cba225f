/*
 * Holds the views of a search title row: a RelativeLayout root with a title text and a next icon.
 * The inflate overloads inflate the layout and hand the root to bind, which looks up both children
 * and throws, naming the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchItemTitleBinding implements ViewBinding {
    public final ImageView nextIcon;

    private final RelativeLayout rootLayout;

    public final TextView titleText;

    private SearchItemTitleBinding(final RelativeLayout rootView, final ImageView nextIcon,
                                   final TextView titleText) {
        this.rootLayout = rootView;
        this.nextIcon = nextIcon;
        this.titleText = titleText;
    }

    public static SearchItemTitleBinding bind(final View rootView) {
        // Holds the id of the lookup underway, so a null result can be reported after the block.
        int id;
        missingId:
        {
            // iv_next is checked before tv_title. If iv_next is missing, tv_title is never looked
            // up and the message names iv_next.
            id = R.id.iv_next;
            final ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon != null) {
                id = R.id.tv_title;
                final TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // A root that is not a RelativeLayout fails this cast with a
                    // ClassCastException, but only after both children were found.
                    return new SearchItemTitleBinding((RelativeLayout) rootView, nextIcon, titleText);
                }
            }
            break missingId;
        }
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SearchItemTitleBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemTitleBinding inflate(final LayoutInflater inflater,
                                                 final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout params. With attachToParent
        // true, parent must not be null.
        final View root = inflater.inflate(R.layout.search_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
