/*
 * Edits the name of the device passed in the "device_id" and "device_name" extras and submits it
 * with UserLoader.modifyDeviceName. The `nameEmpty` flag is computed from the trimmed text at
 * start and after each edit. It greys out the title bar's save action and makes submitModification
 * return early. On a successful response for this same device, the new name is stored under
 * "X-Dev-Name" in shared preferences and returned as the "device_name" result extra before the
 * activity finishes. A failed response shows its message in a dialog.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.tencent.cos.xml.utils.SharePreferenceUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import app.ui.util.DialogHelper;

import app.util2.AppUtils;

public class DeviceNameModificationActivity extends BaseActivity {
    private TextWatcher nameWatcher;

    private UserLoader userLoader = new UserLoader();
    private String deviceId;
    private String originalName;
    private EditText nameInput;
    private TitleBar titleBar;
    /**
     * Save is blocked while true. Set from the original name, then the text watcher updates it,
     * from the trimmed input.
     */
    private boolean nameEmpty = true;

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // The device id is later compared with AppUtils.getDeviceId to decide whether the local
        // name is updated.
        deviceId = getIntent().getStringExtra("device_id");
        originalName = getIntent().getStringExtra("device_name");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_name_input: {
                break;
            }
            case R.id.close_iv: {
                nameInput.setText("");
            }
            // Any id other than device_name_input ends here and hides the keyboard; close_iv
            // reaches this point after clearing the text.
            default: {
                clearFocusAndHideKeyboard(view);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_name_modification);
        nameInput = findViewById(R.id.device_name_input);
        nameInput.setText(originalName);
        // Requires the "device_name" extra to have been read already: a null originalName makes
        // trim() throw.
        nameEmpty = originalName.trim().isEmpty();
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightIvTextColorResId(nameEmpty ? R.color.dialogCancelBtnTextColor : R.color.textColorPrimary);
        titleBar.setRightViewOnClickListener(this::onSaveClick);
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nameEmpty = nameInput.getText().toString().trim().isEmpty();
                // runOnUiThread runs the update at once when it is already called on the UI
                // thread.
                runOnUiThread(this::updateTitleColor);
            }

            private void updateTitleColor() {
                titleBar.setRightIvTextColorResId(nameEmpty ? R.color.dialogCancelBtnTextColor : R.color.textColorPrimary);
            }
        };
        nameInput.addTextChangedListener(nameWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher so it no longer touches the title bar after destruction.
        nameInput.removeTextChangedListener(nameWatcher);
    }

    private void onSaveClick(View view) {
        submitModification();
    }

    private void clearFocusAndHideKeyboard(View v) {
        nameInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void submitModification() {
        // Uses the flag kept by the watcher, so a name made only of spaces is never sent.
        if (nameEmpty) return;
        userLoader.modifyDeviceName(deviceId, nameInput.getText().toString())
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        if (objectBaseResponse.isSuccess()) {
                            // Only an edit of this device's own name stores the new name, sets
                            // RESULT_OK and finishes; a successful edit of another device leaves
                            // the screen open.
                            if (AppUtils.getDeviceId(DeviceNameModificationActivity.this).equals(deviceId)) {
                                String modifiedDeviceName = nameInput.getText().toString();
                                SharePreferenceUtils.instance(DeviceNameModificationActivity.this).updateValue("X-Dev-Name", modifiedDeviceName);
                                setResult(RESULT_OK, new Intent().putExtra("device_name", modifiedDeviceName));
                                finish();
                            }
                        } else {
                            // Shows the server's message in a dialog with the i_know button, and
                            // the screen stays open for another try.
                            DialogHelper.showTwoButtonDialog(DeviceNameModificationActivity.this, "", objectBaseResponse.getMsg(), getString(R.string.i_know), null, null, null, true);
                        }
                    }
                });
    }
}
