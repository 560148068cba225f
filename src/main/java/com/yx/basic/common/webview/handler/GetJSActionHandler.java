/*
 * Serves the "get" requests that web pages send through the JS bridge, and replies to each one
 * through the base class's success and error notifiers, keyed by the action name. handleAction is
 * the single entry point and dispatches on that name. Face checks go to the face component. Image
 * and file picks run as RxJava chains that open a system screen, wait for its result through an
 * ActivityResultListener, compress or read the file off the main thread, and send the result back
 * as Base64 text. The other actions answer straight away from app state: environment name, request
 * signature, notification and NFC status, saved stocks and user info.
 */
package com.yx.basic.common.webview.handler;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zaldavex.safety.Safety;
import com.yx.basic.R;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.EnvManager;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.common.webview.YXWebView;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import app.ui.dialog.DialogHelper;
import app.jsbridge.JsActionUtil;
import app.jsbridge.UriPathResolver;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.FileUtil;
import app.util2.ImageUtils;
import app.util2.PermissionRequester;
import app.util2.UIUtil;

import retrofit2.HttpException;

import errors.UserCanceledException;

import net.rentarex.RequestApi;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Every reply uses the same action string that came in, so each request gets its answer under its
 * own name.
 */
public class GetJSActionHandler extends BaseJSActionHandler {
    @Keep
    public GetJSActionHandler(YXWebView webView) {
        super(webView);
    }

    //处理拉起活体检测交互
    private void handleMegLive(final String action, String paramsStr) {
        // Pages hosted where the web view has no face component get an error with a localized "not
        // supported" text, and nothing is started.
        if (webView.getFaceMegLive() == null) {
            this.notifyErrorToJs(action, webView.getActivity().getString(R.string.basic_page_not_support_feature));
        } else {
            try {
                // A malformed paramsStr throws here and is reported as e.toString(); any missing
                // key reads as "" because optString is used.
                JSONObject jsonObject = new JSONObject(paramsStr);
                String idcardName = jsonObject.optString("idcard_name");
                String idcardNumber = jsonObject.optString("idcard_number");
                String biz_token = jsonObject.optString("biz_token");
                // A literal "null" from JavaScript, in any letter case, becomes a Java null, so
                // the request is not sent with the text "null" as its token.
                if ("null".equalsIgnoreCase(biz_token)) biz_token = null;
                // Success goes to notifyMegLiveData and every failure goes to handleMegLiveError,
                // which turns the throwable into an error reply.
                webView.getFaceMegLive().requestJson(idcardName, idcardNumber, biz_token)
                    .compose(new TipTransformer<>(webView.getActivity()))
                    .subscribe(this::notifyMegLiveData, th -> handleMegLiveError(action, th));
            } catch (Exception e) {
                notifyErrorToJs(action, e.toString());
            }
        }
    }

    /**
     * Always replies under "get_meglive_data", the only action that leads here.
     */
    private void notifyMegLiveData(JSONObject json) throws Throwable {
        notifySuccessToJs("get_meglive_data", json);
    }

    /**
     * Maps a failure to a JS error by type. HTTP errors carry status and body, cancels carry an
     * empty message, request errors carry their own code, and anything else carries the
     * throwable's message.
     */
    private void handleMegLiveError(String action, Throwable th) throws Throwable {
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            // With a response body this gives text such as "http response code=500 error=<body>";
            // with no response or no body it falls back to the exception message. Calling string()
            // reads the body.
            String message = httpException.response() != null && httpException.response().errorBody() != null
                ? "http response code=" + httpException.response().code() + " error=" + httpException.response().errorBody().string()
                : httpException.getMessage();
            notifyErrorToJs("get_meglive_data", message);
            // Only debug builds also show the same text in a dialog, and only when the shared tip
            // tools exist.
            if (GlobalConfig.isDebugBuild()) {
                DialogHelper tipTools = SingleManager.getTipTools();
                if (tipTools != null) {
                    tipTools.showMessage(message);
                }
            }
        } else if (th instanceof UserCanceledException) {
            // An empty message marks a user cancel, as in the other error handlers here.
            notifyErrorToJs(action, "");
        } else if (th instanceof RequestApi.RequestException) {
            RequestApi.RequestException requestException = (RequestApi.RequestException) th;
            // The server's own code and message are passed through unchanged via
            // notifyErrorCodeToJs.
            notifyErrorCodeToJs(action, requestException.code, requestException.message);
        } else {
            notifyErrorToJs(action, th.getMessage());
        }
    }


    /**
     * Same flow as handleMegLive, but uploads a reference image given by the page instead of the
     * name and ID-number fields.
     */
    private void handlePassiveMegLive(final String action, String paramsStr) {
        if (webView.getFaceMegLive() == null) {
            this.notifyErrorToJs(action, webView.getActivity().getString(R.string.basic_page_not_support_feature));
        } else {
            try {
                JSONObject jsonObject = new JSONObject(paramsStr);
                String image_ref1 = jsonObject.optString("image_ref1");
                String biz_token = jsonObject.optString("biz_token");
                if ("null".equalsIgnoreCase(biz_token)) biz_token = null;
                // image_ref1 is Base64 decoded with NO_WRAP only when it is non-empty; a missing
                // or empty value sends null bytes. A bad Base64 string throws and ends up in the
                // catch below.
                webView.getFaceMegLive().uploadBytes(!TextUtils.isEmpty(image_ref1) ? Base64.decode(image_ref1, Base64.NO_WRAP) : null, biz_token)
                    .compose(new TipTransformer<>(webView.getActivity()))
                    .subscribe(bytes -> notifyPassiveSuccess(action, bytes), th -> handlePassiveMegLiveError(action, th));
            } catch (Exception e) {
                notifyErrorToJs(action, e.toString());
            }
        }
    }

    private void notifyPassiveSuccess(String action, JSONObject json) throws Throwable {
        this.notifySuccessToJs(action, json);
    }

    private void handlePassiveMegLiveError(String action, Throwable th) throws Throwable {
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            // Double quotes and newlines are removed from the error body, so the message reaches
            // JS as one line with no quote characters.
            String message = httpException.response() != null && httpException.response().errorBody() != null
                ? "http response code=" + httpException.response().code() + " error=" + httpException.response().errorBody()
                .string().replaceAll("\"", "").replaceAll("\n", "")
                : httpException.getMessage();
            notifyErrorToJs(action, message);
            if (GlobalConfig.isDebugBuild()) {
                DialogHelper tipTools = SingleManager.getTipTools();
                if (tipTools != null) {
                    tipTools.showMessage(message);
                }
            }
        } else if (th instanceof UserCanceledException) {
            notifyErrorToJs(action, "");
        } else if (th instanceof RequestApi.RequestException) {
            RequestApi.RequestException requestException = (RequestApi.RequestException) th;
            notifyErrorCodeToJs(action, requestException.code, requestException.message);
        } else {
            notifyErrorToJs(action, th.getMessage());
        }
    }

    //处理拍照或相册
    private void notifyFileResult(boolean wrapFileInfo, String action, String resultBase64) throws Throwable {
        if (wrapFileInfo) {
            JSONObject resultObj = new JSONObject();
            resultObj.put("fileName", "");
            resultObj.put("fileData", resultBase64);
            this.notifySuccessToJs(action, resultObj);
        } else {
            this.notifySuccessToJs(action, resultBase64);
        }
    }


    /**
     * Camera chain: ask for CAMERA, fail if it is refused, take the photo, switch to a computation
     * thread, compress, check that the output exists, read it as Base64, and finally recreate the
     * camera folder whatever the outcome. Each step throws to reach handleCameraError.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermissionAndPick(String action, boolean wrapFileInfo) {
        //封装拍照流程  判断有无相机权限-开启拍照-压缩照片-onNext
        new RxPermissions(webView.getActivity()).request(Manifest.permission.CAMERA)
            .doOnNext(this::checkCameraGranted)
            .flatMap(isGranted -> createTakePhotoObservable(isGranted))
            .observeOn(Schedulers.computation())
            .flatMap(this::compressImageBeforeUpload)//压缩照片
            .map(this::checkCompressedFileAlt)
            .map(GetJSActionHandler::fileBase64Alt)
            .doFinally(GetJSActionHandler::recreateCameraDir)
            .subscribe(resultBase64 -> notifyFileResult(wrapFileInfo, action, resultBase64), th -> handleCameraError(action, th));
    }

    /**
     * UserCanceledException is reported with an empty message; any other error passes its message
     * to the page.
     */
    private void handleCameraError(String action, Throwable th) throws Throwable {
        if (th instanceof UserCanceledException) {
            this.notifyErrorToJs(action, "");
        } else {
            this.notifyErrorToJs(action, th.getMessage());
        }
    }

    /**
     * Runs from doFinally, so the temporary camera folder is recreated after success, error or
     * disposal alike.
     */
    private static void recreateCameraDir() throws Throwable {
        FileUtil.recreateDirectory(GlobalConfig.cameraDir);
    }

    /**
     * Reads the compressed image into a Base64 string, which becomes the reply payload.
     */
    private static String fileBase64Alt(File imageFile) throws Throwable {
        return AppUtils2.readFileBase64(imageFile);
    }

    /**
     * scaleImage emits a path, not a file; a path that does not exist on disk is turned into a
     * localized "scaling failed" error.
     */
    private File checkCompressedFileAlt(String compressFilePath) throws Throwable {
        File imageFile = new File(compressFilePath);
        if (imageFile.exists()) {
            AppLogger.logVerbose(this.simpleName, "压缩后 imageFile size:" + imageFile.length());
            return imageFile;
        } else {
            throw new RuntimeException(this.webView.getActivity().getString(R.string.basic_pic_scaling_failed));
        }
    }

    /**
     * Sends the photo path and 2097152 (2 × 1024 × 1024) to ImageUtils.scaleImage; the string it
     * emits is used by the next step as the compressed file's path. A missing photo fails with
     * "get picture failed".
     */
    private ObservableSource<String> compressImageBeforeUpload(File imageFile) throws Throwable {
        if (imageFile.exists()) {
            AppLogger.logVerbose(this.simpleName, "压缩前 imageFile size:" + imageFile.length());
            return ImageUtils.scaleImage(imageFile.getAbsolutePath(), 2097152L);
        } else {
            throw new RuntimeException(this.webView.getActivity().getString(R.string.basic_get_pic_failed));
        }
    }

    /**
     * isGranted is not read here because checkCameraGranted has already ended the chain when it
     * was false. Observable.create waits until subscription before starting the camera.
     */
    private Observable<File> createTakePhotoObservable(Boolean isGranted) throws Throwable {
        return Observable.create(this::takePhoto);
    }

    /**
     * Throwing inside doOnNext ends the chain with this localized message, so the camera is never
     * opened.
     */
    private void checkCameraGranted(Boolean isGranted) throws Throwable {
        if (!isGranted) {
            throw new RuntimeException(this.webView.getActivity().getString(R.string.basic_request_camera_permissions_failed));
        }
    }

    /**
     * Album chain: open the picker on the main thread, then compress on a computation thread,
     * check the output, encode it as Base64 and recreate the camera folder. The steps mirror the
     * camera chain but use album-specific error texts.
     */
    @SuppressLint("CheckResult")
    private void pickFileForJs(String action, boolean wrapFileInfo) {
        //封装从相册选择图片流程  判断有无相册权限-打开相册-压缩照片-onNext
        Observable.create(this::openAlbumPicker).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.computation())
            .flatMap(this::compressImageForAlbum)
            .map(this::checkCompressedFile)
            .map(GetJSActionHandler::fileBase64)
            .doFinally(GetJSActionHandler::recreateCameraDirAlt2)
            .subscribe(resultBase64 -> notifyImageResult(wrapFileInfo, action, resultBase64), th -> handleFileError(action, th));
    }

    /**
     * An empty message marks a cancel; other errors forward their message.
     */
    private void handleFileError(String action, Throwable th) throws Throwable {
        if (th instanceof UserCanceledException) {
            this.notifyErrorToJs(action, "");
        } else {
            this.notifyErrorToJs(action, th.getMessage());
        }
    }

    /**
     * Runs in doFinally, after the result has been sent or the chain has failed.
     */
    private static void recreateCameraDirAlt2() throws Throwable {
        FileUtil.recreateDirectory(GlobalConfig.cameraDir);
    }

    /**
     * Reads the compressed album image as Base64 for the reply.
     */
    private static String fileBase64(File imageFile) throws Throwable {
        return AppUtils2.readFileBase64(imageFile);
    }

    /**
     * Same 2 × 1024 × 1024 value as the camera path; only the error text differs ("album selection
     * failed").
     */
    private ObservableSource<String> compressImageForAlbum(File imageFile) throws Throwable {
        if (imageFile.exists()) {
            AppLogger.logVerbose(this.simpleName, "压缩前 imageFile size:" + imageFile.length());
            return ImageUtils.scaleImage(imageFile.getAbsolutePath(), 2097152L);
        } else {
            throw new RuntimeException(this.webView.getActivity().getString(R.string.basic_ablum_select_failed));
        }
    }

    /**
     * Confirms that the compressed output path exists before it is read.
     */
    private File checkCompressedFile(String compressFilePath) throws Throwable {
        File imageFile = new File(compressFilePath);
        if (imageFile.exists()) {
            AppLogger.logVerbose(this.simpleName, "压缩后 imageFile size:" + imageFile.length());
            return imageFile;
        } else {
            throw new RuntimeException(this.webView.getActivity().getString(R.string.basic_pic_scaling_failed));
        }
    }

    /**
     * The listener holds the emitter, so the picked file or error is pushed into the chain once
     * the Activity result arrives.
     */
    private void openAlbumPicker(final ObservableEmitter<File> emitter) throws Throwable {
        ActivityResultListener resultListener = (activity, requestCode, resultCode, data) -> onAlbumPicked(emitter, activity, requestCode, resultCode, data);
        try {
            // Tries the media-store image picker first; if no app can handle it,
            // ActivityNotFoundException switches to a generic openable-content chooser limited to
            // images.
            Intent intent = new Intent("android.intent.action.PICK", null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            this.webView.getActivity().startActivityForResult(intent, resultListener);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            this.webView.getActivity().startActivityForResult(Intent.createChooser(intent, null), resultListener);
        }
    }

    /**
     * Handles the album result. OK with a resolvable path emits the file; CANCELED emits a cancel;
     * other result codes emit nothing.
     */
    private void onAlbumPicked(ObservableEmitter<File> emitter, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Stores replaceWebViewIfLost's result in callbackEnabled before any emission, since the
        // reply below goes through this web view.
        this.callbackEnabled = this.replaceWebViewIfLost(activity);
        if (resultCode == Activity.RESULT_OK) {
            // A null Intent leaves the Uri null, which getFilePathFromUri is then given as it is.
            Uri selectedImage = data == null ? null : data.getData();
            AppLogger.logInfo(this.simpleName, "ablum image uri = " + selectedImage);
            String filePath = FileUtil.getFilePathFromUri(this.webView.getActivity(), selectedImage);
            if (filePath != null) {
                AppLogger.logInfo(this.simpleName, "ablum image filePath = " + filePath);
                File file = new File(filePath);
                // 10485760 bytes is 10 × 1024 × 1024, so larger picks fail before they are
                // compressed.
                if (file.length() > 10485760L) {
                    emitter.onError(new RuntimeException(this.webView.getActivity().getString(R.string.basic_ablum_select_pic_too_large)));
                } else {
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            } else {
                // An unresolvable path is raised as UserCanceledException, so handleFileError
                // sends the page an empty message rather than this text.
                emitter.onError(new UserCanceledException(this.webView.getActivity().getString(R.string.basic_get_pic_failed)));
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            emitter.onError(new UserCanceledException(this.webView.getActivity().getString(R.string.basic_user_canceled_action)));
        }
    }

    /**
     * Receives the same File that takePhoto created, so it checks the exact path the camera was
     * told to write.
     */
    private void onCameraResult(File file, ObservableEmitter<File> emitter, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        this.callbackEnabled = this.replaceWebViewIfLost(activity);
        AppLogger.logInfo(this.simpleName, "camera result = " + file.getAbsolutePath());
        // Even with RESULT_OK the camera may not have written the file, so its existence is
        // checked before it is emitted.
        if (resultCode == Activity.RESULT_OK) {
            if (file.exists()) {
                emitter.onNext(file);
                emitter.onComplete();
            } else {
                emitter.onError(new RuntimeException(this.webView.getActivity().getString(R.string.basic_get_pic_failed)));
            }
        } else {
            // On any non-OK result a partial photo is deleted; CANCELED becomes a cancel, any
            // other code a "get picture failed" error.
            file.delete();
            if (resultCode == Activity.RESULT_CANCELED) {
                emitter.onError(new UserCanceledException(this.webView.getActivity().getString(R.string.basic_user_canceled_action)));
            } else {
                emitter.onError(new RuntimeException(this.webView.getActivity().getString(R.string.basic_get_pic_failed)));
            }
        }
    }

    /**
     * Any-file chain: pick on the main thread, read and wrap on a computation thread, with no
     * compression and no size rewrite. The reply always includes the real file name.
     */
    @SuppressLint("CheckResult")
    private void pickAnyFile(String action) {
        Observable.create(this::openFilePicker)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.computation())
            .map(GetJSActionHandler::fileToJson)
            .doFinally(GetJSActionHandler::recreateCameraDirAlt3)
            .subscribe(json -> notifyResult(action, json), th -> handleFileError(action, th));
    }

    private void openFilePicker(ObservableEmitter<File> emitter) throws Throwable {
        try {
            Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            getContentIntent.setType("*/*");
            ActivityResultListener resultListener = (activity, requestCode, resultCode, data) -> onFileResult(emitter, activity, requestCode, resultCode, data);
            this.webView.getActivity().startActivityForResult(Intent.createChooser(getContentIntent, null), resultListener);
        } catch (ActivityNotFoundException e) {
            // With no app able to handle the request, a fixed message is emitted as the error.
            emitter.onError(new RuntimeException("没有文件管理器 =_=!"));
        }
    }

    /**
     * Resolves the Uri through UriPathResolver, then checks that the file exists and is at most 10
     * × 1024 × 1024 bytes before emitting it.
     */
    private void onFileResult(ObservableEmitter<File> emitter, BaseActivity activity, int requestCode, int resultCode, Intent data) {
        this.callbackEnabled = this.replaceWebViewIfLost(activity);
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            String filePath = UriPathResolver.getPath(activity, uri);
            if (filePath != null) {
                AppLogger.logInfo(this.simpleName, "filePath = " + filePath);
                File file = new File(filePath);
                // A missing file is checked before the size, because length() returns 0 for a
                // missing file and would pass the size check.
                if (!file.exists()) {
                    emitter.onError(new RuntimeException(this.webView.getActivity().getString(R.string.basic_file_no_exist)));
                } else if (file.length() > 10485760L) {
                    emitter.onError(new RuntimeException(this.webView.getActivity().getString(R.string.basic_file_select_pic_too_large)));
                } else {
                    emitter.onNext(file);
                    emitter.onComplete();
                }
            } else {
                // A path that cannot be resolved is a plain error, unlike the album case, so the
                // page receives its text.
                emitter.onError(new RuntimeException(this.webView.getActivity().getString(R.string.basic_get_file_failed)));
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Only RESULT_CANCELED is reported; any other non-OK code leaves the chain waiting.
            emitter.onError(new UserCanceledException(this.webView.getActivity().getString(R.string.basic_user_canceled_action)));
        }
    }

    /**
     * For a file "a.pdf" this returns {"fileName": "a.pdf", "fileData": "<base64>"}; the whole
     * file is read into memory.
     */
    private static Object fileToJson(File file) throws Throwable {
        String base64 = AppUtils2.readFileBase64(file);
        String fileName = file.getName();
        JSONObject returnObj = new JSONObject();
        returnObj.put("fileName", fileName);
        returnObj.put("fileData", base64);
        return returnObj;
    }

    /**
     * Recreates the shared camera folder after a file pick as well, whatever the result.
     */
    private static void recreateCameraDirAlt3() throws Throwable {
        FileUtil.recreateDirectory(GlobalConfig.cameraDir);
    }

    //处理拍照或相册
    private void notifyImageResult(boolean wrapFileInfo, String action, String resultBase64) throws Throwable {
        if (wrapFileInfo) {
            JSONObject resultObj = new JSONObject();
            resultObj.put("fileName", "");
            resultObj.put("fileData", resultBase64);
            this.notifySuccessToJs(action, resultObj);
        } else {
            this.notifySuccessToJs(action, resultBase64);
        }
    }

    /**
     * Builds a timestamped .jpg path inside GlobalConfig.cameraDir for the camera to write into.
     */
    private void takePhoto(ObservableEmitter<File> emitter) throws Throwable {
        File photoFile = new File(FileUtil.createTimestampedFilePath(GlobalConfig.cameraDir, ".jpg"));
        // Deletes any file already at that path, so a later existence check in onCameraResult only
        // passes for a new photo.
        if (photoFile.exists()) {
            photoFile.delete();
        }
        AppLogger.logInfo(this.simpleName, "takePhotoPath = " + photoFile.getAbsolutePath());
        // The lambda captures photoFile, which links this request to its own result callback.
        ActivityResultListener resultListener = (activity, requestCode, resultCode, data) -> onCameraResult(photoFile, emitter, activity, requestCode, resultCode, data);
        Intent intent = AppUtils.buildCameraIntent(this.webView.getActivity(), photoFile);
        this.webView.getActivity().startActivityForResult(intent, resultListener);
    }

    //弹出选择对话框
    private void notifyDialogResult(String action, String paramsStr) {
        String strCamera = this.webView.getActivity().getString(R.string.basic_take_pic);
        String strAlbum = this.webView.getActivity().getString(R.string.basic_ablum_upload);
        String strFile = this.webView.getActivity().getString(R.string.basic_from_folder);
        String strCancel = this.webView.getActivity().getString(R.string.basic_cancel);
        String[] stringArray;
        // Only the four picker actions build a list; any other action returns without a reply.
        switch (action) {
            case "get_image_from_camera_or_album":
            case "get_idcard_image_side_front":
            case "get_idcard_image_side_back":
                stringArray = new String[]{strCamera, strAlbum, strCancel};
                break;
            case "get_image_or_file_from_camera_or_album_or_filemanager":
                stringArray = new String[]{strCamera, strAlbum, strFile, strCancel};
                break;
            default:
                return;
        }

        // There is one divider per gap between items. All are 1 dp except the last, which is 10
        // dp; with three items this gives [1dp, 10dp], and with four [1dp, 1dp, 10dp].
        int[] dividerSet = new int[stringArray.length - 1];
        int dividerSize = UIUtil.dpToPx(1.0F);
        Arrays.fill(dividerSet, 0, dividerSet.length - 1, dividerSize);
        dividerSet[dividerSet.length - 1] = UIUtil.dpToPx(10.0F);

        DialogHelper tipTools = SingleManager.getTipTools();
        // Without tip tools no dialog is shown and the page gets no reply.
        if (tipTools == null) return;
        String title;
        // The title is optional: a missing key or bad JSON is logged and the dialog is shown
        // without a title.
        try {
            title = new JSONObject(paramsStr).getString("title");
        } catch (Exception e) {
            AppLogger.logException(this.simpleName, e);
            title = null;
        }
        // The click lambda captures the four labels, so the choice is matched by text in
        // onDialogItemClicked.
        Dialog dialog = tipTools.createListDialog(this.webView.getActivity(), title,
            stringArray, dividerSet, (clickedDialog, itemView, position, value) ->
                onDialogItemClicked(strCamera, action, strAlbum, strFile, strCancel, clickedDialog, itemView, position, value));
        if (dialog != null) {
            // Dismissing the dialog by back press or outside tap counts as a cancel and sends an
            // empty error.
            dialog.setOnCancelListener(dialogInterface -> onDialogCancel(action, dialogInterface));
        }
    }

    /**
     * Dispatches on the clicked label's text, not its position, so the labels must stay distinct;
     * a label that matches none of them does nothing.
     */
    private void onDialogItemClicked(String strCamera, String action, String strAlbum, String strFile, String strCancel, Dialog dialog, View itemView, int position, CharSequence value) {
        if (TextUtils.equals(value, strCamera)) {
            // Each option asks for its permission first; the pick chain starts only when the
            // requester emits.
            PermissionRequester.request(this.webView.getActivity(), Manifest.permission.CAMERA)
                .subscribe(unit -> onCameraPermission(action, unit));
        } else if (TextUtils.equals(value, strAlbum)) {
            PermissionRequester.requestStorage(this.webView.getActivity())
                .subscribe(unit -> onStoragePermission(action, unit));
        } else if (TextUtils.equals(value, strFile)) {
            PermissionRequester.requestStorage(this.webView.getActivity())
                .subscribe(unit -> onFilePermission(action, unit));
        } else if (TextUtils.equals(value, strCancel)) {
            // Choosing Cancel replies with an empty error, the same as dismissing the dialog.
            notifyErrorToJs(action, "");
        }
    }

    private void onDialogCancel(String action, DialogInterface dialogInterface) {
        this.notifyErrorToJs(action, "");
    }

    /**
     * Only the combined image-or-file action gets the wrapped {fileName, fileData} reply; the
     * three image-only actions get bare Base64.
     */
    private void onCameraPermission(String action, Unit unit) throws Throwable {
        requestCameraPermissionAndPick(action, TextUtils.equals(action, "get_image_or_file_from_camera_or_album_or_filemanager"));
    }

    /**
     * The same wrapping rule applies to album picks.
     */
    private void onStoragePermission(String action, Unit unit) throws Throwable {
        pickFileForJs(action, TextUtils.equals(action, "get_image_or_file_from_camera_or_album_or_filemanager"));
    }

    /**
     * File picks always reply with the wrapped JSON built by fileToJson.
     */
    private void onFilePermission(String action, Unit unit) throws Throwable {
        pickAnyFile(action);
    }

    /**
     * Sends whatever object fileToJson built as the success payload.
     */
    private void notifyResult(String action, Object data) throws Throwable {
        this.notifySuccessToJs(action, data);
    }

    //发送http sign到js
    private void getHttpSign(String action, String paramsStr) {
        try {
            JSONObject obj = new JSONObject(paramsStr);
            long timeStamp = obj.getLong("timeStamp");
            long xUid = obj.getLong("xUid");
            String userToken = obj.getString("userToken");
            int langType = obj.getInt("langType");
            int appType = obj.getInt("appType");
            String version = obj.getString("version");
            String transId = obj.getString("transId");
            long requestId = obj.getLong("requestId");
            String devType = obj.getString("devType");
            String devId = obj.getString("devId");
            String devInfo = obj.getString("devInfo");
            String netType = obj.getString("netType");

            // The signature is computed from these fields, the Activity and the debug-build flag,
            // then lowercased before it is sent.
            String token = Safety.signHttpRequest(this.webView.getActivity(), GlobalConfig.isDebugBuild(), appType, langType, xUid, userToken, version, devType, devId, devInfo, netType, transId, requestId, timeStamp).toLowerCase();

            JSONObject jsonObj = new JSONObject();
            // The page receives {"xToken": "<lowercase signature>"}.
            jsonObj.put("xToken", token);

            this.notifySuccessToJs(action, jsonObj);
        } catch (Exception e) {
            this.notifyErrorToJs(action, e.toString());
        }
    }

    //获取订阅自选
    private void handleGetSubscribedStock(final String action, String paramsStr) {
        AppLogger.logDebug(this.simpleName, action + " : " + paramsStr);
        try {
            JSONObject obj = new JSONObject(paramsStr);
            // A missing groupId becomes -1, and that value is passed to getStocks unchanged.
            int groupId = obj.optInt("groupId", -1);
            // Observable.just evaluates getStocks right away on the calling thread; only the JSON
            // mapping and delivery follow the schedulers set by RxSchedulers.ioSchedulers().
            Observable.just(SingleManager.getOptStockManager().getStocks(groupId))
                .map(GetJSActionHandler::stocksToJson)
                .compose(RxSchedulers.ioSchedulers())
                .subscribe(json -> notifyStocks(action, json), this::logSubscribedError);
        } catch (Exception e) {
            AppLogger.logException(this.simpleName, e);
            notifyErrorToJs(action, e.getMessage());
        }
    }

    /**
     * Each Stock becomes one object; a stock with market "hk" and code "00700" yields
     * {"stockMarket": "hk", "stockCode": "00700", "type1": ..., "type2": ..., "type3": ...}.
     */
    private static JSONArray stocksToJson(List<Stock> sourceItems) throws Throwable {
        JSONArray responseObj = new JSONArray();
        for (Stock stock : sourceItems) {
            JSONObject obj = new JSONObject();
            obj.put("stockMarket", stock.getMarket());
            obj.put("stockCode", stock.getCode());
            obj.put("type1", stock.getType1());
            obj.put("type2", stock.getType2());
            obj.put("type3", stock.getType3());
            responseObj.put(obj);
        }
        return responseObj;
    }

    private void logSubscribedError(Throwable th) throws Throwable {
        AppLogger.logException(this.simpleName, th);
    }

    /**
     * Sends the built array unchanged as the success payload.
     */
    private void notifyStocks(String action, JSONArray json) throws Throwable {
        this.notifySuccessToJs(action, json);
    }

    /**
     * Dispatches on the action name; an action with no case here gets no reply at all.
     */
    @Override
    public void handleAction(String action, String paramsStr) {
        // resultObj is reused by the inline cases; each one builds a new object before using it.
        JSONObject resultObj = null;
        switch (action) {
            case "get_meglive_data":
                this.handleMegLive(action, paramsStr);
                break;
            case "get_image_or_file_from_camera_or_album_or_filemanager":
            case "get_image_from_camera_or_album":
            case "get_idcard_image_side_front":
            case "get_idcard_image_side_back":
                this.notifyDialogResult(action, paramsStr);
                break;
            case "get_app_connect_environment":
                try {
                    resultObj = new JSONObject();
                    resultObj.put("value", EnvManager.getEnvName());
                    this.notifySuccessToJs(action, resultObj);
                } catch (Exception e) {
                    this.notifyErrorToJs(action, e.toString());
                }
                break;
            case "get_http_sign":
                this.getHttpSign(action, paramsStr);
                break;
            case "get_notification_status":
                try {
                    resultObj = new JSONObject();
                    // The flag is sent as the string "true" or "false", not as a JSON boolean.
                    boolean hasPermission = AppUtils.areNotificationsEnabled2(this.webView.getActivity());
                    resultObj.put("status", String.valueOf(hasPermission));
                    this.notifySuccessToJs(action, resultObj);
                } catch (Exception e) {
                    this.notifyErrorToJs(action, e.toString());
                }
                break;
            case "get_subscribed_stock": //获取订阅自选
                this.handleGetSubscribedStock(action, paramsStr);
                break;
            case "get_user_info": //获取用户信息
                this.notifySuccessToJs(action, JsActionUtil.buildUserInfo());
                break;
            case "get_nfc_recognition_availability":
                // A state of 1 means supported and enabled, 2 means supported but disabled, and
                // any other value reports both as false.
                int nfcState = AppUtils2.getNfcState(this.webView.getActivity());
                boolean support = false;
                boolean enable = false;
                if (nfcState == 1) {
                    support = true;
                    enable = true;
                } else if (nfcState == 2) {
                    support = true;
                    enable = false;
                }
                // This case builds a Gson JsonObject, while the other cases use org.json objects.
                JsonObject json = new JsonObject();
                json.addProperty("support", support);
                json.addProperty("enable", enable);
                this.notifySuccessToJs(action, json);
                break;
            case "get_is_support_file_upload":
                try {
                    resultObj = new JSONObject();
                    resultObj.put("support", true);
                    // The payload is the serialized text {"support":true} rather than the
                    // JSONObject itself.
                    this.notifySuccessToJs(action, resultObj.toString());
                } catch (Exception e) {
                    this.notifyErrorToJs(action, e.toString());
                }
                break;
            case "get_passive_meglive_data":
                this.handlePassiveMegLive(action, paramsStr);
                break;
        }
    }
}
