/*
 * Collects a feedback message, an optional contact phone and images, then sends them to the
 * server. Images come from the gallery (request 100) or the camera (request 101) once the matching
 * permission is granted. They land in imagePaths, a list shared with ImageAdapter, whose add tile
 * appears only while fewer than five are chosen. On submit with images, each path is uploaded
 * through CosManager, whose callbacks post back to the main thread; the returned URLs gather in
 * filePaths, and the request goes out only after every upload has succeeded. A successful response
 * shows a dialog and finishes the activity three seconds later, and onDestroy empties the camera
 * folder on a background thread.
 */
package com.fentalor.stock.module.user;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.AlbumActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.LogUploader;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.FeedbackRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.cos.CosManager;

import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.trello.rxlifecycle4.android.ActivityEvent;

import com.yx.basic.common.rx.NextObserver;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.util2.AppUtils;
import app.util2.PermissionRequester;

public class FeedbackActivity extends BaseActivity implements CosManager.TransferCallback {

    private EditText adviseEditText;
    private PhoneInputView phoneInputView;
    private TextView inputNumText;
    private Button submitButton;
    private ImageAdapter imageAdapter;
    private TextView contactUsText;
    /**
     * Same list object handed to ImageAdapter, so deletions made in the grid show up here, and
     * every add here must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Access URLs returned by finished uploads, sent as the request's file paths; cleared before
     * each upload round and after every outcome, so a retry never carries stale URLs.
     */
    private List<String> filePaths = new ArrayList<>();
    private CosManager cosManager;
    private UserLoader userLoader = new UserLoader();
    /**
     * Counts successful uploads in the current round; only onImageUploaded increments it, and
     * uploadImages resets it to zero.
     */
    private AtomicInteger uploadCount = new AtomicInteger(0);
    private CountDownTimer countDownTimer;
    /**
     * Success dialog, kept so onDestroy can dismiss it.
     */
    private Dialog submitDialog;
    /**
     * Target file of the last camera capture, kept so the result for request 101 can find it.
     */
    private File photoFile;
    /**
     * True while the phone field still holds the masked number from the user profile; the first
     * edit clears it.
     */
    private boolean phoneEncrypted;

    @Override
    protected boolean isHideKeyboardOnOutEdit() {
        return true;
    }

    /**
     * Runs after storage permission is granted for the add tile; GlobalConfig directories are
     * initialised before the source dialog appears, ahead of openCamera creating a file under
     * GlobalConfig.cameraDir.
     */
    private void onPickerPermissionGranted(Unit unit) throws Throwable {
        GlobalConfig.initDirs(getApplicationContext());
        showImageSourceDialog();
    }

    private void onCameraPermissionGranted(Unit unit) throws Throwable {
        openCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 100 is the album screen: only the first returned AlbumFile is added, so each
        // pick adds one image.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<AlbumFile> file = intent.getParcelableArrayListExtra("images");
            if (file != null && !file.isEmpty()) {
                imagePaths.add(file.get(0).getPath());
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (photoFile != null && photoFile.exists()) {
                imagePaths.add(photoFile.getAbsolutePath());
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews() {
        adviseEditText = (EditText) findViewById(R.id.advise_et);
        phoneInputView = findViewById(R.id.contact_et);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.img_recycler_view);
        inputNumText = (TextView) findViewById(R.id.input_num_tv);
        submitButton = (Button) findViewById(R.id.submit_btn);
        contactUsText = findViewById(R.id.text_contact_us);
        // Counter starts at 0 out of the 500 limit used by the text watcher below.
        inputNumText.setText(String.format(Locale.CHINA, "0/%d", 500));
        // Area code falls back from the profile to the stored history value; when both are empty,
        // the view keeps its own default.
        String area = SingleManager.getUserInfo().getAreaCode();
        if (!TextUtils.isEmpty(area)) {
            phoneInputView.setAreaCode(area);
        } else {
            String lastAreaCode = LoginUtils.getHistoryAreaCode();
            if (!TextUtils.isEmpty(lastAreaCode)) {
                phoneInputView.setAreaCode(lastAreaCode);
            }
        }
        String phoneNumber = SingleManager.getUserInfo().getEncryptPhoneNumber();
        // A number containing '*' is a masked one from the profile, so the field must accept '*'
        // to display it, and the flag marks that the real number should be sent instead.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("*")) {
            phoneInputView.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890*"));
            phoneEncrypted = true;
        }
        // Set before the watcher is attached, so filling in the masked number does not trigger the
        // clearing logic.
        phoneInputView.getEditText().setText(phoneNumber);
        phoneInputView.getEditText()
                .addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        super.beforeTextChanged(s, start, count, after);
                        // Any edit of the masked value wipes it and restricts input to digits; the
                        // flag is cleared first, so the nested callback from setText(null) skips
                        // this block.
                        if (phoneEncrypted) {
                            phoneEncrypted = false;
                            phoneInputView.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                            phoneInputView.getEditText().setText(null);
                        }
                    }
                });
        adviseEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the advice text is non-empty.
                submitButton.setEnabled(!TextUtils.isEmpty(s));
                if (s != null) {
                    // For example, 120 characters shows 120/500; at 500 or more the counter turns
                    // to the warning color.
                    inputNumText.setText(String.format(Locale.CHINA, "%d/%d", s.length(), 500));
                    if (s.length() >= 500) {
                        inputNumText.setTextColor(getResources().getColor(R.color.textColorWarring));
                    } else {
                        inputNumText.setTextColor(getResources().getColor(R.color.dark_third_text_color));
                    }
                }
            }
        });
        // Clicks within 500 ms collapse into one, delivered on the main thread that shows the
        // dialogs. Without images the feedback is sent at once; with images it is sent from
        // onImageUploaded after every upload succeeds.
        RxView.clicks(submitButton).debounce(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                if (imagePaths.isEmpty()) {
                    // The loading dialog is created here only for the no-image path; with images
                    // it is created when the upload reports its start through onStart2.
                    DialogHelper.createLoadingDialog(FeedbackActivity.this, false);
                    submitFeedback();
                } else {
                    uploadImages();
                }
            }
        });
        // Four columns; the adapter shows at most five cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        recyclerView.setAdapter(imageAdapter = new ImageAdapter(this, imagePaths));
        imageAdapter.setOnAddImageListener(
                () -> onAddImageClicked());
        adviseEditText.setOnTouchListener(
                (v, event) -> onAdviseTouch(v, event));
        // The span covers the first case-insensitive match of the help_service string in the
        // label, so the label text is expected to contain it.
        String bottomString = contactUsText.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bottomString);
        String subString = ResUtils.getString(R.string.help_service);
        int start = bottomString.toLowerCase().indexOf(subString.toLowerCase());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.textColorPrimary)),
                start, subString.length() + start,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // color hides the press highlight on the span.
        contactUsText.setMovementMethod(LinkMovementMethod.getInstance());
        contactUsText.setHighlightColor(ResUtils.getColor(R.color.transparent));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LoginUtils.showSettingsTipDialog(FeedbackActivity.this);
            }
        }, start, subString.length() + start,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        contactUsText.setText(spannableStringBuilder);
    }

    // Lets the input scroll its own text instead of the parent intercepting the touch.
    private boolean onAdviseTouch(View v, MotionEvent event) {
        // Parent interception is blocked only while the text can scroll and is released on
        // ACTION_UP; returning false leaves normal EditText touch handling in place.
        if (v.getId() == R.id.advise_et && canScroll(adviseEditText)) {
            v.getParent()
                    .requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent()
                        .requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private void uploadImages() {
        // CosManager is created once and reused across submit attempts.
        if (cosManager == null) {
            cosManager = new CosManager(CosManager.buildWebStaticBucket(), "get");
        }
        // Each round starts from zero successes and no URLs, which onImageUploaded compares
        // against imagePaths.size().
        uploadCount.set(0);
        filePaths.clear();
        // This activity is the transfer callback, so results arrive in onStart2, onSuccess2 and
        // onError2.
        cosManager.uploadFiles("/config-manager/api/get-cred-app/v1",
                imagePaths.toArray(new String[imagePaths.size()]), "/feedback/",
                this);
    }

    private void submitFeedback() {
        FeedbackRequestBody feedbackRequest = new FeedbackRequestBody();
        feedbackRequest.setContent(adviseEditText.getText().toString());
        // If the masked number was never edited, the real number from the profile replaces the
        // masked text.
        String phoneNumber = phoneInputView.getInputString();
        if (phoneEncrypted) {
            phoneNumber = SingleManager.getUserInfo().getPhoneNumber();
        }
        // Area code is attached only when there is a phone number to go with it; an empty number
        // is still set on the body.
        if (!TextUtils.isEmpty(phoneNumber)) {
            feedbackRequest.setAreaCode(phoneInputView.getAreaCode());
        }
        feedbackRequest.setPhoneNumber(phoneNumber);
        // Empty list when no images were attached.
        feedbackRequest.setFilePath(filePaths);
        // bindUntilEvent(STOP) drops the subscription if the activity stops before the response
        // arrives.
        userLoader.feedback(feedbackRequest).compose(
                bindUntilEvent(ActivityEvent.STOP)).subscribe(
                new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DialogHelper.dismissLoading();
                        // Both outcomes dismiss the loading dialog and clear filePaths, so the
                        // next submit re-uploads from scratch.
                        filePaths.clear();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            submitDialog = DialogHelper.showConfirmDialogFull(FeedbackActivity.this,
                                    ResUtils.getString(R.string.submit_success),
                                    ResUtils.getString(R.string.feedback_success_info),
                                    "", null, "", null,
                                    0, false, Gravity.CENTER, true);
                            if (countDownTimer == null) {
                                // A 3000 ms timer with a single 3000 ms interval; onTick does
                                // nothing and onFinish closes the screen three seconds after the
                                // success dialog appears. The timer is created once and restarted
                                // on later successes.
                                countDownTimer = new CountDownTimer(3000, 3000) {
                                    @Override
                                    public void onTick(long l) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        finish();
                                    }
                                };
                            }
                            countDownTimer.start();
                        } else {
                            // Non-success responses show the server message and leave the user on
                            // the form to try again.
                            DialogHelper.showErrorToastNow(response.getMsg());
                        }
                        DialogHelper.dismissLoading();
                        filePaths.clear();
                    }
                });
        // Log uploads are started right after the request is subscribed, not after its result.
        LogUploader.startUpload(1);
        LogUploader.startUpload(0);
    }


    /**
     * Tries to delete each entry directly inside the camera folder, including captures that were
     * never submitted; delete results are ignored.
     */
    private static void clearCacheFiles() {
        File cameraDir = new File(GlobalConfig.cameraDir);
        if (cameraDir.exists()) {
            File[] cameraFiles = cameraDir.listFiles();
            if (cameraFiles != null && cameraFiles.length > 0) {
                for (File cameraFile : cameraFiles) {
                    cameraFile.delete();
                }
            }
        }
    }

    private void showImageSourceDialog() {
        // Item order fixes the indexes handled in onImageSourceSelected: 0 is gallery, 1 is
        // camera, 2 is cancel.
        List<CharSequence> sourceList = Arrays.asList(
                getString(R.string.select_from_gallery),
                getString(R.string.capture),
                getString(R.string.cancel));
        DialogHelper.showListDialogWithTitle(
                this,
                sourceList,
                (dialog, view, which, text) -> onImageSourceSelected(dialog, view, which, text),
                false, null);
    }

    private void onImageSourceSelected(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Index 2 (cancel) falls to default and does nothing; each source opens only after its
        // permission request emits.
        switch (which) {
            case 0:
                PermissionRequester.requestStorage(this)
                        .subscribe(
                                (Unit unit) -> openGallery(unit));
                break;
            case 1:
                PermissionRequester.requestCamera(this)
                        .subscribe(
                                (Unit unit) -> onCameraPermissionGranted(unit));
                break;
            default:
                break;
        }
    }

    private boolean canScroll(EditText editText) {
        // height is how far the text extends past the visible area. Example: layout 800, view 300
        // with padding 20 top and 20 bottom gives 800 - 260 = 540, and offset 0 returns true since
        // 0 < 539. Text shorter than the view gives a negative height, so both tests fail and
        // false is returned.
        int offset = editText.getScrollY();
        int height = editText.getLayout()
                .getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (height == 0) {
            return false;
        }
        return offset > 0 || offset < height - 1;
    }

    private void openGallery(Unit unit) throws Throwable {
        // The picked file comes back under request 100 in onActivityResult.
        startActivityForResult(AlbumActivity.newIntent(this, true, 6),
                100);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    private void openCamera() {
        // Timestamped name in the camera folder; the field keeps it for onActivityResult, and
        // clearCacheFiles tries to remove it when the activity is destroyed.
        photoFile = new File(GlobalConfig.cameraDir, System.currentTimeMillis() + ".jpg");
        startActivityForResult(AppUtils.buildCameraIntent(this, photoFile), 101);
    }

    private void onAddImageClicked() {
        // The add tile requests storage first and then shows the gallery/camera choice; the camera
        // option asks for its own permission afterwards.
        PermissionRequester.requestStorage(this)
                .subscribe((Unit unit) -> onPickerPermissionGranted(unit));
    }

    /**
     * Failures do not touch uploadCount, so with any failed upload the success count stays below
     * imagePaths.size() and the feedback is not sent for that round.
     */
    private void onUploadFailed() {
        DialogHelper.dismissLoading();
        DialogHelper.showErrorToastNow(getString(R.string.feedback_fail));
        filePaths.clear();
    }

    private void onImageUploaded(CosXmlResult result) {
        // Runs on the main thread via onSuccess2, so the list and the count change in order.
        // Example with 3 images: the third success makes count 3, and with 3 URLs collected the
        // feedback is submitted.
        filePaths.add(result.accessUrl);
        int count = uploadCount.incrementAndGet();
        if (count == imagePaths.size()) {
            // If the collected URLs and the selected images differ in number, the round is
            // abandoned with an error toast instead of sending partial data.
            if (filePaths.size() != imagePaths.size()) {
                DialogHelper.showErrorToastNow(getString(R.string.feedback_fail));
                DialogHelper.dismissLoading();
                filePaths.clear();
            } else {
                submitFeedback();
            }
        }
    }

    private void hideLoading() {
        // Called from onStart2 when the upload begins; it creates the loading dialog that the
        // failure and response paths later dismiss.
        DialogHelper.createLoadingDialog(FeedbackActivity.this, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and cancelling the timer stops a pending finish() from running
        // after destruction; cache cleanup runs on the shared thread pool to keep file deletion
        // off the main thread.
        if (submitDialog != null) {
            submitDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        SingleManager.getThreadPool().execute(() -> clearCacheFiles());
    }

    @Override
    public void onProgress(final long progress, final long max) {
    }

    @Override
    public void onSuccess2(CosXmlResult cosXmlResult) {
        // Upload callbacks hop to the main thread because they touch views and the unsynchronised
        // filePaths list.
        runOnUiThread(() -> onImageUploaded(cosXmlResult));
    }

    @Override
    public void onError2(String requestId, CosXmlClientException clientException, CosXmlServiceException serviceException, String url) {
        runOnUiThread(() -> onUploadFailed());
    }

    @Override
    public void onStart2() {
        runOnUiThread(() -> hideLoading());
    }
}
