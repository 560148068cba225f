/*
 * Shows the signed-in user's avatar, nickname and profile from the user info cached in
 * SingleManager, and lets the user change them. An avatar change is a chain of activity results:
 * the album (request 100) or camera (101) feeds a system crop intent (10001 or 10002). The crop
 * output is saved or resolved to a file, uploaded to Tencent COS, and the returned access URL is
 * sent to the user API. Nickname and profile are edited in other activities, and an OK result from
 * them reloads user info. A successful avatar update also reloads user info, which rewrites the
 * cache and redraws the views. The fields avatarFile, cameraFile and cropOutputUri carry state
 * between these asynchronous steps.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.AlbumActivity;
import com.fentalor.stock.utils.ImageLoadUtil;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.ProfileEditView;
import com.fentalor.stock.views.TitleBar;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UpdateBaseUserInfoRequestBody;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.cos.CosManager;
import com.yx.basic.utils.log.AppLogger;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import com.trello.rxlifecycle4.android.ActivityEvent;

import app.message.MessageCenter;

import com.yx.basic.common.rx.NextObserver;

import app.util2.AppUtils;
import app.util2.FileUtil;
import app.util2.ImageUtils;
import app.util2.PermissionRequester;

public class UserInfoActivity extends BaseActivity {

    /** 标题栏 */
    private TitleBar titleBar;
    /** 头像 */
    private ImageView avatarView;
    /** 昵称 */
    private CommonNextItemView nicknameView;
    /** 简介 */
    private ProfileEditView profileView;
    /**
     * Target file of the current crop. startCrop sets it, and it is replaced by the saved or
     * resolved file before upload.
     */
    private File avatarFile;
    /**
     * Photo file given to the camera intent. Each openCamera call replaces it, and
     * onActivityResult checks that it exists before cropping.
     */
    private File cameraFile;
    /**
     * MediaStore entry the crop writes to on Android 11 and later; null on older versions.
     * handleGalleryResult falls back to it when the crop result carries no data Uri.
     */
    private Uri cropOutputUri;
    /**
     * Created on the first upload and reused by later uploads.
     */
    private CosManager cosManager;
    private UserLoader userLoader = new UserLoader();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initBaseView() {
        titleBar = findViewById(R.id.title_bar);
        avatarView = findViewById(R.id.iv_avatar);
        nicknameView = findViewById(R.id.nickname_view);
        profileView = findViewById(R.id.profile_view);
        titleBar.setRightImg(R.drawable.ic_message_black);
        MessageCenter.getInstance().attachDot(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(this::onMessageClick);
        // Fills the views from cached user info before any server reload.
        refreshProfileViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dispatches on the clicked view's id; any id other than these three is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.avatar_layout) {
            showAvatarOptions();
        } else if (id == R.id.nickname_view) {
            // The callback receives the activity as a parameter and forwards to a static handler,
            // so the lambda captures nothing from this instance.
            UpdateNicknameActivity.start(this, (ActivityResultListener<UserInfoActivity>) (activity, requestCode, resultCode, data) -> onNicknameResult(activity, requestCode, resultCode, data));
        } else if (id == R.id.profile_view) {
            UpdateProfileActivity.start(this, (activity, requestCode, resultCode, data) -> onProfileResult((UserInfoActivity) activity, requestCode, resultCode, data));
        }
    }

    /**
     * An OK result reloads user info from the server; the request code and data are not used.
     */
    private static void onNicknameResult(UserInfoActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            activity.loadUserInfo();
        }
    }

    private static void onProfileResult(UserInfoActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            activity.loadUserInfo();
        }
    }

    /**
     * The item order fixes the positions handled in onAvatarOptionClick: 0 album, 1 camera, 2 view
     * avatar, 3 cancel.
     */
    private void showAvatarOptions() {
        DialogHelper.showListDialogWithTitle(this, Arrays.<CharSequence>asList(
                        getString(R.string.select_from_gallery),
                        getString(R.string.capture),
                        getString(R.string.watch_avatar),
                        getString(R.string.cancel)),
                (dialog, itemView, position, text) -> onAvatarOptionClick(dialog, itemView, position, text),
                false, null);
    }

    /**
     * Position 3 (cancel) matches no branch and does nothing beyond the dialog's own handling.
     * Gallery and camera run only when their permission stream emits.
     */
    private void onAvatarOptionClick(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == 0) {
            PermissionRequester.requestStorage(UserInfoActivity.this)
                    .forEach(this::onAlbumPermissionGranted);
        } else if (position == 1) {
            PermissionRequester.requestCamera(UserInfoActivity.this)
                    .forEach(this::onCameraPermissionGranted);
        } else if (position == 2) {
            // 查看头像 - 跳转到查看头像界面
            AvatarViewActivity.start(this);
        }
    }


    private void onCameraPermissionGranted(Unit it) throws Throwable {
        openCamera();
    }

    private void onAlbumPermissionGranted(Unit it) throws Throwable {
        //初始化文件夹
        GlobalConfig.initDirs(getApplicationContext());

        // Request 100 is answered in onActivityResult by cropping the first selected image.
        startActivityForResult(AlbumActivity.newIntent(UserInfoActivity.this, true, 1), 100);
    }

    private void openCamera() {
        // Timestamped name under GlobalConfig.picturesDir, such as <millis>.jpg. It is kept in a
        // field so the result handler can find the photo.
        cameraFile = new File(GlobalConfig.picturesDir, System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = AppUtils.buildCameraIntent(this, cameraFile);
        startActivityForResult(cameraIntent, 101);
    }

    /**
     * Request codes run 100 (album) to crop 10001, and 101 (camera) to crop 10002. A crop that
     * does not return OK sends the user back to the source: the album opens again, or a fresh
     * camera capture starts. Non-OK results for 100 and 101 are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<AlbumFile> images = data.getParcelableArrayListExtra("images");
            if (images != null && !images.isEmpty()) {
                // Only the first selected image is cropped.
                String filePath = images.get(0).getPath();
                File file = new File(filePath);
                Uri imageUri = FileUtil.getFileUri(file, this);
                // Asks for a square 1:1 crop scaled to 300 by 300 pixels.
                startCrop(imageUri, 1, 1, 300, 300, 10001);
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (cameraFile != null && cameraFile.exists()) {
                Uri imageUri = FileUtil.getFileUri(cameraFile, this);
                startCrop(imageUri, 1, 1, 300, 300, 10002);
            }
        } else if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                handleCropResult(data);
            } else {
                startActivityForResult(AlbumActivity.newIntent(UserInfoActivity.this, true, 1), 100);
            }
        } else if (requestCode == 10002) {
            if (resultCode == RESULT_OK) {
                handleCropResult(data);
            } else {
                openCamera();
            }
        }
    }

    /**
     * Builds the system crop intent. For example, startCrop(uri, 1, 1, 300, 300, 10001) requests a
     * square 300x300 JPEG, and the result arrives under request code 10001.
     */
    private void startCrop(Uri uri, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        // This name is used for avatarFile, for the MediaStore display name, and later for saving
        // an inline bitmap.
        String fileName = System.currentTimeMillis() + "_avatar.jpg";
        avatarFile = new File(GlobalConfig.picturesDir + fileName);
        Intent intent = new Intent("com.android.camera.action.CROP");
        //兼容新API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The crop app needs read access to the source content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // Below Android 11 the crop writes to a file Uri. From 11 on, a MediaStore row is inserted
        // under GlobalConfig.picturesDirName and its content Uri becomes the output.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            cropOutputUri = null;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(avatarFile));
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, GlobalConfig.picturesDirName);
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*");
            Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri outputUri = getContentResolver().insert(externalUri, values);
            cropOutputUri = outputUri;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // When no activity resolves, the launch is still tried inside a try block, so a failure
        // shows the open_crop_fail toast instead of throwing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        } else {
            try {
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                DialogHelper.showErrorToastNow(getString(R.string.open_crop_fail));
            }
        }
    }

    /**
     * Handles two result shapes. An inline bitmap in the "data" extra is saved and uploaded.
     * Anything else goes to handleGalleryResult, which works from a Uri or file.
     */
    private void handleCropResult(Intent data) {
        if (data == null || data.getParcelableExtra("data") == null) {
            handleGalleryResult(data);
            return;
        }
        runOnUiThread(this::hideProgress);

        Bitmap bitmap = data.getParcelableExtra("data");
        // On a successful save, avatarFile becomes the saved file and is uploaded with
        // needCreateLoading false, because a loading dialog was created just above. On failure,
        // the dialog is dismissed and a toast shown on the UI thread.
        ImageUtils.saveBitmapAsync(this, bitmap, avatarFile.getName(), new ImageUtils.ImageSaveCallback() {
            @Override
            public void onSaved(File file) {
                avatarFile = file;
                uploadAvatar(avatarFile, false);
            }

            @Override
            public void onSaveFailed(String error) {
                runOnUiThread(() -> {
                    DialogHelper.dismissLoading();
                    DialogHelper.showErrorToastNow(getString(R.string.update_avatar_fail));
                });
            }
        }, false);
    }

    private void hideProgress() {
        DialogHelper.createLoadingDialog(UserInfoActivity.this, false);
    }

    /**
     * 处理裁剪返回的 Uri，开始上传头像
     */
    private void handleGalleryResult(Intent data) {
        // With no Uri returned, the cropper is taken to have written to the output target set in
        // startCrop.
        Uri resultUri = data != null && data.getData() != null ? data.getData() : cropOutputUri;
        if (resultUri == null) {
            // 无数据，上传当前头像文件
            uploadAvatar(avatarFile, true);
            return;
        }

        // If the Uri does not resolve to an existing path, the current avatarFile is uploaded
        // instead. uploadAvatar then skips it if that file is missing too.
        String filePath = FileUtil.getFilePathFromUri(this, resultUri);
        if (!TextUtils.isEmpty(filePath)) {
            avatarFile = new File(filePath);
            if (avatarFile.exists()) {
                uploadAvatar(avatarFile, true);
                return;
            }
        }

        // 路径无效，上传当前头像文件
        uploadAvatar(avatarFile, true);
    }

    /**
     * 通过腾讯云上传头像图片
     */
    private void uploadAvatar(File file, boolean needCreateLoading) {
        // A null or missing file returns silently, without showing or dismissing any dialog.
        if (file == null || !file.exists()) {
            return;
        }

        if (cosManager == null) {
            cosManager = new CosManager(CosManager.buildWebStaticBucketId(), "get");
        }
        // Object key is "/avatar/" plus uuid plus file name, with nothing between uuid and name.
        // For example, uuid "u1" and "123_avatar.jpg" give "/avatar/u1123_avatar.jpg".
        String filePath = "/avatar/" + SingleManager.getUserInfo().getUuid() + file.getName();
        // The callbacks switch to the UI thread with runOnUiThread before touching dialogs or
        // views.
        cosManager.uploadFile("/config-manager/api/get-cred-app/v1", filePath, file.getPath(), null, new CosManager.TransferCallback() {

            @Override
            public void onStart2() {
                // The dialog is shown only when the caller asks for it. The inline-bitmap path has
                // already created one.
                if (needCreateLoading) {
                    runOnUiThread(() -> showLoading());
                }
            }

            @Override
            public void onError2(String taskId, CosXmlClientException exception, CosXmlServiceException serviceException, String errMsg) {
                runOnUiThread(() -> onUploadFailed());
            }

            @Override
            public void onSuccess2(CosXmlResult result) {
                runOnUiThread(() -> onUploadSuccess(result));
            }

            @Override
            public void onProgress(long complete, long target) {

            }

            private void showLoading() {
                DialogHelper.createLoadingDialog(UserInfoActivity.this, false);
            }

            private void onUploadFailed() {
                DialogHelper.dismissLoading();
                DialogHelper.showErrorToastNow(getString(R.string.update_avatar_fail));
            }

            // The uploaded object's access URL becomes the new avatar. The loading dialog is
            // dismissed at once while the server update continues.
            private void onUploadSuccess(CosXmlResult result) {
                String imgUrl = result.accessUrl;
                updateAvatarUrl(imgUrl);
                DialogHelper.dismissLoading();
            }
        });

    }


    private void updateAvatarUrl(String imgUrl) {
        UpdateBaseUserInfoRequestBody request = new UpdateBaseUserInfoRequestBody();
        request.setAvatar(imgUrl);
        // Bound until DESTROY. A successful response reloads user info so the avatar view picks up
        // the new URL; an unsuccessful one shows the server message.
        userLoader.updateBaseUserInfo(request)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        AppLogger.logErrorWithTrace(TAG, "修改头像错误", e);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            loadUserInfo();
                        } else {
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Unsuccessful responses are ignored here. A success overwrites the shared cached user info
     * before redrawing.
     */
    private void loadUserInfo() {
        userLoader.getUserInfoAggregation()
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfoResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            SingleManager.getUserInfo().saveUserInfo(response.getData());
                            refreshProfileViews();
                        }
                    }
                });
    }

    /**
     * Reads only the cached SingleManager user info; no network call.
     */
    private void refreshProfileViews() {
        String avatar = SingleManager.getUserInfo().getAvatar();
        String nickname = SingleManager.getUserInfo().getNickname();
        String intro = SingleManager.getUserInfo().getProfile();
        //无头像时显示默认头像，否则加载网络图片
        if (TextUtils.isEmpty(avatar)) {
            ImageLoadUtil.loadResourceImage(this, R.drawable.ic_avatar_default, avatarView);
        } else {
            ImageLoadUtil.loadWithResourcePlaceholder(this, avatar, avatarView, R.drawable.ic_avatar_default);
        }
        nicknameView.getMessageTv().setText(nickname);
        profileView.getMessageTV().setText(intro);

    }

    private void onMessageClick(View view) {
        MessageCenterActivity.openMessageCenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(titleBar.getRightView());
        // Temporary files are cleared on a SingleManager pool thread, off the UI thread.
        SingleManager.getThreadPool().execute(UserInfoActivity::clearTempFiles);
    }

    /**
     * Deletes only the direct entries of GlobalConfig.cameraDir and ignores each delete result. A
     * missing directory or a null or empty listing returns early.
     */
    private static void clearTempFiles() {
        File cameraDir = new File(GlobalConfig.cameraDir);
        if (cameraDir.exists()) {
            File[] files = cameraDir.listFiles();
            if (files == null || files.length <= 0) {
                return;
            }
            for (File file : files) {
                file.delete();
            }
        }
    }
}
