/*
 * Gives typed access to the eighteen child views of one news row built from the item_news layout.
 * Either inflate overload builds the view tree and calls bind. bind looks up each child by ID in
 * alphabetical order of ID name, and throws with the name of the first one missing. When all are
 * present, it passes them positionally to the private constructor, whose fields callers then use
 * directly. getRoot returns the LinearLayout root given to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Every field is final and set once in the private constructor, so a binding refers to exactly one
 * inflated row. To get a binding for a different row, call bind or inflate again.
 */
public final class ItemNewsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llNewsRefresh;
    @NonNull
    public final TextView newsAlgorithmTv;
    @NonNull
    public final ImageView newsBigIv;
    @NonNull
    public final LinearLayout newsCloseView;
    @NonNull
    public final TextView newsLabelTv;
    /**
     * newsLineView is kept as a plain View, so bind does no cast for it. Any view class with the
     * news_line_view ID is accepted.
     */
    @NonNull
    public final View newsLineView;
    /**
     * newsMid1Iv, newsMid2Iv and newsMid3Iv are each found by their own ID, news_mid_1_iv through
     * news_mid_3_iv, and all three are required. A layout without any one of them makes bind
     * throw.
     */
    @NonNull
    public final ImageView newsMid1Iv;
    @NonNull
    public final ImageView newsMid2Iv;
    @NonNull
    public final ImageView newsMid3Iv;
    @NonNull
    public final LinearLayout newsMidLl;
    @NonNull
    public final ImageView newsSmallIv;
    @NonNull
    public final TextView newsSourceTv;
    @NonNull
    public final TextView newsTimesTv;
    @NonNull
    public final TextView newsTitleTv;
    @NonNull
    public final TextView stockChgTv;
    @NonNull
    public final LinearLayout stockInfoLl;
    @NonNull
    public final TextView stockNameTv;
    /**
     * This is the row root passed to bind rather than a child found by ID, and it is what getRoot
     * returns.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvRefresh;

    /**
     * Eighteen children arrive by position after the root: four LinearLayouts, eight TextViews,
     * five ImageViews and one View. bind's call must keep this exact order. Swapping two arguments
     * of the same type compiles but ties fields to the wrong views.
     */
    private ItemNewsBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull View view, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView5, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull LinearLayout linearLayout4, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootLayout = rootLayout;
        this.llNewsRefresh = linearLayout;
        this.newsAlgorithmTv = textView;
        this.newsBigIv = imageView;
        this.newsCloseView = linearLayout2;
        this.newsLabelTv = textView2;
        this.newsLineView = view;
        this.newsMid1Iv = imageView2;
        this.newsMid2Iv = imageView3;
        this.newsMid3Iv = imageView4;
        this.newsMidLl = linearLayout3;
        this.newsSmallIv = imageView5;
        this.newsSourceTv = textView3;
        this.newsTimesTv = textView4;
        this.newsTitleTv = textView5;
        this.stockChgTv = textView6;
        this.stockInfoLl = linearLayout4;
        this.stockNameTv = textView7;
        this.tvRefresh = textView8;
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View rootView) {
        // i always holds the ID being checked. For example, if news_mid_1_iv is found but
        // news_mid_2_iv is absent, i was last set to news_mid_2_iv, and the exception names that
        // view.
        int i = R.id.ll_news_refresh;
        // Each lookup is made under rootView by ID, and the result is cast to the field's type.
        // Because the checks run alphabetically, when several views are missing only the first one
        // alphabetically is reported. A view with the right ID but another class throws
        // ClassCastException instead.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_news_refresh);
        if (linearLayout != null) {
            i = R.id.news_algorithm_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_algorithm_tv);
            if (textView != null) {
                i = R.id.news_big_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.news_big_iv);
                if (imageView != null) {
                    i = R.id.news_close_view;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.news_close_view);
                    if (linearLayout2 != null) {
                        i = R.id.news_label_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_label_tv);
                        if (textView2 != null) {
                            i = R.id.news_line_view;
                            // No cast is made here because the field is typed View.
                            View view = ViewBindings.findChildViewById(rootView, R.id.news_line_view);
                            if (view != null) {
                                i = R.id.news_mid_1_iv;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.news_mid_1_iv);
                                if (imageView2 != null) {
                                    i = R.id.news_mid_2_iv;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.news_mid_2_iv);
                                    if (imageView3 != null) {
                                        i = R.id.news_mid_3_iv;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.news_mid_3_iv);
                                        if (imageView4 != null) {
                                            i = R.id.news_mid_ll;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.news_mid_ll);
                                            if (linearLayout3 != null) {
                                                i = R.id.news_small_iv;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.news_small_iv);
                                                if (imageView5 != null) {
                                                    i = R.id.news_source_tv;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_source_tv);
                                                    if (textView3 != null) {
                                                        i = R.id.news_times_tv;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_times_tv);
                                                        if (textView4 != null) {
                                                            i = R.id.news_title_tv;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_title_tv);
                                                            if (textView5 != null) {
                                                                i = R.id.stock_chg_tv;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_chg_tv);
                                                                if (textView6 != null) {
                                                                    i = R.id.stock_info_ll;
                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stock_info_ll);
                                                                    if (linearLayout4 != null) {
                                                                        i = R.id.stock_name_tv;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_name_tv);
                                                                        if (textView7 != null) {
                                                                            i = R.id.tv_refresh;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_refresh);
                                                                            if (textView8 != null) {
                                                                                // Reached only when all eighteen lookups return
                                                                                // non-null. Casting rootView throws
                                                                                // ClassCastException if the row root is not a
                                                                                // LinearLayout.
                                                                                return new ItemNewsBinding((LinearLayout) rootView, linearLayout, textView, imageView, linearLayout2, textView2, view, imageView2, imageView3, imageView4, linearLayout3, imageView5, textView3, textView4, textView5, textView6, linearLayout4, textView7, textView8);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName turns the ID in i into its full
        // resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced off so that inflate returns the row's own root, which is what bind
        // must receive. parent still supplies layout parameters when it is given.
        View root = inflater.inflate(R.layout.item_news, parent, false);
        // parent is @Nullable, but passing attachToParent as true with a null parent reaches
        // addView on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
