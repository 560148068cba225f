/*
 * Shows the account's logged-in devices in a RecyclerView under a count header and reloads them
 * from the server on every resume. Each non-null response replaces the list with the devices in
 * the response's array. The list is sorted newest first with the shared comparator from
 * LoginDeviceHistoryActivity and handed to the adapter, and then the header shows the online count
 * over the allowed maximum. A login-history button opens LoginDeviceHistoryActivity.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.adapter.LoginDeviceManagementAdapter;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.LoginDeviceInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginDeviceManagementFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LoginDeviceManagementAdapter deviceAdapter;
    private List<LoginDeviceInfoResponse.TokenRespV0Model> devices = new ArrayList<>();
    private UserLoader userLoader = new UserLoader();
    private LoginDeviceInfoResponse deviceInfo;
    private TextView totalDeviceText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_device_management,container,false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deviceAdapter = new LoginDeviceManagementAdapter(devices, getActivity());
        recyclerView.setAdapter(deviceAdapter);
        totalDeviceText = view.findViewById(R.id.total_device);
        // Placeholder count shown until the first load finishes.
        totalDeviceText.setText(getString(R.string.online_device) + " (0/0)");
        view.findViewById(R.id.login_history).setOnClickListener(v -> openLoginHistory(v));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDevices();
    }

    private void loadDevices() {
        userLoader.getAllLoginDevice()
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(getActivity()))
                .subscribe(new NextObserver<BaseResponse<LoginDeviceInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginDeviceInfoResponse> response) {
                        super.onNext(response);
                        deviceInfo = response.getData();
                        // A response with no data leaves the list, the adapter and the header as
                        // they were.
                        if (deviceInfo != null) {
                            // Arrays.asList wraps the response array as a fixed-size list. Sorting
                            // still works because it only sets elements and never adds or removes
                            // them, and it reorders that array itself.
                            devices = Arrays.asList(deviceInfo.getTokenRespVOList());
                            sortDevices();
                            deviceAdapter.setDevices(devices);
                            deviceAdapter.notifyDataSetChanged();
                            // The header reads both devices and deviceInfo, so it must run after
                            // both are set: with two devices and a maximum of three it shows
                            // (2/3).
                            getActivity().runOnUiThread(() -> updateTitle());
                        }
                    }

                    private void updateTitle() {
                        totalDeviceText.setText(getString(R.string.online_device) + " (" + devices.size() + "/" + deviceInfo.getMaxLoginCount() + ")");
                    }
                });
    }

    /**
     * Sorts newest first by createTime. Unparseable or null times go last and compare equal to
     * each other.
     */
    private void sortDevices() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Collections.sort(devices, (o1, o2) -> LoginDeviceHistoryActivity.compareCreateTimes(sdf, o1.getCreateTime(), o2.getCreateTime()));
    }

    private void openLoginHistory(View v) {
        Intent intent = new Intent(getActivity(), LoginDeviceHistoryActivity.class);
        // Started with no extras and no result callback; the history screen loads its own data.
        startActivity(intent);
    }
}
