/*
 * Lets the user pick a country area code from a list and returns the chosen code to the caller as
 * an activity result under "key_area_code". On resume, if no entries are held yet, the cached
 * country list is copied, sorted by the pinyin of each entry's index name, and delivered to
 * onAreasLoaded through RxSchedulers.ioSchedulers(). The adapter and the sticky-header decoration
 * both hold the same displayedAreas object, so each change to it is made in place and followed by
 * notifyDataSetChanged. Typing in the search field filters that list, and choosing a side-bar
 * letter scrolls to the first entry whose index begins with that letter.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.StickHeaderDecoration;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.siderbar.WaveSideBarView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.api.user.response.CountryAreaResponse;
import com.yx.basic.model.http.engine.base.RxSchedulers;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import app.util2.CountryAreaUtil;
import helpers.PinyinUtils;
import app.util2.ValueUtils;

import com.fentalor.stock.views.recycler.SlimViewHolder;

public class AreaCodeActivity extends BaseActivity {

    private TextView emptyView;

    private AuthInputView searchInput;

    private RecyclerView recyclerView;

    private WaveSideBarView sideBar;

    private SlimAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_code;
    }

    /**
     * Full sorted list that filterAreas and scrollToLetter read; onAreasLoaded replaces this
     * reference instead of refilling it.
     */
    private List<CountryAreaResponse.CountryArea> allAreas = new ArrayList<>();

    /**
     * Handed to both StickHeaderDecoration and the adapter, so it must only be mutated in place,
     * never reassigned, or they would keep showing the old list.
     */
    private List<CountryAreaResponse.CountryArea> displayedAreas = new ArrayList<>();

    /**
     * Returning true turns on the keyboard dismissal done in dispatchTouchEvent below.
     */
    @Override
    protected boolean isHideKeyboardOnOutEdit() {
        return true;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        TitleBar titleBar = findViewById(R.id.title_bar);
        // The right icon opens the service tip dialog, and its right margin is set in pixels
        // converted from 10dp.
        titleBar.setRightImg(R.drawable.ic_service_normal);
        ((ViewGroup.MarginLayoutParams) titleBar.getRightView().getLayoutParams()).rightMargin =
            DensityUtils.dpToPx(10.0F);
        titleBar.getRightView().setOnClickListener(this::onServiceClick);
        emptyView = findViewById(R.id.empty_tv);
        searchInput = findViewById(R.id.search_et);
        searchInput.getSearchView().setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recycler_view);
        sideBar = findViewById(R.id.side_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration reads the same list as the adapter, so its headers follow whatever the
        // current filter leaves.
        recyclerView.addItemDecoration(new StickHeaderDecoration(this, displayedAreas));

        // One row layout is bound to displayedAreas; later edits to that list appear only after
        // notifyDataSetChanged.
        adapter =
            SlimAdapter.create()
                .register(
                    R.layout.area_code_item,
                    new SlimInjector<CountryAreaResponse.CountryArea>() {
                        // Sends the tapped entry's area code back with RESULT_OK and closes the
                        // picker.
                        private void onItemClick(
                            CountryAreaResponse.CountryArea data, View item) {
                            Intent intent = new Intent();
                            intent.putExtra("key_area_code", data.getArea());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onInject(
                            CountryAreaResponse.CountryArea data,
                            SlimViewHolder<? extends SlimViewHolder> holder) {
                            // Each row shows the country name and the area code separated by one
                            // space.
                            holder.text(
                                R.id.area_code_tv, data.getCountryName() + " " + data.getArea());
                            holder.clicked(R.id.item_view, v -> onItemClick(data, v));
                        }
                    })
                .attachTo(recyclerView)
                .updateData(displayedAreas);
        // Letters chosen on the side bar are routed to scrollToLetter.
        sideBar.setOnSelectIndexItemListener(this::scrollToLetter);

        searchInput.setAfterTextChangeListener(
            s -> {
                filterAreas(s);
            });
        // Tapping the search icon focuses the field, moves the cursor to the end of its text and
        // asks the input method to show the keyboard; the null check covers getSystemService
        // returning null.
        searchInput
            .getSearchView()
            .setOnClickListener(
                v -> {
                    EditText et = searchInput.getEditText();
                    et.requestFocus();
                    et.setSelection(et.getText().length());
                    InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(et, 0);
                    }
                });
    }

    /**
     * Last position the side bar scrolled to, so a vibration fires only when the target row
     * changes. It starts at 0, so picking the first entry's letter first gives no vibration.
     */
    private int currentLetterIndex;

    /**
     * Rebuilds displayedAreas from allAreas on each text change. An empty query restores every
     * entry and shows the search icon. Otherwise an entry matches if its area code contains the
     * query exactly as typed, or if the upper-cased pinyin of its index name or its upper-cased
     * country name contains the upper-cased query; for example "zh" becomes "ZH" and matches an
     * index pinyin such as "ZHONGGUO".
     */
    private void filterAreas(Editable s) {
        displayedAreas.clear();

        if (TextUtils.isEmpty(s)) {
            searchInput.getSearchView().setVisibility(View.VISIBLE);
            displayedAreas.addAll(allAreas);
        } else {
            searchInput.getSearchView().setVisibility(View.GONE);
            for (CountryAreaResponse.CountryArea area : allAreas) {
                String pinyin = PinyinUtils.toPinyin(area.getIndexName()).toUpperCase();
                if (area.getArea().contains(s.toString())
                    || pinyin.contains(s.toString().toUpperCase())
                    || area.getCountryName().toUpperCase().contains(s.toString().toUpperCase())) {
                    displayedAreas.add(area);
                }
            }
        }

        // The empty label appears whenever nothing matches, or when no entries are loaded yet.
        if (displayedAreas.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // Needed because the list was changed in place rather than replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * Walks allAreas in sorted order and scrolls to the first entry whose pinyin index starts with
     * the chosen letter, ignoring case, placing it at the top with offset 0. If no entry has that
     * initial, nothing happens; the break stops at the first match.
     */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < allAreas.size(); i++) {
            String firstLetter =
                PinyinUtils.toPinyinIndex(allAreas.get(i).getIndexName()).substring(0, 1);
            if (firstLetter.equalsIgnoreCase(letter)) {
                LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    // Cancelling first stops any running vibration before the new 30 ms pulse.
                    if (currentLetterIndex != i) {
                        currentLetterIndex = i;
                        Vibrator vibrator =
                            (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            vibrator.cancel();
                            vibrator.vibrate(30);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each finger-down, if the focused view is an EditText and the touch falls outside it,
        // hides the keyboard and clears focus before passing the event on. Any throwable is logged
        // and the event is reported as unhandled with false.
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isHideKeyboardOnOutEdit()) {
                    final View v = getCurrentFocus();
                    if (isShouldHideInput(v, event)) {
                        hideKeyboard(v);
                        if (v != null) {
                            v.clearFocus();
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(event);
        } catch (Throwable e) {
            AppLogger.logException(TAG, e);
        }
        return false;
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Touches up to 30dp right of the field still count as inside it
            int left = l[0], top = l[1], bottom = top + v.getHeight();
            int right = left + v.getWidth() + DensityUtils.dpToPx(30.0F);
            return !(event.getX() > left
                && event.getX() < right
                && event.getY() > top
                && event.getY() < bottom);
        }
        return false;
    }

    private void loadAreas() {
        // The cached list's other-country entries are emitted once, sorted by sortAreas, and
        // passed to onAreasLoaded, with errors going to onLoadError.
        Observable.just(CountryAreaUtil.getCachedCountryArea().getOthersCountry())
            .map(AreaCodeActivity::sortAreas)
            .compose(RxSchedulers.ioSchedulers())
            .subscribe(AreaCodeActivity.this::onAreasLoaded, AreaCodeActivity.this::onLoadError);
    }

    /**
     * Sorting a new copy leaves the order of the cached list as it was.
     */
    private static List sortAreas(List list) throws Throwable {
        final List<CountryAreaResponse.CountryArea> areas = new ArrayList<>();
        areas.addAll(list);
        Collections.sort(areas, AreaCodeActivity::compareByIndexName);
        return areas;
    }

    /**
     * Replaces the contents of the shown list with the loaded entries.
     */
    private void onAreasLoaded(List areas) throws Throwable {
        // allAreas takes the loaded list itself, while displayedAreas is refilled in place to keep
        // the reference the adapter holds.
        allAreas = areas;
        displayedAreas.clear();
        displayedAreas.addAll(allAreas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Orders entries by the upper-cased pinyin of their index names, ignoring case, so pinyin
     * "AODALIYA" sorts before "BAXI". A null on either side counts as equal.
     */
    private static int compareByIndexName(CountryAreaResponse.CountryArea a1, CountryAreaResponse.CountryArea a2) {
        if (a1 == null || a2 == null) return 0;
        final String a1Name = PinyinUtils.toPinyin(a1.getIndexName()).toUpperCase();
        final String a2Name = PinyinUtils.toPinyin(a2.getIndexName()).toUpperCase();
        return a1Name.compareToIgnoreCase(a2Name);
    }

    private void onLoadError(Throwable t) throws Throwable {
        AppLogger.logException(TAG, t);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while the list is empty, so returning to the screen keeps the current list
        // and filter, and an empty result is loaded again on the next resume.
        if (ValueUtils.isEmpty(allAreas)) {
            loadAreas();
        }
    }

    private void onServiceClick(View view) {
        LoginUtils.showSettingsTipDialog(this);
    }
}
