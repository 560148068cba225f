/*
 * Lists the login history of all devices in a RecyclerView and fetches it again on every resume.
 * Each response replaces the record list and is sorted newest first. Then the first record of each
 * calendar day is flagged so the adapter can draw a date header, and only after that is the list
 * handed to the adapter and redrawn. The static compareCreateTimes defined here also orders the
 * device detail screen and the device management fragment, so changing it changes all three lists.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.adapter.LoginDeviceHistoryAdapter;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.DeviceLoginBlogResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginDeviceHistoryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private LoginDeviceHistoryAdapter historyAdapter;
    private List<DeviceLoginBlogResponse.DeviceLoginDetailModel> loginRecords = new ArrayList<>();

    private UserLoader userLoader = new UserLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_device_history);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list; later loads pass each new list through
        // setDevices rather than filling this one.
        historyAdapter = new LoginDeviceHistoryAdapter(this, loginRecords);
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLoginHistory();
    }

    private void loadLoginHistory() {
        userLoader.getListLoginLog("")
                .compose(bindToLifecycle())
                .compose(new TipTransformer<>(this))
                .subscribe(new NextObserver<BaseResponse<DeviceLoginBlogResponse>>() {
                    @Override
                    public void onNext(BaseResponse<DeviceLoginBlogResponse> orgResponse) {
                        super.onNext(orgResponse);
                        DeviceLoginBlogResponse response = orgResponse.getData();
                        loginRecords = response.getList();
                        sortRecordsByTime();
                        // Titles depend on the sorted order: a day's first record in the list is
                        // its newest only after sortRecordsByTime has run.
                        markDateTitles();
                        historyAdapter.setDevices(loginRecords);
                        historyAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Sorts newest first. Unparseable or null times go after parseable ones and compare equal to
     * each other.
     */
    private void sortRecordsByTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Collections.sort(loginRecords, (o1, o2) -> compareCreateTimes(sdf, o1.getCreateTime(), o2.getCreateTime()));
    }

    /**
     * Orders two "yyyy-MM-dd HH:mm:ss" times newest first; the device screens sort by it too.
     */
    static int compareCreateTimes(SimpleDateFormat sdf, String time1, String time2) {
        Date d1 = parseOrNull(sdf, time1);
        Date d2 = parseOrNull(sdf, time2);
        if (d1 == null || d2 == null) {
            // When one or both dates are missing: two missing dates give 0; otherwise the missing
            // one is greater and sorts after, so a null time1 against a valid time2 returns 1.
            return d1 == d2 ? 0 : (d1 == null ? 1 : -1);
        }
        // The reversed compare puts newest first: time1 at 09:00 and time2 at 12:00 on one day
        // returns a positive value, so time1 goes after time2.
        return d2.compareTo(d1);
    }

    private static Date parseOrNull(SimpleDateFormat sdf, String time) {
        try {
            // Null and unparseable text both become null, which the comparator and the day
            // grouping treat as a missing time.
            return time == null ? null : sdf.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Marks the first record of each day, in list order, to show a title. For example, 12:00 and
     * 09:00 on one day followed by one record from the day before gives true, false, true. All
     * unparseable or missing times share the "--" group and get a single title.
     */
    private void markDateTitles() {
        String dayDate = null;
        // Holds the day keys that already have a title; add returns false for a repeated day, so
        // only its first record in list order is flagged.
        Set<String> dataTitleSet = new HashSet<>();
        for (int i=0; i < loginRecords.size(); ++i) {
            Date date = parseOrNull(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), loginRecords.get(i).getCreateTime());
            // Parsed times are keyed by calendar day only, so every time of day on one date shares
            // one key.
            dayDate = date == null ? "--" : new SimpleDateFormat("yyyy/MM/dd").format(date);

            if (dataTitleSet.add(dayDate)) {
                loginRecords.get(i).setShowDateTitle(true);
            }
            else {
                loginRecords.get(i).setShowDateTitle(false);
            }
        }
    }
}
