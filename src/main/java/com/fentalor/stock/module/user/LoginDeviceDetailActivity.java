/*
 * Shows one logged-in device: its name and model come from the token model passed in the launching
 * intent, and its login history is fetched from the server by device ID each time the screen
 * resumes. The history is sorted newest first with the shared comparator in
 * LoginDeviceHistoryActivity, then rebuilt as one inflated row per record inside a linear
 * container. For the device this app runs on, tapping the name opens a rename screen, and its
 * result updates the label. Any device can be logged out after a confirm dialog, and on success
 * this screen closes with RESULT_OK.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.DeviceLoginBlogResponse;
import com.yx.basic.model.http.api.user.response.LoginDeviceInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.util.DialogHelper;

import app.util2.AppUtils;

/**
 * 设备详情界面
 * */
public class LoginDeviceDetailActivity extends BaseActivity {

    private TextView nameText;
    private TextView modelText;
    private ImageView arrowView;
    /**
     * The device passed in by the caller. onCreate, every load and both click actions read it, so
     * it must be non-null before onCreate touches it. A rename result changes it in place.
     */
    private LoginDeviceInfoResponse.TokenRespV0Model tokenModel;
    private LinearLayout historyContainer;

    private UserLoader userLoader = new UserLoader();

    /**
     * Each server response replaces this list rather than adding to it, and the list is then
     * sorted in place before the rows are rebuilt.
     */
    private List<DeviceLoginBlogResponse.DeviceLoginDetailModel> loginDetails = new ArrayList<>();

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // onCreate reads tokenModel right after super.onCreate, so this extra must already be set
        // by then; a missing extra leaves it null.
        tokenModel = getIntent().getParcelableExtra("DEVICE_MODE");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_device_detail);
        historyContainer = findViewById(R.id.login_history);
        nameText = findViewById(R.id.name);
        modelText = findViewById(R.id.model);
        arrowView = findViewById(R.id.arrow_iv);

        nameText.setText(tokenModel.getDeviceName());
        modelText.setText(tokenModel.getDeviceInfo());
        // The arrow shows only when the device ID matches this phone's ID, which is also the only
        // case where tapping the name does anything.
        arrowView.setVisibility(isCurrentDevice(tokenModel.getDeviceID()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches again whenever the screen comes back to the
        // foreground, such as after returning from the rename screen.
        loadLoginLog();
    }

    private void loadLoginLog() {
        userLoader.getListLoginLog(tokenModel.getDeviceID())
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<DeviceLoginBlogResponse>>() {
                    @Override
                    public void onNext(BaseResponse<DeviceLoginBlogResponse> response) {
                        super.onNext(response);
                        DeviceLoginBlogResponse blogResponse = response.getData();
                        loginDetails = blogResponse.getList();
                        // Sorting must come before the rebuild, because rows are added in list
                        // order and the last index decides which row has no divider.
                        sortByCreateTime();
                        refreshHistoryViews();
                    }
                });
    }

    /**
     * Sorts newest first. Unparseable or null times go after parseable ones and compare equal to
     * each other. For example, 12:00 and 09:00 on one day sort as 12:00, then 09:00.
     */
    private void sortByCreateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Collections.sort(loginDetails, (o1, o2) -> LoginDeviceHistoryActivity.compareCreateTimes(sdf, o1.getCreateTime(), o2.getCreateTime()));
    }

    private boolean isCurrentDevice(String deviceId) {
        // equals is called on the local ID, so a null deviceId just gives false.
        return AppUtils.getDeviceId(this).equals(deviceId);
    }

    private void refreshHistoryViews() {
        // Clearing first keeps repeated resumes from stacking a second copy of every row; an empty
        // list leaves the container empty.
        historyContainer.removeAllViews();
        for (int i=0; i < loginDetails.size(); ++i) {
            DeviceLoginBlogResponse.DeviceLoginDetailModel detailModel = loginDetails.get(i);
            // Only the final row hides its divider: with three records, rows 0 and 1 keep it and
            // row 2 drops it.
            boolean isLastRecord = (i == loginDetails.size() - 1);
            String createTime = detailModel.getCreateTime();
            String ipDetails = detailModel.getIpDetails();
            historyContainer.addView(createHistoryItemView(isLastRecord, createTime, ipDetails));
        }
    }

    private View createHistoryItemView(boolean isLastRecord, String createTime, String ipDetails) {
        // Inflated with no parent, so addView later gives it the container's default layout
        // params.
        View view = getLayoutInflater().inflate(R.layout.login_device_detail_item, null);
        View otherRecordDivider = view.findViewById(R.id.other_record_divider);
        if (isLastRecord) {
            otherRecordDivider.setVisibility(View.GONE);
        }
        View otherRecord = view.findViewById(R.id.other_record);
        otherRecord.setVisibility(View.VISIBLE);
        TextView otherRecordTime = view.findViewById(R.id.other_record_time);
        otherRecordTime.setText(createTime);
        TextView otherRecordPlace = view.findViewById(R.id.other_record_place);
        otherRecordPlace.setText(ipDetails);
        return view;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name:
                // Renaming is allowed only for the device this app runs on; taps on other devices'
                // names are ignored.
                if (!isCurrentDevice(tokenModel.getDeviceID())) {
                    return;
                }
                Intent intent = new Intent(this, DeviceNameModificationActivity.class);
                intent.putExtra("device_id", tokenModel.getDeviceID());
                intent.putExtra("device_name", nameText.getText().toString());
                // The rename result arrives through this callback, which receives the request and
                // result codes and the returned intent.
                startActivityForResult(intent, this::onDeviceNameResult);
                break;
            case R.id.logout_this_device:
                confirmLogoutDevice();
                break;
            default:
        }
    }

    private void onDeviceNameResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancel, keeps the old name on screen and in tokenModel.
        if (resultCode == Activity.RESULT_OK) {
            tokenModel.setDeviceName(data.getStringExtra("device_name"));
            nameText.setText(tokenModel.getDeviceName());
        }
    }

    private void confirmLogoutDevice() {
        DialogHelper.showTwoButtonDialog(
                this,
                "",
                getString(R.string.logout_device_name_confirmation),
                getString(R.string.confirm),
                new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This runs only after the user confirms; the cancel button has no
                        // listener, so cancelling sends nothing.
                        userLoader.kickoutToken(tokenModel.getDeviceID())
                                .compose(new TipTransformer<>(LoginDeviceDetailActivity.this))
                                .subscribe(new NextObserver<BaseResponse<Object>>(){
                                    @Override
                                    public void onNext(BaseResponse<Object> t) {
                                        super.onNext(t);
                                        if (t.isSuccess()) {
                                            // RESULT_OK tells the caller this device was logged
                                            // out, and finish returns to it; a failed response
                                            // keeps the screen open and shows the server message
                                            // with one acknowledgement button.
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                        else {
                                            DialogHelper.showTwoButtonDialog(LoginDeviceDetailActivity.this, "", t.getMsg(), getString(R.string.i_know), null, null, null, true);
                                        }
                                    }
                                });
                    }
                },
                getString(R.string.cancel),
                null,
                false);
    }
}
