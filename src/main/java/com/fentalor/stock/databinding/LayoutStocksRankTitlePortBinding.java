/*
 * Binds the layout_stocks_rank_title_port layout, whose root is an HVScrollLayout, to four
 * required children. These are three SkinCompatTextView fields under name_tv, now_tv and roc_tv,
 * and a LandTitleContainer under title_container. inflate builds the tree and passes it to bind,
 * which checks the ids in that order and throws on the first one with no view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutStocksRankTitlePortBinding implements ViewBinding {
    @NonNull
    private final HVScrollLayout rootView;
    /**
     * Typed as SkinCompatTextView, unlike LayoutStocksRankTitleBinding, which casts the same ids
     * to TextView. The layout must declare that class or a subclass under each of these three ids,
     * or the cast in bind fails.
     */
    @NonNull
    public final SkinCompatTextView nameTv;
    @NonNull
    public final SkinCompatTextView nowTv;
    @NonNull
    public final SkinCompatTextView rocTv;
    @NonNull
    public final LandTitleContainer titleContainer;

    /**
     * Only bind calls this, once all four lookups have returned views.
     */
    private LayoutStocksRankTitlePortBinding(@NonNull HVScrollLayout rootView2, @NonNull SkinCompatTextView nameTv2, @NonNull SkinCompatTextView nowTv2, @NonNull SkinCompatTextView rocTv2, @NonNull LandTitleContainer titleContainer2) {
        this.rootView = rootView2;
        this.nameTv = nameTv2;
        this.nowTv = nowTv2;
        this.rocTv = rocTv2;
        this.titleContainer = titleContainer2;
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStocksRankTitlePortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false. Attaching happens through addView only when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static LayoutStocksRankTitlePortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_stocks_rank_title_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStocksRankTitlePortBinding bind(@NonNull View rootView2) {
        // id follows the current lookup. If name_tv and now_tv exist but roc_tv does not, the
        // exception names roc_tv.
        int id = R.id.name_tv;
        SkinCompatTextView nameTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.name_tv);
        if (nameTv2 != null) {
            id = R.id.now_tv;
            SkinCompatTextView nowTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.now_tv);
            if (nowTv2 != null) {
                id = R.id.roc_tv;
                SkinCompatTextView rocTv2 = (SkinCompatTextView) ViewBindings.findChildViewById(rootView2, R.id.roc_tv);
                if (rocTv2 != null) {
                    id = R.id.title_container;
                    LandTitleContainer titleContainer2 = (LandTitleContainer) ViewBindings.findChildViewById(rootView2, R.id.title_container);
                    if (titleContainer2 != null) {
                        // The root is cast to HVScrollLayout only after all four children are
                        // found.
                        return new LayoutStocksRankTitlePortBinding((HVScrollLayout) rootView2, nameTv2, nowTv2, rocTv2, titleContainer2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
