/*
 * Shows the about page: organization texts from TradeConfigManager, agreement and policy links
 * opened in a web view, and a version button driven by an app-update check. onCreate reads the
 * "key_upgrade" extra, fills the texts and calls loadUpdateInfo, which stores its result in
 * updateResponse and restyles the version button. Taps on that button, throttled to one per
 * second, go to handleUpdateClick, which either starts a fresh check or sends the user to a store
 * or the update dialog. The single Disposable is replaced on each check and disposed in onDestroy.
 */
package com.fentalor.stock.module.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.update.UpdateHelper;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivityAboutBinding;
import com.fentalor.stock.module.config.bean.OrganizationInfoResponse;
import com.fentalor.stock.module.update.api.CheckUpdateResponse;
import com.fentalor.stock.module.update.api.UpdateLoader;
import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.base.BaseBindActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding4.view.RxView;

import app.setting.GlobalSettingManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.util2.AppUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class AboutActivity extends BaseBindActivity<ActivityAboutBinding> implements View.OnClickListener {

    /**
     * Last successful check result. It stays null until a request from loadUpdateInfo succeeds,
     * and handleUpdateClick uses that to choose between checking again and acting on the result.
     */
    private CheckUpdateResponse updateResponse;
    /**
     * Subscription of the latest update check, kept so that a new check or onDestroy can cancel
     * it.
     */
    private Disposable disposable;

    /**
     * Set from the "key_upgrade" extra in onCreate. When true, a response that reports an update
     * acts as if the version button had been tapped.
     */
    private boolean openedForUpgrade = false;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Error consumer of the update-check subscription; it only prints the stack trace.
     */
    private static void printError(Throwable throwable) throws Throwable {
        throwable.printStackTrace();
    }

    /**
     * With no stored result this runs a new check, and with no update it shows the latest-version
     * toast. With an update while UpdateHelper is checking, the branch order picks the target.
     * Huawei channel with the market installed and a non-mainland response opens the market. The
     * "googleplay" channel opens Google Play. The Google Play upgrade setting plus
     * StockUtils.isEnabled tries Google Play and falls back to the dialog. Anything else shows the
     * dialog.
     */
    private void handleUpdateClick() {
        if (null != updateResponse) {
            if (updateResponse.update) {
                if (UpdateHelper.getInstance().isChecking()) {
                    if (StockUtils.isHuaweiChannel() && StockUtils.isHuaweiMarketInstalled(this) && !updateResponse.mainland) {
                        // The market call receives showStoredUpdateDialog as its callback, which
                        // reads updateResponse at the time it runs.
                        StockUtils.openAppMarket(this, getPackageName(), this::showStoredUpdateDialog);
                        return;
                    } else if (TextUtils.equals(GlobalConfig.getApkChannel(), "googleplay")) {
                        StockUtils.openInGooglePlay(this);
                        return;
                    } else if (GlobalSettingManager.getInstance().isAppUpgradeFromGoogleplay() && StockUtils.isEnabled()) {
                        // The dialog is shown only when openInGooglePlay reports false.
                        if (!StockUtils.openInGooglePlay(this)) {
                            showUpdateDialog(updateResponse);
                        }
                        return;
                    }
                    showUpdateDialog(updateResponse);
                } else {
                    // Setting the flag here means the next tap takes the store or dialog branch
                    // above.
                    UpdateHelper.getInstance().setChecking(true);
                    mViewBinding.tvVersionOp.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_update));
                    mViewBinding.tvVersionOp.setText(R.string.check_new_version);
                    DialogHelper.showErrorToastById(R.string.have_new_version);
                }
            } else {
                DialogHelper.showErrorToastById(R.string.current_version_is_latest);
            }
        } else {
            loadUpdateInfo();
        }
    }

    /**
     * A response that is not successful leaves updateResponse and the button unchanged. Errors
     * from the request go to printError instead.
     */
    private void onCheckUpdateResponse(BaseResponse<CheckUpdateResponse> baseResponse) throws Throwable {
        if (baseResponse.isSuccess()) {
            updateResponse = baseResponse.getData();
            if (baseResponse.getData().update) {
                mViewBinding.tvVersionOp.setText(R.string.check_new_version);
                mViewBinding.tvVersionOp.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_update));
                // Setting checking here lets the next tap go straight to the store or dialog path.
                UpdateHelper.getInstance().setChecking(true);
                // For an upgrade launch, this runs the tap logic as soon as the result arrives.
                if (openedForUpgrade) {
                    handleUpdateClick();
                }
            } else {
                mViewBinding.tvVersionOp.setText(R.string.current_version_is_latest);
                mViewBinding.tvVersionOp.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_bg_version));
            }
        }
    }

    /**
     * Plain launch; the upgrade extra is false.
     */
    public static void start(Context context) {
        startWithUpgrade(context, false);
    }

    @SuppressLint("CheckResult")
    private void showUpdateDialog(CheckUpdateResponse checkUpdateResponse) {
        // On the "googleplay" channel no in-app dialog is shown at all.
        if (TextUtils.equals(GlobalConfig.getApkChannel(), "googleplay")) {
            return;
        }
        UpdateDialogActivity.start(this, checkUpdateResponse, UpdateDialogActivity.pageModeDefault);
    }

    private void onCheckUpdateError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
    }

    /**
     * Throttled click consumer; the Unit payload is not used.
     */
    private void onUpdateClickEvent(Unit unit) throws Throwable {
        handleUpdateClick();
    }

    private void showStoredUpdateDialog() {
        showUpdateDialog(updateResponse);
    }

    /**
     * Passes openedForUpgrade in the "key_upgrade" extra, which onCreate reads back.
     */
    public static void startWithUpgrade(Context context, boolean openedForUpgrade) {
        Intent intent = new Intent(context, AboutActivity.class);
        intent.putExtra("key_upgrade", openedForUpgrade);
        context.startActivity(intent);
    }

    @Override
    protected void initBaseView() {
        mViewBinding.titleBar.setLeftViewOnClickListener(this::onBackClicked);
        // The version text is the version_name string followed by "V" and the value from
        // AppUtils.getAppChannel.
        mViewBinding.tvVersionInfo.setText(String.format("%sV%s",
                getString(R.string.version_name), AppUtils.getAppChannel(this)));
        // Ignore repeated taps on the version button within one second
        RxView.clicks(mViewBinding.tvVersionOp).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onUpdateClickEvent, this::onCheckUpdateError);

        // The remaining links share onClick, which dispatches by view id.
        mViewBinding.tvRegisterAgreement.setOnClickListener(this);
        mViewBinding.tvPrivacyPolicy.setOnClickListener(this);
        mViewBinding.disclaimerTv.setOnClickListener(this);
        mViewBinding.appLinkTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each agreement item opens a page on the main host, built by UrlUtils with a fixed key,
        // with an empty title.
        switch (view.getId()) {
            case R.id.tv_register_agreement:
                CommonWebViewActivity.startWithTitleAndUrl(this, "",
                        UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR008"));
                break;

            case R.id.tv_privacy_policy:
                CommonWebViewActivity.startWithTitleAndUrl(this, "",
                        UrlUtils.buildMainUrl("/webapp/market/generator.html?key=AGR009"));
                break;
            case R.id.disclaimer_tv:
                CommonWebViewActivity.startWithTitleAndUrl(this, "",
                        UrlUtils.buildMainUrl("/webapp/market/generator.html?key=Disclaimer_3"));
                break;

            case R.id.app_link:
                // The official-site link is read again at click time rather than taken from the
                // shown text.
                String appLink =
                        TradeConfigManager.INSTANCE.getOrganizationInfo().getOfficialSite();
                // startActivity throws when no app handles the ACTION_VIEW intent. The catch then
                // opens the same link in the in-app web view.
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(appLink));
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                } catch (Exception e) {
                    CommonWebViewActivity.startWithTitleAndUrl(this, "", appLink);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openedForUpgrade = getIntent().getBooleanExtra("key_upgrade", false);
        // The check starts before the views are filled, and its result arrives later on the main
        // thread.
        loadUpdateInfo();
        OrganizationInfoResponse organizationInfo =
                TradeConfigManager.INSTANCE.getOrganizationInfo();
        String appName = getString(R.string.app_name);
        //初始化数据
        String abountAppText = String.format(getString(R.string.about_pattern),
                appName);
        String intro1Text = organizationInfo.getIntroduction();
        String intro2Text = organizationInfo.getDesc();
        String appLinkText = organizationInfo.getOfficialSite();

        String defaultAllRightText = String.format(getString(R.string.all_right_reserved_pattern),
                organizationInfo.getEnFullName());
        String allRightText = !TextUtils.isEmpty(organizationInfo.getCopyright()) ?
                organizationInfo.getCopyright() : defaultAllRightText;
        mViewBinding.tvAbout.setText(abountAppText);
        mViewBinding.tvIntro1.setText(intro1Text);
        mViewBinding.tvIntro2.setText(intro2Text);
        mViewBinding.appLinkTv.setText(appLinkText);
        mViewBinding.tvAllRight.setText(allRightText);
        // An empty official site hides the link row, so no blank clickable view remains.
        if (TextUtils.isEmpty(appLinkText)) {
            mViewBinding.appLinkTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a check still in flight so its callback does not run after destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void loadUpdateInfo() {
        // Cancels the previous check first, so only the newest response reaches updateResponse.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Results are observed on the main thread because the consumer updates views.
        disposable = new UpdateLoader().checkAppUpdate(
                GlobalConfig.getChannel()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onCheckUpdateResponse, AboutActivity::printError);
    }
}
