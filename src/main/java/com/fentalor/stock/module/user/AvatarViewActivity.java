/*
 * Shows the current user's avatar and lets the user save it as a JPEG in the pictures directory.
 * With no avatar URL, a default drawable is shown and the save button is hidden; tapping the image
 * closes the screen. Saving waits for storage permission, prepares the app directories, then loads
 * the bitmap on the shared thread pool, writes the file and asks the media scanner to index it.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.util.DialogHelper;
import app.util2.PermissionRequester;

import kotlin.Unit;

public class AvatarViewActivity extends BaseActivity {

    private ImageView avatarImage;
    private TextView downloadButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_view;
    }

    /**
     * Opens this screen with no extras, since the avatar is read from the stored user info.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, AvatarViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBaseView() {
        avatarImage = findViewById(R.id.avatar_iv);
        downloadButton = findViewById(R.id.download_tv);
        // The URL is read once here, and this same value is captured by the download listener
        // below.
        String avatarUrl = SingleManager.getUserInfo().getAvatar();
        if (TextUtils.isEmpty(avatarUrl)) {
            downloadButton.setVisibility(View.GONE);
            ImageLoadUtil.loadResourceId(
                this, R.drawable.ic_avatar_default, avatarImage);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadSimple(this, avatarUrl, avatarImage);
        }
        avatarImage.setOnClickListener(this::onAvatarClick);
        downloadButton.setOnClickListener(v -> onDownloadClick(avatarUrl, v));
    }

    private void onAvatarClick(View v) {
        this.finish();
    }

    private void onDownloadClick(String avatarUrl, View v) {
        // The download starts only when the permission observable emits.
        PermissionRequester.requestStorage(this)
            .subscribe(event -> onDownloadReady(avatarUrl, event));
    }

    private void onDownloadReady(String avatarUrl, Unit event) throws Throwable {
        // Directories are set up first because downloadAvatar builds its path from
        // GlobalConfig.picturesDir.
        GlobalConfig.initDirs(this.getApplicationContext());
        downloadAvatar(avatarUrl);
    }

    private void downloadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The name is "avatar_download" plus the current millisecond count, so repeated saves make
        // separate files; it is appended to picturesDir with no separator added.
        final String downloadPath = GlobalConfig.picturesDir+"avatar_download"+System.currentTimeMillis()+".jpg";
        final File downloadFile = new File(downloadPath);
        SingleManager.getThreadPool()
            .execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the pool thread; a null bitmap is treated as a failed save.
                        Bitmap bitmap = ImageLoadUtil.loadBitmap(AvatarViewActivity.this, url);
                        if (bitmap != null) {
                            try (FileOutputStream outputStream = new FileOutputStream(downloadFile)) {
                                // Writes the bitmap at JPEG quality 100.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                                // Lets the media scanner index the new file; its callback only
                                // logs the path.
                                MediaScannerConnection.scanFile(
                                    AvatarViewActivity.this,
                                    new String[]{downloadFile.getAbsolutePath()},
                                    new String[]{"image/jpeg"},
                                    this::onScanCompleted);
                                // The message reports the directory, not the full file name.
                                DialogHelper.showErrorToastNow(String.format(getString(R.string.save_success_path), GlobalConfig.picturesDir));
                            } catch (Exception e) {
                                AppLogger.logException(TAG, e);
                                DialogHelper.showSuccessToast(R.string.save_fail);
                            }
                        } else {
                            DialogHelper.showSuccessToast(R.string.save_fail);
                        }
                    }

                    private void onScanCompleted(String s, Uri uri) {
                        AppLogger.logInfo(TAG, "MediaScannerConnection " + s);
                    }
                });
    }
}
