/*
 * Holds the views of a search strategy item: a like icon plus name and description texts under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the three children by id and throws at the first one that cannot be found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchItemStrategyBinding implements ViewBinding {
    public final TextView descText;

    public final ImageView likeIcon;

    public final TextView nameText;

    private final ConstraintLayout rootLayout;

    private SearchItemStrategyBinding(final ConstraintLayout rootView, final ImageView likeIcon,
                                      final TextView descText, final TextView nameText) {
        this.rootLayout = rootView;
        this.likeIcon = likeIcon;
        this.descText = descText;
        this.nameText = nameText;
    }

    public static SearchItemStrategyBinding bind(final View rootView) {
        // Tracks the id being looked up, so a failed lookup can be reported by name after the
        // block.
        int id;
        missingId:
        {
            // Order is iv_like, tv_strategy_desc, tv_strategy_name. If iv_like exists but
            // tv_strategy_desc does not, id remains R.id.tv_strategy_desc and the message names
            // it.
            id = R.id.iv_like;
            final ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon != null) {
                id = R.id.tv_strategy_desc;
                final TextView descText = ViewBindings.findChildViewById(rootView, id);
                if (descText != null) {
                    id = R.id.tv_strategy_name;
                    final TextView nameText = ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        // The cast happens only once all three children are found, so a root of
                        // the wrong type surfaces as a ClassCastException only then.
                        return new SearchItemStrategyBinding((ConstraintLayout) rootView, likeIcon, descText,
                                nameText);
                    }
                }
            }
            break missingId;
        }
        // Turns the leftover id into a package:type/entry resource name for the message.
        final String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }

    public static SearchItemStrategyBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchItemStrategyBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                                    final boolean attachToParent) {
        // Inflated detached so the parent only shapes the layout params. attachToParent true with
        // a null parent fails at addView.
        final View root = inflater.inflate(R.layout.search_item_strategy, parent, false);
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
