/*
 * Holds typed references to the 22 child views of the item_live_hot layout under a LinearLayout
 * root, so callers can reach them without repeated findViewById calls. The two inflate overloads
 * build the view tree from R.layout.item_live_hot and hand it to bind, which is also the entry
 * point for a view that is already inflated. bind resolves every child by id in a fixed order and
 * builds the binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

/**
 * Most children come in pairs that share a view type, one field with a plain name and one with a
 * trailing 2 (posterIv and posterIv2, tag1Tv and tag1Tv2), plus liveItemLayout1 and
 * liveItemLayout2. liveDivider, liveTitleLayout, nextIv and newsTitleTv have no partner.
 */
public final class ItemLiveHotBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is
     * the same object bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView anchorIv;
    @NonNull
    public final ImageView anchorIv2;
    @NonNull
    public final View liveDivider;
    @NonNull
    public final ConstraintLayout liveItemLayout1;
    @NonNull
    public final ConstraintLayout liveItemLayout2;
    @NonNull
    public final RelativeLayout liveTitleLayout;
    @NonNull
    public final TextView liveTitleTv;
    @NonNull
    public final TextView liveTitleTv2;
    @NonNull
    public final ImageView nextIv;
    @NonNull
    public final TextView newsTitleTv;
    @NonNull
    public final TextView nicknameTv;
    @NonNull
    public final TextView nicknameTv2;
    @NonNull
    public final LinearLayout playingLayout;
    @NonNull
    public final LinearLayout playingLayout2;
    @NonNull
    public final LottieAnimationView playingLottie;
    @NonNull
    public final LottieAnimationView playingLottie2;
    @NonNull
    public final ImageView posterIv;
    @NonNull
    public final ImageView posterIv2;
    @NonNull
    public final TextView tag1Tv;
    @NonNull
    public final TextView tag1Tv2;
    @NonNull
    public final TextView tag2Tv;
    @NonNull
    public final TextView tag2Tv2;

    private ItemLiveHotBinding(@NonNull LinearLayout rootView, @NonNull ImageView anchorIv2, @NonNull ImageView anchorIv22, @NonNull View liveDivider2, @NonNull ConstraintLayout liveItemLayout12, @NonNull ConstraintLayout liveItemLayout22, @NonNull RelativeLayout liveTitleLayout2, @NonNull TextView liveTitleTv2, @NonNull TextView liveTitleTv22, @NonNull ImageView nextIv2, @NonNull TextView newsTitleTv2, @NonNull TextView nicknameTv2, @NonNull TextView nicknameTv22, @NonNull LinearLayout playingLayout2, @NonNull LinearLayout playingLayout22, @NonNull LottieAnimationView playingLottie2, @NonNull LottieAnimationView playingLottie22, @NonNull ImageView posterIv2, @NonNull ImageView posterIv22, @NonNull TextView tag1Tv2, @NonNull TextView tag1Tv22, @NonNull TextView tag2Tv2, @NonNull TextView tag2Tv22) {
        this.rootLayout = rootView;
        // Each field takes the parameter at its own position, so swapping two ImageView arguments
        // in bind would still compile but wire the wrong views.
        this.anchorIv = anchorIv2;
        this.anchorIv2 = anchorIv22;
        this.liveDivider = liveDivider2;
        this.liveItemLayout1 = liveItemLayout12;
        this.liveItemLayout2 = liveItemLayout22;
        this.liveTitleLayout = liveTitleLayout2;
        this.liveTitleTv = liveTitleTv2;
        this.liveTitleTv2 = liveTitleTv22;
        this.nextIv = nextIv2;
        this.newsTitleTv = newsTitleTv2;
        this.nicknameTv = nicknameTv2;
        this.nicknameTv2 = nicknameTv22;
        this.playingLayout = playingLayout2;
        this.playingLayout2 = playingLayout22;
        this.playingLottie = playingLottie2;
        this.playingLottie2 = playingLottie22;
        this.posterIv = posterIv2;
        this.posterIv2 = posterIv22;
        this.tag1Tv = tag1Tv2;
        this.tag1Tv2 = tag1Tv22;
        this.tag2Tv = tag2Tv2;
        this.tag2Tv2 = tag2Tv22;
    }

    /**
     * Returns the LinearLayout that bind was given, typed narrower than the View the interface
     * declares, so callers can use LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * With no parent, the inflater ignores the root's layout_ attributes and attaches the root
     * nowhere, so the caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static ItemLiveHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws a NullPointerException before any binding is built.
     */
    @NonNull
    public static ItemLiveHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, and bind searches the item's tree. parent, when given, still supplies layout
        // params for the root.
        View root = inflater.inflate(R.layout.item_live_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path runs whether or not the root was attached, so the lookups see the
        // freshly inflated tree either way.
        return bind(root);
    }

    /**
     * Lookups run one after another, each nested inside the previous success, and the first null
     * ends the chain. The cast of rootView to LinearLayout happens only after all 22 views are
     * found, so a wrong root type with every id present fails with ClassCastException, not the
     * missing-view error.
     */
    @NonNull
    public static ItemLiveHotBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up at that moment, so the throw at the end reports
        // exactly the view that failed. Example: if anchor_iv and anchor_iv2 resolve but
        // live_divider does not, id is R.id.live_divider when control falls out of the nest.
        int id = R.id.anchor_iv;
        // A null result means no view with this id was found under rootView; a view that exists
        // but is not an ImageView fails the cast with ClassCastException instead.
        ImageView anchorIv22 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.anchor_iv);
        if (anchorIv22 != null) {
            id = R.id.anchor_iv2;
            ImageView anchorIv222 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.anchor_iv2);
            if (anchorIv222 != null) {
                id = R.id.live_divider;
                // Kept as a plain View with no cast, so any view class carrying the live_divider
                // id is accepted.
                View liveDivider2 = ViewBindings.findChildViewById(rootView, R.id.live_divider);
                if (liveDivider2 != null) {
                    id = R.id.live_item_layout_1;
                    // Both views must be androidx ConstraintLayout instances; a view of another
                    // class under these ids fails the cast.
                    ConstraintLayout liveItemLayout12 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.live_item_layout_1);
                    if (liveItemLayout12 != null) {
                        id = R.id.live_item_layout_2;
                        ConstraintLayout liveItemLayout22 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.live_item_layout_2);
                        if (liveItemLayout22 != null) {
                            id = R.id.live_title_layout;
                            RelativeLayout liveTitleLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.live_title_layout);
                            if (liveTitleLayout2 != null) {
                                id = R.id.live_title_tv;
                                TextView liveTitleTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.live_title_tv);
                                if (liveTitleTv2 != null) {
                                    id = R.id.live_title_tv2;
                                    TextView liveTitleTv22 = (TextView) ViewBindings.findChildViewById(rootView, R.id.live_title_tv2);
                                    if (liveTitleTv22 != null) {
                                        id = R.id.mNextIv;
                                        // The field is nextIv but the id is mNextIv, so a rename
                                        // on either side must keep this lookup matching the
                                        // layout.
                                        ImageView nextIv2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mNextIv);
                                        if (nextIv2 != null) {
                                            id = R.id.news_title_tv;
                                            TextView newsTitleTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.news_title_tv);
                                            if (newsTitleTv2 != null) {
                                                id = R.id.nickname_tv;
                                                TextView nicknameTv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname_tv);
                                                if (nicknameTv2 != null) {
                                                    id = R.id.nickname_tv2;
                                                    TextView nicknameTv22 = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickname_tv2);
                                                    if (nicknameTv22 != null) {
                                                        id = R.id.playing_layout;
                                                        LinearLayout playingLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.playing_layout);
                                                        if (playingLayout2 != null) {
                                                            id = R.id.playing_layout2;
                                                            LinearLayout playingLayout22 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.playing_layout2);
                                                            if (playingLayout22 != null) {
                                                                id = R.id.playing_lottie;
                                                                // The view under playing_lottie must be a
                                                                // LottieAnimationView from the Lottie library, or
                                                                // the cast throws.
                                                                LottieAnimationView playingLottie2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.playing_lottie);
                                                                if (playingLottie2 != null) {
                                                                    id = R.id.playing_lottie2;
                                                                    LottieAnimationView playingLottie22 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.playing_lottie2);
                                                                    if (playingLottie22 != null) {
                                                                        id = R.id.poster_iv;
                                                                        ImageView posterIv2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.poster_iv);
                                                                        if (posterIv2 != null) {
                                                                            id = R.id.poster_iv2;
                                                                            ImageView posterIv22 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.poster_iv2);
                                                                            if (posterIv22 != null) {
                                                                                id = R.id.tag1_tv;
                                                                                TextView tag1Tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag1_tv);
                                                                                if (tag1Tv2 != null) {
                                                                                    id = R.id.tag1_tv2;
                                                                                    TextView tag1Tv22 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag1_tv2);
                                                                                    if (tag1Tv22 != null) {
                                                                                        id = R.id.tag2_tv;
                                                                                        TextView tag2Tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag2_tv);
                                                                                        if (tag2Tv2 != null) {
                                                                                            id = R.id.tag2_tv2;
                                                                                            TextView tag2Tv22 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag2_tv2);
                                                                                            if (tag2Tv22 != null) {
                                                                                                // Reached only when all 22 lookups succeed; the
                                                                                                // arguments follow the constructor's parameter
                                                                                                // order, with each plain name before its 2 partner.
                                                                                                return new ItemLiveHotBinding((LinearLayout) rootView, anchorIv22, anchorIv222, liveDivider2, liveItemLayout12, liveItemLayout22, liveTitleLayout2, liveTitleTv2, liveTitleTv22, nextIv2, newsTitleTv2, nicknameTv2, nicknameTv22, playingLayout2, playingLayout22, playingLottie2, playingLottie22, posterIv2, posterIv22, tag1Tv2, tag1Tv22, tag2Tv2, tag2Tv22);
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
                    }
                }
            }
        }
        // Runs whenever any lookup in the nest returned null. getResourceName turns the int id
        // into a readable name of the form package:type/entry, so the message ends with something
        // like id/poster_iv2 instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
