/*
 * Binds the debug screen's layout to typed fields: a LinearLayout root holding a TitleBar and
 * seventeen setting rows. inflate builds the tree from the layout resource and passes it to bind.
 * bind finds each row by id in a fixed order and throws, naming the first id it cannot find. Eight
 * rows are plain CommonNextItemView entries and nine are CommonNextItemSwitchView toggles. The
 * binding only holds these views and attaches no listeners or values to them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemSwitchView;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityDebugBinding implements ViewBinding {
    /**
     * The row container itself; it is not searched by id in bind, and getRoot returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CommonNextItemView buglyTest;
    @NonNull
    public final CommonNextItemSwitchView captchaSwitch;
    @NonNull
    public final CommonNextItemView clearLanguage;
    @NonNull
    public final CommonNextItemView connectEnv;
    @NonNull
    public final CommonNextItemView featureConfig;
    @NonNull
    public final CommonNextItemSwitchView globalSettingSwitch;
    @NonNull
    public final CommonNextItemView googleApi;
    @NonNull
    public final CommonNextItemView h5Test;
    /**
     * Bound to the id info_show_algrorithm_switch, whose spelling differs from this field's name,
     * so searching the layout by the field name will not find it.
     */
    @NonNull
    public final CommonNextItemSwitchView infoShowAlgorithmSwitch;
    @NonNull
    public final CommonNextItemSwitchView leakCanarySwitch;
    @NonNull
    public final CommonNextItemSwitchView logSwitch;
    @NonNull
    public final CommonNextItemSwitchView proxySwitch;
    @NonNull
    public final CommonNextItemSwitchView quoteSwitch;
    @NonNull
    public final CommonNextItemSwitchView weltemexSwitch;
    @NonNull
    public final CommonNextItemSwitchView tcpConnectingToastSwitch;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final CommonNextItemView userId;
    @NonNull
    public final CommonNextItemView versionInfo;

    /**
     * Arguments are positional and many share a type, so swapping two CommonNextItemSwitchView
     * parameters here or in bind's call still compiles but puts each view in the other's field.
     */
    private ActivityDebugBinding(@NonNull LinearLayout rootLayout, @NonNull CommonNextItemView buglyTest, @NonNull CommonNextItemSwitchView captchaSwitch, @NonNull CommonNextItemView clearLanguage, @NonNull CommonNextItemView connectEnv, @NonNull CommonNextItemView featureConfig, @NonNull CommonNextItemSwitchView globalSettingSwitch, @NonNull CommonNextItemView googleApi, @NonNull CommonNextItemView h5Test, @NonNull CommonNextItemSwitchView infoShowAlgorithmSwitch, @NonNull CommonNextItemSwitchView leakCanarySwitch, @NonNull CommonNextItemSwitchView logSwitch, @NonNull CommonNextItemSwitchView proxySwitch, @NonNull CommonNextItemSwitchView quoteSwitch, @NonNull CommonNextItemSwitchView weltemexSwitch, @NonNull CommonNextItemSwitchView tcpConnectingToastSwitch, @NonNull TitleBar titleBar, @NonNull CommonNextItemView userId, @NonNull CommonNextItemView versionInfo) {
        this.rootLayout = rootLayout;
        this.buglyTest = buglyTest;
        this.captchaSwitch = captchaSwitch;
        this.clearLanguage = clearLanguage;
        this.connectEnv = connectEnv;
        this.featureConfig = featureConfig;
        this.globalSettingSwitch = globalSettingSwitch;
        this.googleApi = googleApi;
        this.h5Test = h5Test;
        this.infoShowAlgorithmSwitch = infoShowAlgorithmSwitch;
        this.leakCanarySwitch = leakCanarySwitch;
        this.logSwitch = logSwitch;
        this.proxySwitch = proxySwitch;
        this.quoteSwitch = quoteSwitch;
        this.weltemexSwitch = weltemexSwitch;
        this.tcpConnectingToastSwitch = tcpConnectingToastSwitch;
        this.titleBar = titleBar;
        this.userId = userId;
        this.versionInfo = versionInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Omits the parent, so the root's parent-dependent layout attributes are dropped and the
     * caller attaches getRoot itself.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added to parent
     * afterwards, so parent must then be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent still matters when not attaching, because it supplies layout params for
        // the root; with attach false the call returns the layout's root, which bind needs.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id, searches, and breaks out on null; reaching the return means all eighteen
     * children were found. With log_switch and version_info both missing, the block stops at
     * log_switch and reports only that id.
     */
    @NonNull
    public static ActivityDebugBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bugly_test;
            // findChildViewById skips the root and searches its descendants; the value is cast to
            // the declared type, so a view of another class under this id throws
            // ClassCastException.
            CommonNextItemView buglyTest = ViewBindings.findChildViewById(rootView, id);
            if (buglyTest == null) {
                break missingId;
            }

            id = R.id.captcha_switch;
            CommonNextItemSwitchView captchaSwitch = ViewBindings.findChildViewById(rootView, id);
            if (captchaSwitch == null) {
                break missingId;
            }

            id = R.id.clear_language;
            CommonNextItemView clearLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clearLanguage == null) {
                break missingId;
            }

            id = R.id.connect_env;
            CommonNextItemView connectEnv = ViewBindings.findChildViewById(rootView, id);
            if (connectEnv == null) {
                break missingId;
            }

            id = R.id.feature_config;
            CommonNextItemView featureConfig = ViewBindings.findChildViewById(rootView, id);
            if (featureConfig == null) {
                break missingId;
            }

            id = R.id.global_setting_switch;
            CommonNextItemSwitchView globalSettingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (globalSettingSwitch == null) {
                break missingId;
            }

            id = R.id.google_api;
            CommonNextItemView googleApi = ViewBindings.findChildViewById(rootView, id);
            if (googleApi == null) {
                break missingId;
            }

            id = R.id.h5_test;
            CommonNextItemView h5Test = ViewBindings.findChildViewById(rootView, id);
            if (h5Test == null) {
                break missingId;
            }

            id = R.id.info_show_algrorithm_switch;
            CommonNextItemSwitchView infoShowAlgorithmSwitch = ViewBindings.findChildViewById(rootView, id);
            if (infoShowAlgorithmSwitch == null) {
                break missingId;
            }

            id = R.id.leak_canary_switch;
            CommonNextItemSwitchView leakCanarySwitch = ViewBindings.findChildViewById(rootView, id);
            if (leakCanarySwitch == null) {
                break missingId;
            }

            id = R.id.log_switch;
            CommonNextItemSwitchView logSwitch = ViewBindings.findChildViewById(rootView, id);
            if (logSwitch == null) {
                break missingId;
            }

            id = R.id.proxy_switch;
            CommonNextItemSwitchView proxySwitch = ViewBindings.findChildViewById(rootView, id);
            if (proxySwitch == null) {
                break missingId;
            }

            id = R.id.quote_switch;
            CommonNextItemSwitchView quoteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (quoteSwitch == null) {
                break missingId;
            }

            id = R.id.weltemex_switch;
            CommonNextItemSwitchView weltemexSwitch = ViewBindings.findChildViewById(rootView, id);
            if (weltemexSwitch == null) {
                break missingId;
            }

            id = R.id.tcp_connecting_toast_switch;
            CommonNextItemSwitchView tcpConnectingToastSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tcpConnectingToastSwitch == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.user_id;
            CommonNextItemView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.version_info;
            CommonNextItemView versionInfo = ViewBindings.findChildViewById(rootView, id);
            if (versionInfo == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout at the layout's top, and the argument order
            // must follow the constructor's parameter list exactly.
            return new ActivityDebugBinding((LinearLayout) rootView, buglyTest, captchaSwitch,
                    clearLanguage, connectEnv, featureConfig, globalSettingSwitch, googleApi, h5Test,
                    infoShowAlgorithmSwitch, leakCanarySwitch, logSwitch, proxySwitch, quoteSwitch,
                    weltemexSwitch, tcpConnectingToastSwitch, titleBar, userId, versionInfo);
        }
        // Converts the stored numeric id into its full resource name, such as package:id/user_id,
        // for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown to the caller of bind or inflate, with no binding object created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
