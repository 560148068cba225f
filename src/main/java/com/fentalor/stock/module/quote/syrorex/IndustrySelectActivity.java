/*
 * Lets the user pick any number of industries for one market from a list grouped by pinyin letter,
 * with search and a side letter bar, and returns the picks. initBaseView reads the market (default
 * "hk") and the preselected industries from the intent and builds the list. fetchIndustries then
 * shows cached data and requests newer data per market, merging, caching and redisplaying it.
 * allIndustries holds the whole market list and filteredIndustries holds what is shown. Filtering
 * and reloading refill filteredIndustries in place because the header decoration holds that same
 * list. Confirming returns the selection under the same extra key and finishes.
 */
package com.fentalor.stock.module.quote.syrorex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.bean.Industry;
import com.fentalor.stock.module.quote.monitor.api.bean.IndustryLang;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.siderbar.WaveSideBarView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.fentalor.stock.views.recycler.SlimViewHolder;

public class IndustrySelectActivity extends BaseActivity {

    private TextView emptyView;

    private SlimAdapter adapter;
    private AuthInputView searchInput;
    private WaveSideBarView sideBar;
    private RecyclerView recyclerView;
    private List<Industry> allIndustries = new ArrayList<>();
    private List<Industry> filteredIndustries = new ArrayList<>();
    protected MonitorLoader loader = new MonitorLoader();
    private IndusTryListResponse industryResponse;

    /**
     * Membership rests on Industry's equals and hashCode, so preselected items from the intent
     * match list rows only when those methods treat them as equal.
     */
    private HashSet<Industry> selectedIndustries = new HashSet<>();

    protected String market = "hk";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_code;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();

        String marketParam = getIntent().getStringExtra("KEY_MARKET");

        if (!TextUtils.isEmpty(marketParam))
            market = marketParam;

        ArrayList<Industry> industryList = getIntent().getParcelableArrayListExtra("KEY_INDUSTRY_CODE");
        if (industryList != null) {
            selectedIndustries.addAll(industryList);
        }

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.industry));

        titleBar.getRightView().setText(R.string.confirm);
        titleBar.getRightView().setTextColor(getResources().getColor(R.color.colorAccent));
        titleBar.getRightView().setOnClickListener(view -> onConfirmClick(view));

        emptyView = findViewById(R.id.empty_tv);
        searchInput = findViewById(R.id.search_et);
        searchInput.getSearchView().setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recycler_view);
        sideBar = findViewById(R.id.side_bar);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration gets filteredIndustries itself, so later in-place clear and addAll calls
        // keep the headers in step with the rows.
        recyclerView.addItemDecoration(new IndustryHeaderDecoration(this, filteredIndustries));

        // The adapter must exist before fetchIndustries runs at the end of this method, because
        // populateIndustries calls updateData on it.
        adapter = SlimAdapter.create()
                .register(R.layout.area_code_item, new SlimInjector<Industry>() {
                    @Override
                    public void onInject(Industry data, SlimViewHolder<? extends SlimViewHolder> holder) {
                        holder.text(R.id.area_code_tv, data.getName());
                        holder.visibility(R.id.state_iv, selectedIndustries.contains(data) ? View.VISIBLE : View.INVISIBLE);
                        holder.clicked(R.id.item_view, v -> {
                            toggleSelection(data, holder, v);
                        });
                    }

                    // add returns false when the industry is already selected, and it is then
                    // removed, so each tap flips the state. Only the tapped row is rebound to show
                    // or hide its check mark.
                    private void toggleSelection(Industry industry, SlimViewHolder holder, View v) {
                        if (!selectedIndustries.add(industry)) {
                            selectedIndustries.remove(industry);
                        }
                        adapter.notifyItemChanged(holder.getAdapterPosition());
                    }
                })
                .attachTo(recyclerView);
        // Selecting a letter on the side bar jumps to the first industry in that section.
        sideBar.setOnSelectIndexItemListener(index -> this.scrollToSection(index));

        searchInput.setAfterTextChangeListener(this::filterIndustries);

        searchInput.getSearchView().setOnClickListener(view -> focusSearchInput(view));

        // 下载
        fetchIndustries();
    }

    private void onConfirmClick(View view) {
        Intent resultIntent = new Intent();
        // The set is copied into a list under the same key that supplied the preselection, so this
        // result can be fed back in as a preselection.
        resultIntent.putParcelableArrayListExtra("KEY_INDUSTRY_CODE", new ArrayList<>(selectedIndustries));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Focuses the search field, moves the caret to the end and asks the input method to show the
     * keyboard; if there is no input method service, only focus and caret change.
     */
    private void focusSearchInput(View view) {
        EditText editText = searchInput.getEditText();
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, if the focused view is an EditText and the touch falls outside it,
        // the keyboard is hidden and focus cleared before normal dispatch. Any Throwable is
        // logged, and the event is then reported as not handled.
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (isHideKeyboardOnOutEdit()) {
                    View v = getCurrentFocus();
                    if (isShouldHideInput(v, ev)) {
                        hideKeyboard(v);
                        if (v != null) {
                            v.clearFocus();
                        }
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Throwable e) {
            AppLogger.logException(TAG, e);
        }

        return false;
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            // The hit box is the field's window bounds, widened 30dp to the right. For a field at
            // left 40 px and 600 px wide, at 3x density (90 px), touches with x strictly between
            // 40 and 730 keep the keyboard. A focused view that is not an EditText never hides it.
            int right = left + v.getWidth() + DensityUtils.dpToPx(30.0F);
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
    @Override
    protected boolean isHideKeyboardOnOutEdit() {
        return true;
    }
    /**
     * On the first load the whole reply is adopted. Otherwise each market (Hs, Us, Hk) is replaced
     * in all three language sections when the reply's Cn version for that market beats the last
     * known one. For last versions hs 3, us 5, hk 2 and a reply of 4, 5, 2, only Hs is replaced.
     */
    private void mergeResponse(IndusTryListResponse loadIndustry, int lastHsVersion, int lastUsVersion, int lastHkVersion) {
        if (industryResponse == null) {
            industryResponse = loadIndustry;
            return;
        }

        if (loadIndustry.getCn().getHs().getVersion() > lastHsVersion) {
            industryResponse.getCn().setHs(loadIndustry.getCn().getHs());
            industryResponse.getEn().setHs(loadIndustry.getEn().getHs());
            industryResponse.getTc().setHs(loadIndustry.getTc().getHs());
        }
        if (loadIndustry.getCn().getUs().getVersion() > lastUsVersion) {
            industryResponse.getCn().setUs(loadIndustry.getCn().getUs());
            industryResponse.getEn().setUs(loadIndustry.getEn().getUs());
            industryResponse.getTc().setUs(loadIndustry.getTc().getUs());
        }
        if (loadIndustry.getCn().getHk().getVersion() > lastHkVersion) {
            industryResponse.getCn().setHk(loadIndustry.getCn().getHk());
            industryResponse.getEn().setHk(loadIndustry.getEn().getHk());
            industryResponse.getTc().setHk(loadIndustry.getTc().getHk());
        }
    }

    /**
     * An empty query restores the full list and shows the search view. Otherwise the search view
     * is hidden, and the list keeps industries whose name contains the query as typed
     * (case-sensitive) or whose upper-cased pinyin contains the upper-cased query; for example,
     * "yh" matches pinyin "yinhang".
     */
    private void filterIndustries(Editable query) {
        filteredIndustries.clear();
        if (TextUtils.isEmpty(query)) {
            searchInput.getSearchView().setVisibility(View.VISIBLE);

            filteredIndustries.addAll(allIndustries);
        } else {
            searchInput.getSearchView().setVisibility(View.GONE);
            for (Industry industry : allIndustries) {
                String py = industry.getPinyin().toUpperCase();
                if (industry.getName().contains(query.toString()) || py.contains(query.toString().toUpperCase())) {
                    filteredIndustries.add(industry);
                }
            }
        }

        // 显示或隐藏空视图
        if (filteredIndustries.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // Every row is rebound; the decoration reads the same refilled list, so the headers are
        // recomputed on the next draw.
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts at 0, so the first jump to index 0 does not vibrate.
     */
    private int lastIndex;
    /**
     * Scrolls the first item whose pinyin initial equals the letter, ignoring case, to the very
     * top; when no item matches, nothing happens.
     */
    private void scrollToSection(String section) {
        for (int i = 0; i < filteredIndustries.size(); i++) {
            if (filteredIndustries.get(i).getPinyinFirst().equalsIgnoreCase(section)) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    // Vibrates for 30 ms only when the target index changes, so dragging across
                    // the same letter does not buzz again.
                    if (lastIndex != i) {
                        // 获取振动服务
                        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            // 停止当前的振动
                            vibrator.cancel();
                            // 开始振动30毫秒
                            vibrator.vibrate(30L);
                        }
                        lastIndex = i;
                    }
                    break;
                }
            }
        }
    }

    /**
     * A cached response is shown at once, and its versions for the current language (0 when there
     * is no cache) go to the loader. bindToLifecycle ties the subscription to this activity's
     * lifecycle.
     */
    public void fetchIndustries() {
        int lastHsVersion = 0;
        int lastUsVersion = 0;
        int lastHkVersion = 0;
        industryResponse = NewsCache.getIndustryListResponse();
        if (industryResponse != null) {
            populateIndustries();
            lastHsVersion = industryResponse.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getHs().getVersion();
            lastHkVersion = industryResponse.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getHk().getVersion();
            lastUsVersion = industryResponse.getIndustryLangByLangType(GlobalConfig.getEnvironmentType()).getUs().getVersion();
        }
        int finalLastHsVersion = lastHsVersion;
        int finalLastHkVersion = lastHkVersion;
        int finalLastUsVersion = lastUsVersion;
        loader.getIndusTryList(lastHsVersion, lastHkVersion, lastUsVersion).compose(bindToLifecycle()).subscribe(new com.yx.basic.common.rx.NextObserver<BaseResponse<IndusTryListResponse>>() {
            @Override
            public void onNext(BaseResponse<IndusTryListResponse> response) {
                super.onNext(response);
                if (response != null && response.isSuccess()) {
                    IndusTryListResponse data = response.getData();
                    // The reply is applied only when at least one market's Cn version is newer
                    // than the last known one; otherwise the cached data stays on screen.
                    if (data != null && (data.getCn().getHs().getVersion() > finalLastHsVersion || data.getCn().getHk().getVersion() > finalLastHkVersion || data.getCn().getUs().getVersion() > finalLastUsVersion)) {
                        // The arguments follow mergeResponse's order: Hs, then Us, then Hk.
                        mergeResponse(data, finalLastHsVersion, finalLastUsVersion, finalLastHkVersion);
                        // The merged result is cached before redisplay, so the next opening starts
                        // from it.
                        NewsCache.saveIndustryListResponse(industryResponse);
                        populateIndustries();
                    }
                }
            }
        });
    }

    /**
     * Shows the current language's industries for the market. It returns early if there is no
     * response or no matching language section. Both lists are cleared and refilled in place
     * rather than replaced, which keeps the decoration's reference valid.
     */
    public void populateIndustries() {
        if (industryResponse == null) return;
        IndustryLang data = industryResponse.getIndustryLangByLangType(GlobalConfig.getEnvironmentType());
        if (data == null) return;

        List<Industry> list = data.getIndustriesByMarket(market);
        Log.d(TAG, "Industries = " + SingleManager.getGson().toJson(list));
        allIndustries.clear();
        filteredIndustries.clear();
        allIndustries.addAll(list);
        filteredIndustries.addAll(list);
        adapter.updateData(filteredIndustries);
    }
}
