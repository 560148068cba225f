/*
 * Runs the in-app update dialog as a dialog-styled activity in two stages. start passes a
 * CheckUpdateResponse and a pageMode. initBaseView shows the tip page for mode 0 and otherwise
 * goes straight to the download page. The download page builds a DownloadListener and hands it,
 * with updateInfo, to UpdateHelper. The listener's callbacks set downloadState and redraw the
 * progress views on the UI thread, and the buttons branch on that state to retry, install, close
 * or cancel. updateMode 1 hides close and cancel and ignores Back, so that update cannot be
 * dismissed from here.
 */
package com.fentalor.stock.module.update.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.update.UpdateHelper;
import app.update.DownloadListener;
import app.update.InstallIntentFactory;

import com.fentalor.stock.R;
import com.fentalor.stock.module.update.api.CheckUpdateResponse;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;

import java.io.File;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util2.UIUtil;

public class UpdateDialogActivity extends BaseActivity {


    private ViewGroup contentLayout;
    private ImageView logoView;
    private TextView progressText;
    private ProgressBar progressBar;
    private TextView confirmButton, updateButton;
    /**
     * Static and shared across instances; finish disposes it whenever it is set.
     */
    public static Disposable downloadDisposable;
    /**
     * Download states: idle until the first progress call, downloading once a non-zero total
     * arrives, then finished or failed. The button handlers branch on these.
     */
    private final int stateIdle = 0, stateDownloading = 1, stateFinished = 2, stateFailed = 3;
    private int downloadState = stateIdle;
    /**
     * pageModeTip (0) shows the update notes first; any other value, such as pageModeDefault (1),
     * opens the download page directly.
     */
    public static int pageModeDefault = 1, pageModeTip = 0;
    private int pageMode = 0;
    private CheckUpdateResponse updateInfo;
    private Intent installIntent;
    /**
     * Static flag set on resume and cleared on stop, so other code can tell whether the dialog is
     * up.
     */
    public static boolean isShowing = false;
    /**
     * Built by createDownloadListener on the download page and null before that, so the handlers
     * that call it assume that page is showing.
     */
    public DownloadListener downloadListener;

    @Override
    protected boolean showZaldaVex() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Throwable t) {
            AppLogger.logException(TAG, t);
        }

        setupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isShowing stays true when this activity is still the current one at stop, or when no
        // current activity is tracked.
        if (BaseApplication.getCurrentActivity() != null) {
            if (BaseApplication.getCurrentActivity() != this) {
                isShowing = false;
            }
        }

    }

    @SuppressLint("CheckResult")
    private void startDownload() {
        // Passes the current listener, so createDownloadListener must have run first.
        UpdateHelper.getInstance().loadUpdate(updateInfo, downloadListener);
    }

    private void showDownloadView() {

        // Play Store builds never download in-app; the tip page sends them to the store instead.
        if (TextUtils.equals(GlobalConfig.getApkChannel(), "googleplay")) {
            return;
        }

        contentLayout.removeAllViews();

        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_update_download, null);

        logoView = contentView.findViewById(R.id.iv_download_logo);
        progressText = contentView.findViewById(R.id.tv_progress);
        progressBar = contentView.findViewById(R.id.pb_progressbar);
        progressBar.setMax(100);
        updateButton = contentView.findViewById(R.id.tv_update);

        // Only non-forced updates get the confirm and cancel pair, and their single update button
        // is hidden. Forced ones (updateMode 1) keep just that update button.
        if (updateInfo.updateMode != 1) {
            updateButton.setVisibility(View.GONE);
            contentView.addView(LayoutInflater.from(this).inflate(R.layout.layout_download_choice, contentView, false));
            confirmButton = contentView.findViewById(R.id.tv_confirm);
            TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this::onCancelClicked);
            confirmButton.setOnClickListener(this::onConfirmClicked);
        }

        // The listener must exist before startDownload passes it on. The download then begins as
        // soon as the page is built, without waiting for a click.
        createDownloadListener();

        updateButton.setOnClickListener(this::onUpdateClicked);

        contentLayout.addView(contentView);

        startDownload();
    }

    private void onConfirmClicked(View view) {
        // One button, three roles by state. When finished it launches the installer. After a
        // failure it resets to 0% and retries. When idle or downloading, where its label reads
        // background download, it calls stopLoader and closes.
        if (downloadState == stateFinished) {
            if (installIntent != null) {
                startActivity(installIntent);
            }
        } else if (downloadState == stateFailed) {
            // onProgress(0, 100) sets the state back to downloading and redraws 0% before the
            // retry starts.
            downloadListener.onProgress(0, 100);
            startDownload();
        } else {
            UpdateHelper.getInstance().stopLoader();
            finish();
        }
    }

    private void onCloseClicked(View view) {
        UpdateHelper.getInstance().cancelUpdate();
        finish();
    }


    /**
     * With a throwable the record gets code -1; without one the code is null. The description is
     * err in both cases.
     */
    private static void reportUpgradeError(String url, @Nullable Throwable e, String err) {
        ElkLog log = new ElkLog();
        log.setUrl(url);
        log.setType("UpgradeError");
        if (e != null) {
            log.setCode("-1");
            log.setDesc(err);
        } else {
            log.setCode(null);
            log.setDesc(err);
        }
        ElkLogDao.insert(log);
    }

    private void reportFailureAsync(String url, @Nullable Throwable e, String err) {
        // Runs on the shared thread pool so the log insert happens off the calling thread.
        SingleManager.getThreadPool().execute(() -> {
            reportUpgradeError(url, e, err);
        });
    }

    private void setupWindow() {
        setFinishOnTouchOutside(false);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Screen width less 32dp on each side; a 1080px screen at 3x density gives 1080 - 96 * 2 =
        // 888px.
        params.width = UIUtil.getScreenWidth(this) - UIUtil.dpToPx(32.0F) * 2;
        win.setAttributes(params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.setGravity(Gravity.CENTER);
    }

    public static void start(Context context, CheckUpdateResponse data, int pageMode) {
        try {

            Intent intent = new Intent(context, UpdateDialogActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("pageMode", pageMode);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Starts from the tracked current activity, not from context, so a null current
            // activity throws and is only logged.
            BaseApplication.getCurrentActivity().startActivity(intent);
        } catch (Exception e) {
            AppLogger.logException(UpdateDialogActivity.class.getSimpleName(), e);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Disposes any tracked static download subscription on every finish, whichever button
        // closed the screen.
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back closes only non-forced updates; with updateMode 1 it is ignored.
        if (updateInfo.updateMode != 1) super.onBackPressed();
    }

    private void onUpdateClicked(View view) {
        // Idle calls onStart first to draw 0%, then starts. Downloading does nothing, and the
        // button is disabled in that state anyway.
        switch (downloadState) {
            case stateIdle:
                downloadListener.onStart();
                startDownload();
                break;
            case stateFailed:
                downloadListener.onProgress(0, 100);
                startDownload();
                break;
            case stateFinished:
                if (installIntent != null) {
                    startActivity(installIntent);
                }
                break;
            default:
                break;
        }
    }

    private void onUpdateTipClicked(View view) {
        // Play Store builds open the store listing instead of the download page.
        if (TextUtils.equals(GlobalConfig.getApkChannel(), "googleplay")) {
            StockUtils.openInGooglePlay(this);
            return;
        }

        showDownloadView();
    }

    private void onCancelClicked(View view) {
        UpdateHelper.getInstance().cancelUpdate();
        finish();
    }

    private void createDownloadListener() {

        downloadListener = new DownloadListener() {

            // Marks completion, switches both buttons to install, and launches the installer at
            // once. If InstallIntentFactory returns no intent, nothing is launched here or on the
            // install buttons.
            private void onDownloadSuccess(File file) {
                progressText.setText(R.string.update_download_success);
                logoView.setImageDrawable(ResUtils.getDrawable(BaseApplication.getInstance(), R.drawable.ic_done));
                if (confirmButton != null) {
                    confirmButton.setBackground(ResUtils.getDrawable(
                            BaseApplication.getInstance(), R.drawable.shape_bg_download_able
                    ));
                    confirmButton.setTextColor(ResUtils.getColor(
                            BaseApplication.getInstance(), R.color.white
                    ));
                    confirmButton.setText(R.string.install);
                }
                progressBar.setVisibility(View.GONE);
                updateButton.setEnabled(true);
                updateButton.setText(R.string.click_install);
                installIntent = InstallIntentFactory.INSTANCE.createInstallIntent(file);
                if (installIntent != null) {
                    startActivity(installIntent);
                }
            }

            private void onDownloadProgress(long completed, long total) {
                // Integer percent rounded down: 512 of 2048 gives 25. total is non-zero here
                // because onProgress returns early on 0.
                long percentage = completed * 100 / total;
                logoView.setImageDrawable(ResUtils.getDrawable(BaseApplication.getInstance(), R.drawable.ic_download));
                progressText.setText(String.format(BaseApplication.getInstance().getString(R.string.update_process), percentage));
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) percentage);
                updateButton.setEnabled(false);
                updateButton.setText(R.string.download_new_version_tip);
                if (confirmButton != null) {
                    confirmButton.setBackground(ResUtils.getDrawable(
                            BaseApplication.getInstance(), R.drawable.shape_bg_download_stroke)
                    );
                    confirmButton.setTextColor(ResUtils.getColor(
                            BaseApplication.getInstance(), R.color.dialogOkBtnTextColor)
                    );
                    confirmButton.setText(R.string.background_download);
                }
            }

            private void onDownloadFailed(String err) {
                if (confirmButton != null) {
                    confirmButton.setBackground(ResUtils.getDrawable(
                            BaseApplication.getInstance(), R.drawable.shape_bg_download_able
                    ));
                    confirmButton.setTextColor(ResUtils.getColor(
                            BaseApplication.getInstance(), R.color.white
                    ));
                    confirmButton.setText(R.string.retry_download);
                }
                logoView.setImageDrawable(ResUtils.getDrawable(BaseApplication.getInstance(), R.drawable.ic_download_wrong));
                progressBar.setVisibility(View.GONE);
                // Appends err in square brackets after the localized failure text.
                progressText.setText(String.format("%s [%s]", ResUtils.getString(com.fentalor.stock.R.string.download_fail), err));
                updateButton.setEnabled(true);
                updateButton.setText(R.string.retry_download);
            }

            private void onDownloadStart() {
                progressText.setText(String.format(BaseApplication.getInstance().getString(R.string.update_process), 0));
                progressBar.setVisibility(View.VISIBLE);
                updateButton.setEnabled(false);
                updateButton.setText(R.string.download_new_version_tip);
            }

            @Override
            public void onError(String url, @Nullable Throwable e, String err) {
                downloadState = stateFailed;
                runOnUiThread(() -> onDownloadFailed(err));
                reportFailureAsync(url, e, err);
            }

            @Override
            public void onProgress(long completed, long total) {
                // A zero total is dropped before onDownloadProgress divides by it, and the state
                // is left as it was.
                if (total == 0) return;
                downloadState = stateDownloading;
                runOnUiThread(() -> onDownloadProgress(completed, total));
            }

            @Override
            public void onStart() {
                // Only redraws; downloadState stays idle until the first progress call.
                runOnUiThread(() -> onDownloadStart());
            }

            @Override
            public void onFinish(File file) {
                downloadState = stateFinished;
                runOnUiThread(() -> onDownloadSuccess(file));
            }
        };
    }

    private void showUpdateTip() {
        contentLayout.removeAllViews();
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_update_tip, null);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(updateInfo.title);
        TextView tipsView = contentView.findViewById(R.id.tv_tips);
        // find_new_version is a format string filled with versionNo.
        tipsView.setText(getString(R.string.find_new_version, updateInfo.versionNo));
        TextView contentTextView = contentView.findViewById(R.id.tv_content);
        contentTextView.setText(updateInfo.getContentSpan());
        contentView.findViewById(R.id.ic_close).setOnClickListener(this::onCloseClicked);
        // Forced updates hide the close icon, so the update button is the only way forward.
        contentView.findViewById(R.id.ic_close).setVisibility(updateInfo.updateMode == 1 ? View.GONE : View.VISIBLE);
        contentView.findViewById(R.id.tv_update).setOnClickListener(this::onUpdateTipClicked);
        contentLayout.addView(contentView);

    }

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        contentLayout = findViewById(R.id.content_layout);
        pageMode = getIntent().getIntExtra("pageMode", 0);
        // Without data the screen finishes at once, since both pages read updateInfo.
        updateInfo = (CheckUpdateResponse) getIntent().getSerializableExtra("data");

        if (updateInfo != null) {
            // A missing pageMode extra defaults to 0, the tip page.
            if (pageMode == pageModeTip) {
                showUpdateTip();
            } else {
                showDownloadView();
            }
        } else {
            finish();
        }
    }
}
