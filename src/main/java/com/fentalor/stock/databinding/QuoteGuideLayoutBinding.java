/*
 * Holds typed references to the quote_guide_layout views: a LinearLayout root and two TextViews
 * inside it. The guideLayout field is not searched for; bind reuses the root for it, so
 * guideLayout and getRoot return the same object. The inflate overloads build the view tree and
 * then delegate to bind.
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

public final class QuoteGuideLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout guideLayout;

    @NonNull
    public final TextView goToText;

    @NonNull
    public final TextView guideContentText;

    @NonNull
    private final LinearLayout rootLayout;

    private QuoteGuideLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout guideLayout, @NonNull TextView goToText, @NonNull TextView guideContentText) {
        this.rootLayout = rootLayout;
        this.guideLayout = guideLayout;
        this.goToText = goToText;
        this.guideContentText = guideContentText;
    }

    @NonNull
    public static QuoteGuideLayoutBinding bind(@NonNull View rootView) {
        // The cast comes first, before any lookup, so a root of another type fails with
        // ClassCastException rather than a missing-view error. ViewBindings.findChildViewById
        // searches only the root's descendants, which is why the root is taken directly.
        LinearLayout guideLayout = (LinearLayout) rootView;
        int viewId = R.id.tv_go_to;
        TextView goToTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (goToTextView != null) {
            viewId = R.id.tv_guide_content;
            TextView quoteContentTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (quoteContentTextView != null) {
                // The same root object is passed as both rootLayout and guideLayout.
                return new QuoteGuideLayoutBinding(guideLayout, guideLayout, goToTextView, quoteContentTextView);
            }
        }
        // Reached when either TextView is absent; viewId then holds tv_go_to or tv_guide_content,
        // whichever lookup failed first.
        String resourceId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @NonNull
    public static QuoteGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {

        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);

    }

    @NonNull
    public static QuoteGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isAddToParent) {
        // The view is inflated with attachToRoot false and attached below only on request, so
        // parent must be non-null whenever isAddToParent is true.
        View rootView = inflater.inflate(R.layout.quote_guide_layout, parent, false);
        if (isAddToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
