/*
 * Lets the user edit their nickname and save it to the server. initBaseView reads the current
 * nickname, wires the views and then seeds the field with it. Each edit caches the text, updates
 * the save button and clear icon, and re-applies a 20-unit length cap that counts CJK characters
 * double. Saving sends only the nickname, and success returns RESULT_OK and closes. Two server
 * error codes open specific dialogs, while other errors show the server message.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.ActivityResultListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UpdateBaseUserInfoRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;
import com.jakewharton.rxbinding4.view.RxView;
import com.trello.rxlifecycle4.android.ActivityEvent;

public class UpdateNicknameActivity extends BaseActivity {

    private EditText nicknameEt;
    private Button saveBtn;
    private ImageView clearNicknameIv;

    /**
     * Baseline for comparison: save stays disabled while the text equals this.
     */
    private String originalNickname;
    /**
     * Assigned only by the text watcher, and it is what saveNickname sends.
     */
    private String nickname;

    private UserLoader userLoader = new UserLoader();
    /**
     * Starts true so the button and icon treat the field as empty until the watcher first runs.
     */
    private boolean isNicknameTextEmpty = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void initBaseView() {
        originalNickname = SingleManager.getUserInfo().getNickname();
        nicknameEt = (EditText) findViewById(R.id.nickname_et);
        clearNicknameIv = (ImageView) findViewById(R.id.clear_nickname_iv);
        saveBtn = (Button) findViewById(R.id.save_btn);

        // Clicks after the first are dropped for 2 seconds, so a double tap sends one update.
        RxView.clicks(saveBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                saveNickname();
            }
        });
        clearNicknameIv.setOnClickListener(this::clearNickname);

        nicknameEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tested on the raw text, so spaces alone still show the clear icon while the trim
                // check keeps save disabled.
                isNicknameTextEmpty = TextUtils.isEmpty(s);
                nickname = s.toString();
                updateSaveButtonState();

                // Runs after the state update, and when it rewrites the text, setText re-enters
                // this watcher, which recomputes state for the shortened text.
                limitNicknameLength(s, start, count);
            }
        });
        setupInitialText();
    }

    private void clearNickname(View view) {
        nicknameEt.setText("");
    }

    private void updateSaveButtonState() {
        if (isNicknameTextEmpty) {
            saveBtn.setEnabled(false);
            clearNicknameIv.setVisibility(View.INVISIBLE);
        } else {
            clearNicknameIv.setVisibility(View.VISIBLE);
            // With original "Tom", the text "Tom" disables save, "Tom " enables it because it
            // differs and is not blank, and "   " disables it.
            saveBtn.setEnabled(!nickname.equals(originalNickname) && !TextUtils.isEmpty(nickname.trim()));
        }
    }

    /**
     * Starts for result, so the listener receives RESULT_OK after a successful save.
     */
    public static void start(BaseActivity activity, ActivityResultListener listener) {
        Intent intent = new Intent(activity, UpdateNicknameActivity.class);
        activity.startActivityForResult(intent, listener);
    }

    // CJK characters count as two units, others as one; the nickname is limited to 20 units
    private void limitNicknameLength(CharSequence s, int start, int count) {
        int totalCount = 0;
        int subStringLength = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // subStringLength records the longest prefix that fits in 20 units. It becomes i+1
            // when the total lands exactly on 20, and i when a two-unit character jumps the total
            // from 19 to 21. For 19 ASCII characters plus one CJK character, that gives 19.
            if ('\u4E00' <= c && c < '\u9FA5') {
                totalCount += 2;
                if (totalCount == 20) {
                    subStringLength = i + 1;
                } else if (totalCount == 21){
                    subStringLength = i;
                }
            } else {
                totalCount += 1;
                if (totalCount == 20) {
                    subStringLength = i + 1;
                }
            }
        }
        // At exactly 20 units the filter caps characters at the current count, blocking any
        // further typing.
        if (totalCount == 20) {
            nicknameEt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(s.length())});
        } else {
            if (totalCount > 20) {
                nicknameEt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(subStringLength)});

                StringBuilder builder = new StringBuilder();
                // When the insertion started at the cut point, none of the new input fits, so only
                // the prefix is kept.
                if (start == subStringLength) {
                    builder.append(s.subSequence(0, subStringLength));
                    nicknameEt.setText(builder.toString());
                    nicknameEt.setSelection(subStringLength);
                } else {

                    // Keeps the text before the insertion, as much of the inserted run as fits,
                    // and everything after it. For example, pasting 3 ASCII characters at index 5
                    // into 18 gives s.length 21, count 3 and subStringLength 20. That keeps
                    // s[0,5), s[5,7) and s[8,21), 20 characters in all, with the cursor at 7.
                    builder.append(s.subSequence(0, start))
                            .append(s.subSequence(start, subStringLength - (s.length() - count) + start))
                            .append(s.subSequence(start + count, s.length()));
                    nicknameEt.setText(builder.toString());
                    nicknameEt.setSelection(subStringLength - (s.length() - count) + start);
                }
            } else {
                // Under 20 units a 20-character cap is restored, lifting any tighter filter left
                // from earlier input.
                nicknameEt.setFilters(new InputFilter[] {new InputFilter.LengthFilter(20)});
            }
        }
    }

    private void setupInitialText() {
        nicknameEt.setText(originalNickname);
        nicknameEt.setSelection(nicknameEt.getText().length());
        nicknameEt.requestFocus();
    }

    private void saveNickname() {
        UpdateBaseUserInfoRequestBody body = new UpdateBaseUserInfoRequestBody();
        body.setNickname(nickname);

        userLoader.updateBaseUserInfo(body)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        super.onNext(baseResponse);

                        if (baseResponse.isSuccess()) {
                            DialogHelper.showErrorToast(getString(R.string.save_success));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // For codes 300104 and 300105 the matching dialog is shown and the
                            // screen stays open so the nickname can be edited.
                            if (baseResponse.getCode() == 300104) {
                                DialogHelper.showMessageByRes(UpdateNicknameActivity.this,R.string.nickname_length_error,
                                        UpdateNicknameActivity.this::onLengthErrorConfirm);
                            } else if (baseResponse.getCode() == 300105) {
                                DialogHelper.showMessageByRes(UpdateNicknameActivity.this,R.string.nickname_format_error,
                                        UpdateNicknameActivity.this::onFormatErrorConfirm);
                            } else {
                                DialogHelper.showErrorToast(baseResponse.getMsg());
                            }

                        }

                    }
                });
    }

    private void onFormatErrorConfirm() {
    }

    private void onLengthErrorConfirm() {

    }
}
