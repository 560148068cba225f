/*
 * Entry screen for adding stocks from a photo: tapping the upload button requests storage
 * permission, prepares directories and offers camera, album or cancel. A camera shot (code 101) or
 * album pick of up to 6 images (code 100) is wrapped as AlbumFile entries and handed to a newly
 * started PhotoReviewActivity, which does the recognition. This screen stays underneath and keeps
 * no selection of its own.
 */
package com.fentalor.stock.module.quote.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.rx.NextObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import com.jakewharton.rxbinding4.view.RxView;

import com.trello.rxlifecycle4.android.ActivityEvent;

import app.util2.PermissionRequester;
import app.util2.ValueUtils;
import app.util2.AppUtils;

public class PictureToLoadStockActivity extends BaseActivity {

    private TitleBar titleBar;

    @SuppressLint("CheckResult")
    @Override
    protected void initBaseView() {
        super.initBaseView();
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(ResUtils.getString(R.string.addstock_photo_upload_title));
        // The click stream is bound to DESTROY, and throttleFirst lets through only the first tap
        // in each one-second window, so quick double taps open one permission flow.
        RxView.clicks(findViewById(R.id.btn_upload)).compose(bindUntilEvent(ActivityEvent.DESTROY)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit signal) {
                super.onNext(signal);
                // Each accepted tap starts a new storage request; the picker appears only once the
                // grant emits.
                PermissionRequester.requestStorage(PictureToLoadStockActivity.this).subscribe(this::requestPermissionsAndPick);
            }

            private void requestPermissionsAndPick(Unit o) throws Throwable {
                GlobalConfig.initDirs(PictureToLoadStockActivity.this.getApplicationContext());
                showPickerDialog();
            }
        });
    }

    private void showPickerDialog() {
        List<CharSequence> options = Arrays.asList(new CharSequence[]{getString(R.string.addstock_photo_take_photo), getString(R.string.addstock_photo_album), getString(R.string.common_cancel)});
        DialogHelper.showListDialogWithTitle(this, options, this::onPickerOptionSelected, false, null);
    }

    private void onPickerOptionSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Same order as the picker labels: 0 camera, 1 album; cancel at 2 starts nothing.
        switch (which) {
            case 0:
                PermissionRequester.requestCamera(this)
                        .subscribe(this::onCameraPermissionGranted);
                break;
            case 1:
                startActivityForResult(AlbumActivity.newIntent(this, true, 6), 100);
                break;
        }
    }

    /**
     * Unlike PhotoReviewActivity, initDirs is not repeated here; the picker is reachable only
     * after requestPermissionsAndPick has already called it.
     */
    private void onCameraPermissionGranted(Unit signal) throws Throwable {
        openCamera();
    }

    private File cameraFile;

    private void openCamera() {
        cameraFile = new File(GlobalConfig.cameraDir, System.currentTimeMillis() + ".jpg");
        startActivityForResult(AppUtils.buildCameraIntent(this, cameraFile), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results go to a new PhotoReviewActivity only when at least one file came back.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<AlbumFile> files = data.getParcelableArrayListExtra("images");
            if (ValueUtils.isNotEmpty(files))
                startActivity(PhotoReviewActivity.newIntent(this, files));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // The photo path is the one stored by openCamera; a missing file means no review
            // screen is started.
            if (cameraFile != null && cameraFile.exists()) {
                ArrayList<AlbumFile> files = new ArrayList<>();
                AlbumFile file = new AlbumFile();
                file.setPath(cameraFile.getPath());
                files.add(file);
                startActivity(PhotoReviewActivity.newIntent(this, files));
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_to_add_stock;
    }


    /**
     * Convenience launcher; callers need no extras because the screen reads nothing from its
     * intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PictureToLoadStockActivity.class));
    }
}
