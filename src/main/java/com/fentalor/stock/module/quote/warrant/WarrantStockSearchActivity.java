/*
 * Lets the user search stocks in a single market and shows a saved recent-selection history when
 * the box is empty. The picked stock is either returned to the caller or used to open the warrant
 * screen. Text changes drive the flow: a non-empty keyword starts a delayed quote-stream search
 * whose results replace the list, while an empty one swaps the same adapter back to the history
 * list. Picking a stock moves it to the front of the history, which is serialized to shared
 * preferences on a background thread. When a derivative type is given, a symbol set is loaded and
 * later used to refuse stocks that lack data of that type.
 */
package com.fentalor.stock.module.quote.warrant;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.response.AssetListResponse;
import com.fentalor.stock.module.quote.warrant.adapter.WarrantSearchAdapter;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.StocksStream;

import app.ui.util.DialogHelper;
import app.util2.SharedPrefsHolder;
import app.util2.ValueUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 权证搜索
 */
public class WarrantStockSearchActivity extends BaseActivity {
    /**
     * Opens the screen for a result; callers receive key_market and key_symbol back only when
     * searchType is 0, since other types launch the warrant screen instead of setting a result.
     */
    public static void start(Activity activity, int searchType, boolean showAllEntrance,
                             String derivativeType, int requestCode) {
        Intent intent = new Intent(activity, WarrantStockSearchActivity.class);
        intent.putExtra("key_search_type", searchType);
        intent.putExtra("DerivativeType", derivativeType);
        intent.putExtra("key_show_all", showAllEntrance);
        activity.startActivityForResult(intent, requestCode);
    }

    // 为 0 时把选中的股票返回给调用方，否则打开权证页面
    private int searchType;
    private String derivativeType;

    private final String historyKey = "key_warrant_search_2";
    private TextView searchAllTextView;
    private RecyclerView recyclerView;
    private WarrantSearchAdapter searchAdapter;
    private EditText searchEditText;
    private ImageView clearView;
    private View messageEmptyView;
    private TextView emptyTextView;
    private TextView headerTextView;
    private ImageView trashCanView;

    /**
     * Kept most-recent-first; addHistory inserts at index 0 after dropping any entry with the same
     * id.
     */
    private List<Stock> historyStocks = new ArrayList<>();
    /**
     * Reused as the adapter's data list for results; showSearchResults clears and refills this
     * same instance.
     */
    private List<Stock> searchResults = new ArrayList<>();
    /**
     * Entries are market plus symbol strings from the asset list, e.g. market "hk" and symbol
     * "00700" give "hk00700"; while empty, no stock is refused.
     */
    private HashSet<String> fundSymbols = new HashSet<>();

    /**
     * Holds the in-flight search so a newer keystroke can dispose it before starting another.
     */
    private Disposable searchDisposable;
    /**
     * Assigned only here, so every search and every returned result uses this one market.
     */
    private String market = "hk";
    private boolean showAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warrant_search;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();

        derivativeType = getIntent().getStringExtra("DerivativeType");

        // Missing extras default to 0 (return the stock to the caller) and to hiding the "all"
        // entry.
        searchType = getIntent().getIntExtra("key_search_type", 0);
        showAll = getIntent().getBooleanExtra("key_show_all", false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start until the set has content, so a failed or empty load is retried the
        // next time the screen starts; without a derivative type no set is loaded.
        if (fundSymbols.isEmpty() && derivativeType != null) loadAssetList();
    }

    @Override
    protected void initBaseView() {
        // History must be read before the showHistory call at the end of this method fills the
        // adapter.
        loadHistory();

        messageEmptyView = findViewById(R.id.search_empty);
        emptyTextView = findViewById(R.id.tv_empty);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new WarrantSearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this::onStockClick);
        searchAdapter.setOnDeleteListener(this::removeHistory);
        headerTextView = findViewById(R.id.history_header_tv);

        clearView = findViewById(R.id.search_clear_iv);
        clearView.setVisibility(View.GONE);
        clearView.setOnClickListener(this::clearKeyword);

        searchAllTextView = findViewById(R.id.search_all_tv);
        searchAllTextView.setVisibility(showAll ? View.VISIBLE : View.GONE);
        // Types 2 and 1 get different warrant labels; any other type, including 0, shows the
        // generic label at a larger text size.
        if (searchType == 2)
            searchAllTextView.setText(getString(R.string.all_inline_warrant));
        else if (searchType == 1)
            searchAllTextView.setText(getString(R.string.check_all_warrant));
        else {
            searchAllTextView.setText(R.string.all);
            searchAllTextView.setTextSize(16);
        }
        searchAllTextView.setOnClickListener(this::onAllClick);
        findViewById(R.id.search_cancel_tv).setOnClickListener(this::onCancelClick);

        trashCanView = findViewById(R.id.trash_can_iv);
        trashCanView.setOnClickListener(this::onClearHistoryClick);

        searchEditText = findViewById(R.id.search_key_et);
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text hides the clear icon as INVISIBLE, keeping its layout space,
                // whereas it starts out GONE.
                if (!TextUtils.isEmpty(s)) {
                    clearView.setVisibility(View.VISIBLE);
                    trashCanView.setVisibility(View.GONE);
                    searchStocks(s.toString());
                } else {
                    clearView.setVisibility(View.INVISIBLE);
                    trashCanView.setVisibility(View.VISIBLE);
                    showHistory();
                }
            }
        });
        searchEditText.requestFocus();
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener(this::onEditorAction);

        // 第一次进来的时候是显示搜索历史
        showHistory();
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // True when the touch lies outside the view's window bounds; the comparisons are
            // strict, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The keyboard is hidden only when the touch misses both the focused view and the
            // clear icon, so tapping clear keeps the keyboard open.
            if (isShouldHideInput(v, ev) && isShouldHideInput(clearView, ev))
                hideKeyboard(v);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void clearKeyword(View view) {
        searchEditText.setText(null);
    }

    private void onAllClick(View view) {
        returnSelectedStock(null);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onClearHistoryClick(View view) {
        historyStocks.clear();
        showHistory();
        saveHistory();
        DialogHelper.showErrorToastById(R.string.warrants_remove);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            // The search key picks a result only when exactly one is listed, otherwise it just
            // dismisses the keyboard; returning true consumes the action either way.
            if (searchResults.size() == 1 && !TextUtils.isEmpty(searchEditText.getText())) {
                addHistory(searchResults.get(0));
                returnSelectedStock(searchResults.get(0));
            }
            hideKeyboard(searchEditText);
            return true;
        }
        return false;
    }

    private void searchStocks(String keyword) {
        // Ignores calls whose keyword no longer matches the box, and records the keyword in the
        // adapter so onSearchSuccess can reject responses for older keywords.
        if (!TextUtils.equals(keyword, searchEditText.getText().toString())) return;
        searchAdapter.setKeyword(keyword);

        // Cancels the previous request so only the latest keyword's stream reaches the subscriber.
        if (searchDisposable != null && !searchDisposable.isDisposed())
            searchDisposable.dispose();

        StocksStream stream = QuoteManager.buildStocksStream(keyword, 0, 50, !TextUtils.isEmpty(market) ? new String[]{market} : null, null, new int[]{1, 6, 2});
        // Each response waits 500 ms before reaching the main thread, then is dropped if the box
        // has become blank, which keeps a late response from replacing the history list shown
        // after clearing.
        searchDisposable = QuoteModelHelper.getQuoteManager()
                .requestStream(stream)
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::hasKeyword)
                .subscribe(this::onSearchSuccess, this::onSearchError);
    }

    private void onSearchSuccess(StocksStream response) throws Throwable {
        // A successful response for a keyword other than the adapter's current one is treated as
        // no results, e.g. typing "ab" then "abc" shows nothing from the "ab" response.
        if (response.isSuccessed())
            if (response.getKeyword().equals(searchAdapter.getKeyword())
                    && response.getStocks() != null) {
                showSearchResults(response.getStocks());
            } else showSearchResults(null);
        else {
            showSearchResults(null);
            if (response.getError() != null) {
                // Failures carrying error code 806000 clear the list without a toast; other coded
                // failures show the network message and failures without an error object show
                // nothing.
                if (response.getError().getErrorCode() != 806000) {
                    DialogHelper.showSuccessToast(R.string.network_error_try_again);
                }
            }
        }
    }

    private void onSearchError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG, throwable);
        DialogHelper.showSuccessToast(R.string.network_error_try_again);
    }

    private boolean hasKeyword(StocksStream stream) throws Throwable {
        String keyword = searchEditText.getText().toString().trim();
        return !TextUtils.isEmpty(keyword);
    }

    private void removeHistory(Stock data) {
        // Stock equality decides which entry is removed; the list is redrawn before it is saved.
        historyStocks.remove(data);
        showHistory();
        saveHistory();
    }

    private void addHistory(Stock stock) {
        Stock found = null;
        for (Stock historyStock : historyStocks) {
            // Duplicates are matched by id, so selecting a stock already in history moves it to
            // the top instead of adding a second copy.
            if (TextUtils.equals(historyStock.getId(), stock.getId())) {
                found = historyStock;
                break;
            }
        }
        if (found != null) historyStocks.remove(found);
        historyStocks.add(0, stock);
        saveHistory();
    }

    private void loadHistory() {
        try {
            // A null result is skipped, and a parse failure is logged, keeping whatever entries
            // were added before it.
            List<HistoryItem> historyItems = SingleManager.getGson().fromJson(SharedPrefsHolder.getPrefs()
                    .getString(historyKey, ""), new TypeToken<List<HistoryItem>>() {
            }.getType());
            if (historyItems != null) {
                for (HistoryItem historyItem : historyItems) {
                    // Rebuilds each stock from the stored fields, passed in the order dpl, vtn,
                    // cav.
                    historyStocks.add(Stock.newStock(historyItem.dpl, historyItem.vtn, historyItem.cav));
                }
            }
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
    }

    private void saveHistory() {
        // The snapshot is built on the calling thread so later changes to historyStocks cannot
        // affect the background write.
        ArrayList<HistoryItem> list = new ArrayList<>();
        for (Stock data : historyStocks) {
            list.add(new HistoryItem(data.getCode(), data.getMarket(), data.getName()));
        }
        SingleManager.getThreadPool().execute(() -> writeHistoryCache(list));
    }

    private void writeHistoryCache(ArrayList<HistoryItem> list) {
        SharedPrefsHolder.getPrefs().putString(historyKey, SingleManager.getGson().toJson(list));
    }

    /**
     * 搜索历史的存储项，字段名即 JSON 中的键名
     */
    public static class HistoryItem {
        // 代码
        public String vtn;
        // 市场
        public String dpl;
        // 名称
        public String cav;

        /**
         * The JSON keys come from the field names, so renaming a field makes loadHistory see null
         * for it in previously stored entries.
         */
        public HistoryItem(String code, String market, String name) {
            this.vtn = code;
            this.dpl = market;
            this.cav = name;
        }
    }

    private void showHistory() {
        headerTextView.setText(R.string.search_history);
        searchAdapter.setKeyword(null);
        searchAdapter.setShowDelete(true);
        // History is shown with delete buttons and no keyword; with no entries the empty message
        // appears and the trash icon is hidden.
        searchAdapter.setDataList(historyStocks);
        if (searchAdapter.getItemCount() == 0) {
            showEmptyMessage(getString(R.string.search_history_empty));
            trashCanView.setVisibility(View.GONE);
        } else {
            trashCanView.setVisibility(View.VISIBLE);
            showResultList();
        }
    }

    private void showSearchResults(List<Stock> results) {
        searchResults.clear();
        headerTextView.setText(R.string.search_result);
        if (results != null) {
            searchResults.addAll(results);
        }
        searchAdapter.setShowDelete(false);
        // A null list, as passed on failure, shows the same empty message as a search with no
        // matches.
        searchAdapter.setDataList(searchResults);
        if (searchAdapter.getItemCount() == 0) {
            showEmptyMessage(getString(R.string.search_empty));
        } else {
            showResultList();
        }
    }

    private void showEmptyMessage(String message) {
        messageEmptyView.setVisibility(View.VISIBLE);
        emptyTextView.setText(message);
        recyclerView.setVisibility(View.GONE);
    }

    private void showResultList() {
        messageEmptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void onStockClick(int position, Stock data) {
        addHistory(data);
        returnSelectedStock(data);
    }

    private void returnSelectedStock(Stock data) {
        // 把选中的股票作为结果返回；data 为空表示全部
        if (searchType == 0) {
            // With searchType 0, the stock is returned when no symbol set is loaded, when "all"
            // was chosen (null data), or when its id is in the set; otherwise a toast names cbbc
            // or warrant. derivativeType is non-null in that branch because fundSymbols is only
            // filled when it is set.
            if (fundSymbols.isEmpty() || data == null || fundSymbols.contains(data.getId())) {
                Intent intent = new Intent();
                intent.putExtra("key_market", market);
                intent.putExtra("key_symbol", data == null ? null : data.getCode());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                DialogHelper.showErrorToast(ResUtils.getFormattedString(
                        R.string.tips_no_fund_cbbc_data,
                        ResUtils.getString(derivativeType.equals("cbbc") ? R.string.cbbc : R.string.warrant)));
            }
        } else {
            // Other search types open the warrant screen for the stock's code, or for no code when
            // "all" was chosen, and leave this screen open.
            WarrantActivity.start(this, data != null ? data.getCode() : null, market, null, 0, 4, false, false);
        }
    }

    private void loadAssetList() {
        // The request is composed with bindToLifecycle, and errors are only printed.
        new MarketLoader().queryAssetList(derivativeType, 1, 1)
                .compose(bindToLifecycle())
                .filter(WarrantStockSearchActivity::isAssetListValid)
                .subscribe(this::onAssetListLoaded, Throwable::printStackTrace);
    }

    private static boolean isAssetListValid(BaseResponse<AssetListResponse> response) throws Throwable {
        // Unsuccessful or empty responses are filtered out, leaving the existing set unchanged.
        return response.isSuccess() && ValueUtils.isNotEmpty(response.getData().getList());
    }

    private void onAssetListLoaded(BaseResponse<AssetListResponse> response) throws Throwable {
        // The set is replaced rather than merged, so it reflects only the latest list.
        fundSymbols.clear();
        for (AssetQuote quote : response.getData().getList()) {
            fundSymbols.add(quote.getMarket() + quote.getSymbol());
        }
    }

}
