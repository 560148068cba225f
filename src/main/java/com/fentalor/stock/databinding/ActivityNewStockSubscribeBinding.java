/*
 * Binds the new-stock-subscribe layout, whose root is a RelativeLayout, to typed views: a banner,
 * a mode radio group with public and international buttons, an international sub-view, a nested
 * binding for the public-mode section, tip and text views, a bottom layout and a title bar.
 * inflate builds the tree and forwards to bind, which can also be called on an existing tree. bind
 * resolves twelve children by id in a fixed order, hands the public-mode section to
 * PublicModeLayoutBinding, and constructs the instance only when all are present; otherwise it
 * throws with the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.UsInternationalSubView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.banner.CustomBanner;

public final class ActivityNewStockSubscribeBinding implements ViewBinding {
    @NonNull
    public final CustomBanner banner;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final UsInternationalSubView internationalModeView;
    @NonNull
    public final RadioButton internationalRadio;
    @NonNull
    public final RadioGroup modeRadioGroup;
    /**
     * Not a child: bind sets it to rootView itself, so mainLayout and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout mainLayout;
    /**
     * A binding object rather than a view, wrapping the view found at mPublicModeLayout; that
     * section's views are reached through it.
     */
    @NonNull
    public final PublicModeLayoutBinding publicModeLayout;
    @NonNull
    public final RadioButton publicRadio;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout subModeLayout;
    @NonNull
    public final TextView subModeTipsText;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView subscribeNowText;

    /**
     * Parameter order differs from field order: root, mainLayout, then the children in lookup
     * order, with the nested binding in the publicModeLayout slot.
     */
    private ActivityNewStockSubscribeBinding(@NonNull RelativeLayout rootLayout2, @NonNull RelativeLayout mainLayout2, @NonNull CustomBanner banner2, @NonNull LinearLayout bottomLayout2, @NonNull UsInternationalSubView internationalModeView2, @NonNull RadioButton internationalRadio2, @NonNull RadioGroup modeRadioGroup2, @NonNull PublicModeLayoutBinding publicModeLayout2, @NonNull RadioButton publicRadio2, @NonNull RelativeLayout subModeLayout2, @NonNull TextView subModeTipsText2, @NonNull TitleBar titleBar2, @NonNull TextView firstText2, @NonNull TextView subscribeNowText2) {
        this.rootLayout = rootLayout2;
        this.mainLayout = mainLayout2;
        this.banner = banner2;
        this.bottomLayout = bottomLayout2;
        this.internationalModeView = internationalModeView2;
        this.internationalRadio = internationalRadio2;
        this.modeRadioGroup = modeRadioGroup2;
        this.publicModeLayout = publicModeLayout2;
        this.publicRadio = publicRadio2;
        this.subModeLayout = subModeLayout2;
        this.subModeTipsText = subModeTipsText2;
        this.titleBar = titleBar2;
        this.firstText = firstText2;
        this.subscribeNowText = subscribeNowText2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityNewStockSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewStockSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters only; attaching happens through addView, which
        // needs root to be non-null when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_new_stock_subscribe, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityNewStockSubscribeBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException before any id is checked.
        RelativeLayout mainLayout2 = (RelativeLayout) rootView;
        // id is updated before each lookup so that, on fall-through, it names the first child that
        // was not found; once one fails, later ids are not checked.
        int id = R.id.banner;
        CustomBanner banner2 = (CustomBanner) ViewBindings.findChildViewById(rootView, id);
        if (banner2 != null) {
            id = R.id.ll_bottom;
            LinearLayout bottomLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout2 != null) {
                id = R.id.mInternationalModeLayout;
                UsInternationalSubView internationalModeView2 = (UsInternationalSubView) ViewBindings.findChildViewById(rootView, id);
                if (internationalModeView2 != null) {
                    id = R.id.mInternationalRb;
                    RadioButton internationalRadio2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (internationalRadio2 != null) {
                        id = R.id.mModeRadioGroup;
                        RadioGroup modeRadioGroup2 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                        if (modeRadioGroup2 != null) {
                            id = R.id.mPublicModeLayout;
                            // Looked up as a plain View because it is handed to another binding
                            // rather than stored directly.
                            View publicModeLayout2 = ViewBindings.findChildViewById(rootView, id);
                            if (publicModeLayout2 != null) {
                                // The section is bound here, between the mModeRadioGroup and
                                // mPublicRb lookups, so its binding exists before the remaining
                                // outer children are checked.
                                PublicModeLayoutBinding publicModeBinding = PublicModeLayoutBinding.bind(publicModeLayout2);
                                id = R.id.mPublicRb;
                                RadioButton publicRadio2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (publicRadio2 != null) {
                                    id = R.id.mSubModeLayout;
                                    RelativeLayout subModeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (subModeLayout2 != null) {
                                        id = R.id.mSubModeTipsTv;
                                        TextView subModeTipsText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subModeTipsText2 != null) {
                                            id = R.id.title_bar;
                                            TitleBar titleBar2 = (TitleBar) ViewBindings.findChildViewById(rootView, id);
                                            if (titleBar2 != null) {
                                                // tv_1 is stored as firstText; renaming the layout
                                                // id requires changing this lookup.
                                                id = R.id.tv_1;
                                                TextView firstText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (firstText2 != null) {
                                                    id = R.id.tv_subscribe_now;
                                                    TextView subscribeNowText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (subscribeNowText2 != null) {
                                                        // rootView is passed twice, once as the private root
                                                        // and once as mainLayout.
                                                        return new ActivityNewStockSubscribeBinding((RelativeLayout) rootView, mainLayout2, banner2, bottomLayout2, internationalModeView2, internationalRadio2, modeRadioGroup2, publicModeBinding, publicRadio2, subModeLayout2, subModeTipsText2, titleBar2, firstText2, subscribeNowText2);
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
        // For example, if every child through mSubModeTipsTv exists but title_bar does not, id is
        // R.id.title_bar and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
