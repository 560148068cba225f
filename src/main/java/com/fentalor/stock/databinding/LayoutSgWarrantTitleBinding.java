/*
 * Binds the children of the layout_sg_warrant_title layout to typed final fields, so callers can
 * reach each child without doing their own id lookups. The inflate overloads create the view tree
 * and hand its root to bind. bind finds each required child by id in a fixed order, casts it to
 * its declared class and passes all of them to the private constructor. Because bind is the only
 * path that builds an instance, a finished binding holds every child non-null. If a child is
 * missing, bind instead throws a NullPointerException that names the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;

public final class LayoutSgWarrantTitleBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and returned through getRoot. bind casts the view it
     * receives to LinearLayout only after every child lookup has succeeded, so a root of another
     * class fails with ClassCastException at that point.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.amount_tv. Like most public view fields here, its name drops the _tv suffix
     * of the id it is looked up by.
     */
    @NonNull
    public final AppCompatTextView amount;

    @NonNull
    public final AppCompatTextView askVolume;

    @NonNull
    public final AppCompatTextView bidVolume;

    @NonNull
    public final AppCompatTextView change;

    @NonNull
    public final AppCompatTextView conversionRatio;

    @NonNull
    public final AppCompatTextView delta;

    @NonNull
    public final AppCompatTextView effectiveLeverage;

    @NonNull
    public final AppCompatTextView exercisePrice;

    @NonNull
    public final AppCompatTextView expiryDate;

    /**
     * Bound from R.id.hvs_title_scrollview as LinkHorizontalScrollView. The layout must declare
     * that class, or a subclass, at this id, or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final LinkHorizontalScrollView hvsTitleScrollview;

    @NonNull
    public final AppCompatTextView impliedVolatility;

    @NonNull
    public final AppCompatTextView leverageRatio;

    @NonNull
    public final AppCompatTextView moneyness;

    /**
     * Typed as plain TextView, unlike the AppCompatTextView children around it. Only TextView
     * methods are reachable through this field without a further cast.
     */
    @NonNull
    public final TextView name;

    @NonNull
    public final AppCompatTextView now;

    @NonNull
    public final AppCompatTextView premium;

    @NonNull
    public final AppCompatTextView roc;

    /**
     * Bound from R.id.status, the one text child here whose id has no _tv suffix.
     */
    @NonNull
    public final AppCompatTextView status;

    /**
     * Bound from R.id.title_container as LandTitleContainer. The same cast rule applies as for
     * hvsTitleScrollview.
     */
    @NonNull
    public final LandTitleContainer titleContainer;

    @NonNull
    public final AppCompatTextView volume;

    /**
     * Private, so instances come only from bind, which null-checks every argument first. The
     * constructor stores the references without checking them again.
     */
    private LayoutSgWarrantTitleBinding(
        @NonNull LinearLayout rootView,
        @NonNull AppCompatTextView amount,
        @NonNull AppCompatTextView askVolume,
        @NonNull AppCompatTextView bidVolume,
        @NonNull AppCompatTextView change,
        @NonNull AppCompatTextView conversionRatio,
        @NonNull AppCompatTextView delta,
        @NonNull AppCompatTextView effectiveLeverage,
        @NonNull AppCompatTextView exercisePrice,
        @NonNull AppCompatTextView expiryDate,
        @NonNull LinkHorizontalScrollView hvsTitleScrollview,
        @NonNull AppCompatTextView impliedVolatility,
        @NonNull AppCompatTextView leverageRatio,
        @NonNull AppCompatTextView moneyness,
        @NonNull TextView name,
        @NonNull AppCompatTextView now,
        @NonNull AppCompatTextView premium,
        @NonNull AppCompatTextView roc,
        @NonNull AppCompatTextView status,
        @NonNull LandTitleContainer titleContainer,
        @NonNull AppCompatTextView volume
    ) {
        this.rootView = rootView;
        this.amount = amount;
        this.askVolume = askVolume;
        this.bidVolume = bidVolume;
        this.change = change;
        this.conversionRatio = conversionRatio;
        this.delta = delta;
        this.effectiveLeverage = effectiveLeverage;
        this.exercisePrice = exercisePrice;
        this.expiryDate = expiryDate;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.impliedVolatility = impliedVolatility;
        this.leverageRatio = leverageRatio;
        this.moneyness = moneyness;
        this.name = name;
        this.now = now;
        this.premium = premium;
        this.roc = roc;
        this.status = status;
        this.titleContainer = titleContainer;
        this.volume = volume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the very LinearLayout that bind received, which is the view every field was
        // found under.
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the XML layout_* attributes of the root get no
     * parent to build layout params from. The caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static LayoutSgWarrantTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Always inflates with attachToRoot false. When viewGroup is given, it only supplies layout
     * params for the root, and the root is added separately below.
     */
    @NonNull
    public static LayoutSgWarrantTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_sg_warrant_title, viewGroup, false);
        // Passing attachToParent as true with a null viewGroup reaches addView on null and throws
        // NullPointerException, so callers passing true must also pass a parent.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the optional add, so if a required child is missing, the exception is
        // thrown while the root is already inside viewGroup.
        return bind(root);
    }

    /**
     * Looks up 20 children through nested ifs. Each level runs only if the previous lookup
     * returned non-null, so the first missing id stops the search and control falls through to the
     * throw at the end.
     */
    @NonNull
    public static LayoutSgWarrantTitleBinding bind(@NonNull View view) {
        // missingId always holds the id of the lookup about to run, so when that lookup returns
        // null, the value left here is the one reported. For example, if amount_tv is found but
        // ask_volume_tv is not, missingId was set to R.id.ask_volume_tv just before the failing
        // search, and the message names that id.
        int missingId = R.id.amount_tv;
        // ViewBindings.findChildViewById searches the descendants of view, not view itself, and
        // returns null when none has the id. The cast throws ClassCastException if the view found
        // at that id is of another class.
        AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.amount_tv);
        if (amount != null) {
            missingId = R.id.ask_volume_tv;
            AppCompatTextView askVolume = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ask_volume_tv);
            if (askVolume != null) {
                missingId = R.id.bid_volume_tv;
                AppCompatTextView bidVolume = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.bid_volume_tv);
                if (bidVolume != null) {
                    missingId = R.id.change_tv;
                    AppCompatTextView change = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.change_tv);
                    if (change != null) {
                        missingId = R.id.conversion_ratio_tv;
                        AppCompatTextView conversionRatio = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.conversion_ratio_tv);
                        if (conversionRatio != null) {
                            missingId = R.id.delta_tv;
                            AppCompatTextView delta = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.delta_tv);
                            if (delta != null) {
                                missingId = R.id.effective_leverage_tv;
                                AppCompatTextView effectiveLeverage = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.effective_leverage_tv);
                                if (effectiveLeverage != null) {
                                    missingId = R.id.exercise_price_tv;
                                    AppCompatTextView exercisePrice = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.exercise_price_tv);
                                    if (exercisePrice != null) {
                                        missingId = R.id.expiry_date_tv;
                                        AppCompatTextView expiryDate = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.expiry_date_tv);
                                        if (expiryDate != null) {
                                            missingId = R.id.hvs_title_scrollview;
                                            // A null here skips every later lookup, so ids after
                                            // hvs_title_scrollview are never checked in that case.
                                            LinkHorizontalScrollView hvsTitleScrollview = (LinkHorizontalScrollView) ViewBindings.findChildViewById(view, R.id.hvs_title_scrollview);
                                            if (hvsTitleScrollview != null) {
                                                missingId = R.id.implied_volatility_tv;
                                                AppCompatTextView impliedVolatility = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.implied_volatility_tv);
                                                if (impliedVolatility != null) {
                                                    missingId = R.id.leverage_ratio_tv;
                                                    AppCompatTextView leverageRatio = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.leverage_ratio_tv);
                                                    if (leverageRatio != null) {
                                                        missingId = R.id.moneyness_tv;
                                                        AppCompatTextView moneyness = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.moneyness_tv);
                                                        if (moneyness != null) {
                                                            missingId = R.id.name_tv;
                                                            // Cast to TextView only, matching the field's type,
                                                            // so any TextView subclass at name_tv passes.
                                                            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                                                            if (name != null) {
                                                                missingId = R.id.now_tv;
                                                                AppCompatTextView now = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.now_tv);
                                                                if (now != null) {
                                                                    missingId = R.id.premium_tv;
                                                                    AppCompatTextView premium = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.premium_tv);
                                                                    if (premium != null) {
                                                                        missingId = R.id.roc_tv;
                                                                        AppCompatTextView roc = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.roc_tv);
                                                                        if (roc != null) {
                                                                            missingId = R.id.status;
                                                                            // The id used in this lookup and the missingId
                                                                            // assignment above must stay equal, or a failure
                                                                            // here would be reported under the wrong name.
                                                                            AppCompatTextView status = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.status);
                                                                            if (status != null) {
                                                                                missingId = R.id.title_container;
                                                                                LandTitleContainer titleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, R.id.title_container);
                                                                                if (titleContainer != null) {
                                                                                    missingId = R.id.volume_tv;
                                                                                    AppCompatTextView volume = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.volume_tv);
                                                                                    if (volume != null) {
                                                                                        // Reached only when all 20 lookups succeeded. The
                                                                                        // root is cast to LinearLayout here, after the child
                                                                                        // checks, so a wrong root class surfaces as
                                                                                        // ClassCastException rather than as the missing-view
                                                                                        // message.
                                                                                        return new LayoutSgWarrantTitleBinding(
                                                                                            (LinearLayout) view,
                                                                                            amount,
                                                                                            askVolume,
                                                                                            bidVolume,
                                                                                            change,
                                                                                            conversionRatio,
                                                                                            delta,
                                                                                            effectiveLeverage,
                                                                                            exercisePrice,
                                                                                            expiryDate,
                                                                                            hvsTitleScrollview,
                                                                                            impliedVolatility,
                                                                                            leverageRatio,
                                                                                            moneyness,
                                                                                            name,
                                                                                            now,
                                                                                            premium,
                                                                                            roc,
                                                                                            status,
                                                                                            titleContainer,
                                                                                            volume
                                                                                        );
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
        // Reached only when a lookup returned null. getResourceName turns the numeric missingId
        // into the resource's full name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        // The failure is reported as NullPointerException, so callers that want to catch a
        // missing-view failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
