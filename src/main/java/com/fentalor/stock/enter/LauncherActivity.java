/*
 * Acts as the app's entry screen. It installs the Android 12+ splash screen, reads push data from
 * the launching intent, and routes to MainActivity. If a push arrives while a MainActivity
 * instance exists, the push is handed to it directly; otherwise the push values are written back
 * into the launching intent. Unless the privacy-agreement flag is already stored, a two-button
 * dialog with clickable agreement links is shown. Agreeing stores the flag, calls initSdk and
 * moves on, while declining shows a shorter second dialog, and declining that one closes the
 * screen.
 */
package com.fentalor.stock.enter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.splashscreen.SplashScreen;

import app.common.SchemeRouter;
import app.message.MessageCenter;
import app.ui.util.DialogHelper;
import app.util2.SafetyUtil;
import app.util2.SharedPrefsHolder;
import app.util2.UIUtil;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.utils.log.AppLogger;

public class LauncherActivity extends BaseActivity {
    /**
     * Set by parsePushIntent from either a push-scheme URI or intent extras; it stays null when
     * the launch carried no push.
     */
    private String pushParam = null;
    private String pushId = null;


    private void onPrivacyAgreed() {
        // The flag is stored before initSdk and navigation, so on a later launch showPrivacyDialog
        // sees it and skips the dialog.
        SharedPrefsHolder.getPrefs().putBoolean("key_user_privacy_agreement_agree", true);
        BaseApplication.getInstance().initSdk();
        launchActivityAndFinish(MainActivity.class);
    }

    private void onPrivacyDeclined(boolean ifShowTips) {
        // ifShowTips is the origins flag of the dialog just declined. False means the first, full
        // dialog was declined, so the shorter re-prompt follows; true means a second decline, so
        // the screen closes.
        if (!ifShowTips) {
            showPrivacyDialog(true);
        } else {
            finish();
        }
    }

    /**
     * 展示用户隐私申请
     * param origins 是否为拒绝后再次展示
     */
    private void showPrivacyDialog(boolean origins) {

        // Once the user has agreed, no dialog is built and MainActivity opens straight away.
        if (SharedPrefsHolder.getPrefs().getBoolean("key_user_privacy_agreement_agree")) {
            launchActivityAndFinish(MainActivity.class);
            return;
        }

        String appName = getString(R.string.app_name);
        String fundserviceNumber = getString(R.string.fund_service_dialog_number);
        String registerAgreement = getString(R.string.register_agreement);

        // The re-prompt has an empty title, while the first dialog has its own title and a longer
        // text that also takes the app name a second time and the service number.
        String title = "";
        String text;
        if (origins) {
            text = String.format(getString(R.string.user_service_agreement_tips_2), appName, getString(R.string.register_agreement), getString(R.string.privacy_policy));
        } else {
            title = getString(R.string.service_agreement_dialog_title);
            text = String.format(getString(R.string.user_service_agreement_tips_1), appName, getString(R.string.register_agreement), getString(R.string.privacy_policy), appName, fundserviceNumber);
        }


        SpannableString spannableString = new SpannableString(text);
        // Both click spans turn off underlining in updateDrawState, so the links stand out only
        // through the color spans added below.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CommonWebViewActivity.startWithTitleAndUrl(LauncherActivity.this, "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR008"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };


        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CommonWebViewActivity.startWithTitleAndUrl(LauncherActivity.this, "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR009"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.textColorPrimary));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.textColorPrimary));

        // Each label gets a color span and a click span over the same range, found with indexOf in
        // the formatted text. For example, a label starting at index 20 with length 6 yields spans
        // from 20 to 26. Only the first occurrence of each label is styled.
        spannableString.setSpan(colorSpan1, text.indexOf(registerAgreement), text.indexOf(registerAgreement) + registerAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan, text.indexOf(registerAgreement), text.indexOf(registerAgreement) + registerAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan2, text.indexOf(getString(R.string.privacy_policy)), text.indexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, text.indexOf(getString(R.string.privacy_policy)), text.indexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The content view of the returned dialog is looked up so the spanned text and movement
        // method can be set on it directly.
        TextView textContent = DialogHelper.showTwoButtonDialog(
                LauncherActivity.this,
                title,
                spannableString,
                getString(R.string.agree),
                this::onPrivacyAgreed,
                getString(R.string.dont_agree_for_the_moment),
                () -> onPrivacyDeclined(origins),
                false).findViewById(R.id.tv_content);
        if (textContent == null) {
            return;
        }
        // LinkMovementMethod is what lets the ClickableSpans react to taps; without it the links
        // are drawn but do nothing.
        textContent.setText(spannableString);
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        UIUtil.keepImmersiveOnVisibilityChange(this);
        // Android 12+ splash screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // installSplashScreen is called before super.onCreate, as the splash screen library
            // requires.
            SplashScreen.installSplashScreen(this);
        }
        super.onCreate(savedInstanceState);
        AppLogger.logVerbose(TAG, "onCreate");
        // When SafetyUtil.isSafe returns false, onCreate stops here, so no dialog is shown and no
        // navigation happens.
        if (!SafetyUtil.isSafe()) {
            return;
        }

        parsePushIntent();
        // If MainActivity is already alive, the push goes to it in a fresh intent and this screen
        // closes. Otherwise the values are stored on the launching intent, so
        // launchActivityAndFinish carries them over when it copies the extras.
        if (this.pushParam != null) {
            if (MainActivity.getInstanceCount() > 0) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("zaldavex_push_param", this.pushParam);
                intent.putExtra("zaldavex_push_id", this.pushId);
                startActivity(intent);
                finish();
                return;
            } else {
                getIntent().putExtra("zaldavex_push_param", this.pushParam);
                getIntent().putExtra("zaldavex_push_id", this.pushId);
            }
        } else if (getIntent().getData() != null && SchemeRouter.isHkScheme(getIntent().getData().getScheme())) {
            // A URI launch accepted by SchemeRouter.isHkScheme is only logged here; the URI
            // reaches MainActivity through the data that launchActivityAndFinish copies.
            AppLogger.logInfo(TAG, "外部启动App url = " + getIntent().getData());
        } else if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // A launcher tap on an instance that is not the task root means this task already
            // holds the app, so the duplicate instance closes.
            AppLogger.logInfo(TAG, "初次安装，应用已经启动了，Launcher启动重复，finish");
            finish();
            return;
        } else {
            // MessageCenter is attached only on this plain-launch path, not for push or URI
            // launches.
            MessageCenter.getInstance().attachContext(this);
        }
        // Every branch that did not return above ends here with the first, full privacy dialog.
        showPrivacyDialog(false);
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    private void parsePushIntent() {
        AppLogger.logVerbose(TAG, "init");
        try {
            Uri data = getIntent().getData();
            if (data != null && TextUtils.equals("yxpush", data.getScheme()) && TextUtils.equals("yx.zaldavex.push", data.getHost())) {
                this.pushParam = data.getQueryParameter("param");
                this.pushId = data.getQueryParameter("taskId");
                AppLogger.logVerbose(TAG, "receive scheme push:" + this.pushParam + " pushId:" + this.pushId);
                return;
            }
            if (getIntent().hasExtra("zaldavex_push_param")) {
                this.pushParam = getIntent().getStringExtra("zaldavex_push_param");
                AppLogger.logInfo(TAG, "receive push:" + this.pushParam);
            }
            if (getIntent().hasExtra("zaldavex_push_id")) {
                this.pushId = getIntent().getStringExtra("zaldavex_push_id");
                AppLogger.logInfo(TAG, "receive pushId:" + this.pushId);
            }
        } catch (Exception ex) {
            AppLogger.logException(TAG, ex);
            AppLogger.logError(TAG, "on LauncherActivity init error");
        }
    }

    private void launchActivityAndFinish(Class<? extends Activity> target) {
        Intent intent = new Intent(this, target);
        Intent sourceIntent = getIntent();
        // Data and extras of the launching intent are copied so that deep-link URIs and push
        // fields reach the target activity.
        if (sourceIntent != null) {
            intent.setData(sourceIntent.getData());
            Bundle bundle = sourceIntent.getExtras();
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // pushParam is put after the extras copy, so it overrides any value under the same key
            // in the copied bundle.
            if (pushParam != null) {
                intent.putExtra("zaldavex_push_param", pushParam);
            }
        }
        startActivity(intent);
        // finish removes this screen so that pressing back from the target does not return to it.
        finish();
    }

}
