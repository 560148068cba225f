/*
 * Uploads a chosen image and shows which stocks were recognised in it, switching the content area
 * between holders for each stage. The placeholder shows first, then only the first selected file
 * is scaled by ImageUtils.scaleImage and sent through UserLoader. A successful non-empty reply
 * shows the results, an empty reply or an allowed error code shows ButtonHolder, and any other
 * code or error shows LoginButtonHolder. Both button holders run retryAction, which asks for
 * storage permission and opens a camera/album picker. A new camera shot or album pick replaces
 * selectedFiles and runs the request again.
 */
package com.fentalor.stock.module.quote.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.PhotoToStockRequest;
import com.yx.basic.model.http.api.user.response.PhotoToStockResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.quote2.ButtonHolder;
import app.quote2.PlaceholderHolder;
import app.quote2.PhotoToStockHolder;
import app.quote2.BaseHolder;
import app.quote2.LoginButtonHolder;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.core.ObservableSource;

import app.feature.FeatureType;

import app.util2.PermissionRequester;
import app.util2.ImageUtils;
import app.util2.AppUtils;
import app.util2.ValueUtils;

/** 
 * 图片识别结果
 */
public class PhotoReviewActivity extends BaseActivity {

    /**
     * Response codes handled like an empty result (ButtonHolder) instead of falling through to
     * LoginButtonHolder.
     */
    private final int[] allowedCodes = {910001, 910002, 910003, 910005};
    /**
     * Holds the current images; each new camera or album result clears it before adding, so it
     * never mixes two picks.
     */
    private ArrayList<AlbumFile> selectedFiles = new ArrayList<>();

    private TitleBar titleBar;
    private ViewGroup contentLayout;

    private BaseHolder loginButtonHolder;
    private BaseHolder placeholderHolder;
    private BaseHolder buttonHolder;
    private PhotoToStockHolder photoHolder;

    /**
     * The in-flight recognition request; requestStock disposes it before starting another so that
     * only the latest reply updates the screen.
     */
    private Disposable subscription;

    private File cameraFile;
    private Disposable storageSubscription;

    public static Intent newIntent(Context context, ArrayList<AlbumFile> selectedFiles) {
        Intent intent = new Intent(context, PhotoReviewActivity.class);
        intent.putExtra("images", selectedFiles);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_review;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        ArrayList<AlbumFile> files = getIntent().getParcelableArrayListExtra("images");
        // A missing extra leaves the list empty, and requestStock then returns early with the
        // placeholder still showing.
        if (files != null)
            selectedFiles.addAll(files);
        titleBar = findViewById(R.id.layout_title);
        titleBar.setTitle(ResUtils.getString(R.string.addstock_photo_result));

        contentLayout = findViewById(R.id.layout_content);

        showPlaceholder();
        requestStock();
    }

    private void showPlaceholder() {
        if (placeholderHolder == null) {
            // Each holder is created once against contentLayout and then only re-attached.
            placeholderHolder = new PlaceholderHolder(contentLayout);
        }
        placeholderHolder.attach();
    }

    private void showLoginButton() {
        if (loginButtonHolder == null) {
            loginButtonHolder = new LoginButtonHolder(contentLayout, retryAction);
        }
        loginButtonHolder.attach();
    }

    private void showButtonHolder() {
        if (buttonHolder == null) {
            buttonHolder = new ButtonHolder(contentLayout, retryAction);
        }
        buttonHolder.attach();
    }

    private void retryPermission() {
        // Any earlier permission request still pending is disposed, so repeated retry taps leave
        // one live subscription.
        if (storageSubscription != null && !storageSubscription.isDisposed())
            storageSubscription.dispose();
        storageSubscription = PermissionRequester.requestStorage(this)
                .subscribe(this::onStorageGranted);
    }

    private void onStorageGranted(Unit signal) throws Throwable {
        // App directories are prepared before the picker is shown; the camera branch repeats this
        // before openCamera.
        GlobalConfig.initDirs(getApplicationContext());
        showPickerDialog();
    }

    private void showPickerDialog() {
        // Option order matters: index 0 is camera, 1 is album, and 2 (cancel) matches no case in
        // onPickerOptionSelected, so no action is taken for it.
        List<CharSequence> options = Arrays.asList(new CharSequence[]{getString(R.string.addstock_photo_take_photo), getString(R.string.addstock_photo_album), getString(R.string.common_cancel)});
        DialogHelper.showListDialogWithTitle(this, options, this::onPickerOptionSelected, false, null);
    }

    private void onPickerOptionSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            case 0:
                PermissionRequester.requestCamera(this)
                        .subscribe(this::onCameraPermissionGranted);
                break;
            case 1:
                // Album pick in choice mode with up to 6 images, returned under request code 100.
                startActivityForResult(AlbumActivity.newIntent(this, true, 6), 100);
                break;
        }
    }

    private void onCameraPermissionGranted(Unit signal) throws Throwable {
        GlobalConfig.initDirs(getApplicationContext());
        openCamera();
    }

    private void openCamera() {
        // The file is named by the current time in milliseconds and kept in a field, because the
        // camera result carries no path.
        cameraFile = new File(GlobalConfig.cameraDir, System.currentTimeMillis() + ".jpg");
        startActivityForResult(AppUtils.buildCameraIntent(this, cameraFile), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // An empty or missing list leaves the previous selection and screen untouched.
            ArrayList<AlbumFile> files = data.getParcelableArrayListExtra("images");
            if (ValueUtils.isNotEmpty(files)) {
                selectedFiles.clear();
                selectedFiles.addAll(files);
                showPlaceholder();
                requestStock();
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            // RESULT_OK alone is not trusted; the photo is used only if the file was actually
            // written.
            if (cameraFile != null && cameraFile.exists()) {
                AlbumFile file = new AlbumFile();
                file.setPath(cameraFile.getPath());
                selectedFiles.clear();
                selectedFiles.add(file);
                showPlaceholder();
                requestStock();
            }
        }
    }

    /**
     * Field initializers run at construction, so this is set before initBaseView can hand it to
     * any holder.
     */
    public Runnable retryAction = this::retryPermission;

    public void requestStock() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (selectedFiles == null || selectedFiles.size() == 0) {
            return;
        }
        // Size argument is 1024 * 1024 * 2 = 2097152; the path emitted by scaleImage goes to the
        // static requestStock, and the chain is bound to DESTROY.
        subscription =
                ImageUtils.scaleImage(selectedFiles.get(0).getPath(), 1024 * 1024 * 2)
                        .flatMap(PhotoReviewActivity::requestStock)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(this::onStockResponse, this::onStockError);
    }

    private static ObservableSource<BaseResponse<PhotoToStockResponse>> requestStock(String path) throws Throwable {
        File file = new File(path);
        if (file.exists()) {
            // Every upload asks with the "ALL" request value; market filtering happens later on
            // the client in showStockResults.
            return new UserLoader().getStockFromPhoto(file, new PhotoToStockRequest("ALL"));
        }
        return null;
    }

    private void onStockResponse(BaseResponse<PhotoToStockResponse> response) throws Throwable {
        // Success with a non-empty list shows results; success with an empty or missing list shows
        // ButtonHolder.
        if (response.isSuccess() && response.getData() != null) {
            if (ValueUtils.isNotEmpty(response.getData().arr_list)) {
                showStockResults(response.getData().arr_list);
            } else {
                showButtonHolder();
            }
        } else if (isAllowedCode(response.getCode())) {
            showButtonHolder();
        } else {
            showLoginButton();
        }
    }

    private void showStockResults(List<PhotoToStockResponse.ArrListBean> stocks) {
        // When the US market feature is off, entries whose market equals "us" in any case are
        // removed in place; the iterator's remove avoids modifying the list inside a for-each
        // loop.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_US)) {
            Iterator<PhotoToStockResponse.ArrListBean> iterator = stocks.iterator();
            while (iterator.hasNext()) {
                PhotoToStockResponse.ArrListBean stock = iterator.next();
                if ("us".equalsIgnoreCase(stock.market)) {
                    iterator.remove();
                }
            }
        }
        if (photoHolder == null) {
            photoHolder = new PhotoToStockHolder(contentLayout);
        }
        photoHolder.attach();
        photoHolder.showResults(stocks);
    }

    private void onStockError(Throwable error) throws Throwable {
        // Every stream error, including one from scaling, is logged and ends on the login button
        // view.
        AppLogger.logError(TAG, error.getMessage());
        AppLogger.logException(TAG, error);
        showLoginButton();
    }

    /**
     * Linear scan of the four codes: 910003 returns true (ButtonHolder), 910004 returns false
     * (LoginButtonHolder).
     */
    private boolean isAllowedCode(int code) {
        for (int i = 0; i < allowedCodes.length; i++) {
            if (allowedCodes[i] == code)
                return true;
        }
        return false;
    }

}
