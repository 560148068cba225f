/*
 * A search screen for US stocks that leads into the option chain. start checks login, the quote
 * statement, a tip and option quote permission, then either opens this search or jumps straight to
 * the chain of the last chosen stock. With empty input the screen lists the saved history, and
 * while text is present it shows server results, using one adapter that offers delete buttons only
 * for history. Picking a stock moves it to the front of the history and saves the list as JSON in
 * shared preferences on a background thread. The stock is then kept in a static field and its
 * option chain opens, closing this screen.
 */
package com.fentalor.stock.module.option;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.misavex.GotoIntentResolver;
import app.ui.util.DialogHelper;
import app.util2.SharedPrefsHolder;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.adapter.WarrantSearchAdapter;
import com.fentalor.stock.module.user.UsQuoteStatementActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockQuoteRouterKt;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.StocksStream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

public class OptionSearchActivity extends BaseActivity {

    private EditText searchInput;
    private RecyclerView resultRecycler;
    private View emptyView;
    private TextView emptyText;
    private WarrantSearchAdapter searchAdapter;
    private TextView historyHeader;
    private ImageView clearButton,trashButton;
    /**
     * The latest search subscription; it is disposed before each new search and in onDestroy, so
     * an older response cannot replace newer results.
     */
    private Disposable searchDisposable;
    /**
     * Keyword of the last accepted result; the keyboard search action acts only when it still
     * equals the input text.
     */
    private String resultKeyword;
    /**
     * Tab value read from the intent extra "from_trade" (default 0) and passed on to
     * OptionChainActivity.
     */
    private int fromTrade;

    /**
     * Static, so it lasts for the process and is shared by all instances; once set, start skips
     * this screen entirely.
     */
    public static Stock lastSelectedStock;

    /**
     * With stock null and nothing picked yet, this search opens; after any pick, or when a stock
     * is passed, the chain for that stock opens instead.
     */
    public static void start(Context activity, int fromTab,@Nullable Stock stock) {
        if (!checkTradePermission(activity)) {
            return;
        }
        if (stock!=null){
            lastSelectedStock = stock;
        }
        //已经跳转过，直接打开详情
        if (lastSelectedStock == null) {
            Intent intent = new Intent(activity, OptionSearchActivity.class);
            intent.putExtra("from_trade", fromTab);
            activity.startActivity(intent);
        } else {
            OptionChainActivity.start(activity, lastSelectedStock,true,fromTab);
        }
    }

    public static void startFromActivity(Activity activity, int fromTab) {
        start(activity, fromTab,null);
    }

    /**
     * Runs its checks in order; each failing check shows its own UI (login, statement page, tip or
     * permission dialog) and returns false, so callers should go on only when it returns true.
     */
    public static boolean checkTradePermission(Context activity) {
        if (!SingleManager.getUserInfo().isLogin()) {
            GotoIntentResolver.canOpen(activity, "fentaLor-goto://user_login");
            return false;
        }
        boolean isUsTrade = SingleManager.getUserInfo().isConfirmQuoteStatement();
        if (!isUsTrade){
            //扩展状态第2位未设置时跳转美股行情声明页
            UsQuoteStatementActivity.start((Activity) activity);
            return false;
        }
        // The instanceof check guards the RxAppCompatActivity cast used for bindToLifecycle; when
        // showOutUsoTips returns true entry stops, and its callback refreshes the user info with a
        // loading state.
        if (activity instanceof RxAppCompatActivity && StockQuoteRouterKt.showOutUsoTips((Activity) activity, aBoolean -> {
            LoginUtils.refreshUserInfoWithLoading((Activity) activity,true,((RxAppCompatActivity) activity).bindToLifecycle(),null);
            return null;
        })){
            return false;
        }

        // A permission level below 2 shows a dialog whose button opens the quotes page with
        // market=usoption; cancel does nothing.
        if (SingleManager.getUserInfo().getUSOQuotePermission()<2){
            DialogHelper.showTwoButtonDialog((Activity) activity, "", ResUtils.getString(R.string.option_right_tip),
                    ResUtils.getString(R.string.option_right_button), () -> {
                        CommonWebViewActivity.startWithTitleAndUrl(activity,"", UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index")+"?market=usoption");
                    }, ResUtils.getString(R.string.cancel),()->{
                    }, false);
            return false;
        }
        return true;
    }

    @Override
    protected void initBaseView() {
        // History is loaded into memory first; refreshList at the end of this method displays it
        // once the views are bound.
        loadHistory();
        emptyView = findViewById(R.id.search_empty);
        emptyText = findViewById(R.id.tv_empty);
        resultRecycler = findViewById(R.id.recycler_view);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new WarrantSearchAdapter(this);
        resultRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this::onSearchItemClick);
        searchAdapter.setOnDeleteListener(this::removeHistoryItem);
        historyHeader = findViewById(R.id.history_header_tv);
        clearButton = findViewById(R.id.search_clear_iv);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(this::onClearInputClick);
        trashButton = findViewById(R.id.trash_can_iv);
        trashButton.setOnClickListener(this::onClearHistoryClick);
        searchInput = findViewById(R.id.search_key_et);
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to non-empty text starts a new search; clearing the text switches
                // back to the history list.
                if (!TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.VISIBLE);
                    trashButton.setVisibility(View.GONE);
                    searchOptions(s.toString());
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                    trashButton.setVisibility(View.VISIBLE);
                    refreshList();
                }

            }
        });
        searchInput.requestFocus();
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(this::onEditorAction);
        refreshList();
    }

    /**
     * Clears the in-memory list, redraws it and saves the now-empty list.
     */
    private void onClearHistoryClick(View v) {
        historyList.clear();
        refreshList();
        saveHistory();
        DialogHelper.showErrorToastById(R.string.warrants_remove);
    }

    private void onClearInputClick(View v) {
        searchInput.setText(null);
    }


    @Override
    protected void getBundleData() {
        super.getBundleData();
        fromTrade = getIntent().getIntExtra("from_trade",0);
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();

    }

    private void onSearchItemClick(int adapterPosition, Stock stock) {
        addToHistory(stock);
        openOptionChain(stock);
    }

    /**
     * finish() removes this screen, so leaving the chain does not return to the search.
     */
    private void openOptionChain(Stock stock) {
        lastSelectedStock = stock;
        OptionChainActivity.start(this, stock,true,fromTrade);
        finish();
    }

    private void searchOptions(String value) {
        // Drops calls whose text no longer matches the field.
        if (!TextUtils.equals(value, searchInput.getText().toString())) {
            return;
        }
        searchAdapter.setKeyword(value);
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // The stream is built from the keyword, with the market list holding only "us".
        StocksStream sStream = QuoteManager.buildStocksStream(value,
                0,50, new String[]{"us"},null,
                null,null,null,0,null,new int[]{103}, null);
        // Each response is held 500 ms and then delivered on the main thread; the filter drops it
        // if the input is empty by then, so the history view is not replaced.
        searchDisposable = QuoteModelHelper.getQuoteManager().requestStream(sStream)
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(s->isSearchInputPresent(s))
                .subscribe(this::onSearchStreamResult, this::onSearchError);
    }

    private boolean isSearchInputPresent(StocksStream s) throws Throwable {
        return !TextUtils.isEmpty(searchInput.getText().toString().trim());
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            // Pressing search with exactly one result for the current text opens that stock;
            // otherwise only the keyboard is hidden.
            if (searchResults.size() == 1 && TextUtils.equals(resultKeyword, searchInput.getText().toString())) {
                addToHistory(searchResults.get(0));
                openOptionChain(searchResults.get(0));
            }
            hideKeyboard(searchInput);
            return true;
        }
        return false;
    }

    /**
     * History is kept newest first; searchResults holds the stocks of the last shown response.
     */
    private final List<Stock> historyList = new ArrayList<>();
    private final List<Stock> searchResults = new ArrayList<>();

    private void refreshList() {
        historyHeader.setText(R.string.search_history);
        searchAdapter.setKeyword(null);
        searchAdapter.setShowDelete(true);
        searchAdapter.setDataList(historyList);
        // An empty history shows the empty message and hides the trash button.
        if (searchAdapter.getItemCount() == 0) {
            showEmptyMessage(getString(R.string.search_option_empty));
            trashButton.setVisibility(View.GONE);
        } else {
            trashButton.setVisibility(View.VISIBLE);
            showResults();
        }
    }

    private void showEmptyMessage(String string) {
        emptyView.setVisibility(View.VISIBLE);
        emptyText.setText(string);
        resultRecycler.setVisibility(View.GONE);
    }

    private void showSearchResults(List<Stock> stocks) {
        searchResults.clear();
        historyHeader.setText(R.string.search_result);
        // A null list gives an empty result and the search_empty message.
        if (stocks != null) {
            searchResults.addAll(stocks);
        }
        searchAdapter.setShowDelete(false);
        searchAdapter.setDataList(searchResults);
        if (searchAdapter.getItemCount() == 0) {
            showEmptyMessage(getString(R.string.search_empty));
        } else {
            showResults();
        }
    }


    private void showResults() {
        emptyView.setVisibility(View.GONE);
        resultRecycler.setVisibility(View.VISIBLE);
    }

    private static final String KEY_OPTION_SEARCH = "KEY_OPTION_SEARCH";

    private void loadHistory() {
        try {
            // The null check covers a missing or empty stored value; a parse failure is logged and
            // leaves any entries added so far.
            List<SearchHistoryItem> list = SingleManager.getGson().fromJson(SharedPrefsHolder.getPrefs().getString(KEY_OPTION_SEARCH, ""),
                    new TypeToken<List<SearchHistoryItem>>() {
                    }.getType());
            if (list != null) {
                for (SearchHistoryItem item : list) {
                    // Entries that are null, or for which Stock.newStock returns null, are
                    // skipped.
                    if (item!=null&&Stock.newStock(item.market,item.code,item.name)!=null){
                        historyList.add(Stock.newStock(item.market,item.code,item.name));
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logException(TAG, e);
        }
    }

    private void saveHistory() {
        // The snapshot is built on the calling thread, so the background write does not read
        // historyList while it changes.
        ArrayList<SearchHistoryItem> list = new ArrayList<>();
        for (Stock stock : historyList) {
            list.add(new SearchHistoryItem(stock.getCode(),stock.getMarket(),stock.getName()));
        }
        SingleManager.getThreadPool().execute(() -> persistHistory(list));
    }

    private void persistHistory(ArrayList<SearchHistoryItem> list) {
        SharedPrefsHolder.getPrefs().putString(KEY_OPTION_SEARCH, SingleManager.getGson().toJson(list));
    }

    /**
     * Removes any entry with the same id and puts the item first, so history [A, B, C] becomes [B,
     * A, C] when B is picked.
     */
    private void addToHistory(Stock item) {
        Stock exists = null;
        for (Stock history : historyList) {
            if (TextUtils.equals(history.getId(), item.getId())) {
                exists = history;
                break;
            }
        }
        if (exists!=null){
            historyList.remove(exists);
        }
        historyList.add(0, item);
        saveHistory();
    }

    public static class SearchHistoryItem{
        public String market;
        public String code;
        public String name;
        public SearchHistoryItem(String code,String market,String name){
            this.code= code;
            this.market = market;
            this.name = name;
        }
    }

    private void removeHistoryItem(Stock item ) {
        // Removal uses equals on Stock, then the history is redrawn and saved.
        historyList.remove(item);
        refreshList();
        saveHistory();
    }

    private void onSearchStreamResult( StocksStream s) throws Throwable {
        if (s.isSuccessed()) {
            // A response whose keyword differs from the adapter's current keyword is shown as
            // empty rather than as stale results.
            if (!s.getKeyword().equals(searchAdapter.getKeyword()) || s.getStocks() == null) {
                showSearchResults(null);
            } else {
                resultKeyword = s.getKeyword();
                showSearchResults(s.getStocks());
            }
        } else {
            showSearchResults(null);
            // A failure with error code 806000 clears the results without a toast; other errors
            // also show the network error toast.
            if (s.getError()!=null&&s.getError().getErrorCode()!= 806000){
                DialogHelper.showErrorToastById(R.string.network_error_try_again);
            }
        }

    }

    /**
     * Stream errors are logged and a toast is shown; the list keeps whatever it showed before.
     */
    private void onSearchError(Throwable throwable) throws Throwable {
        AppLogger.logException(TAG,throwable);
        DialogHelper.showErrorToastById(R.string.network_error_try_again);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On touch down outside both the focused view and the clear button, the keyboard is
        // hidden, so tapping clear keeps it open.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View focusView = getCurrentFocus();
            if (isShouldHideInput(focusView, event) && isShouldHideInput(clearButton,event)) {
                hideKeyboard(focusView);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {

        // Returns true when the touch falls outside v's bounds, with edge pixels counting as
        // outside because the comparisons are strict; a null view returns false.
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            //获取当前控件的顶部
            int top = leftTop[1];
            //获取当前控件左边的x
            int left = leftTop[0];

            boolean cur = event.getX() > left && event.getX() < (left + v.getWidth()) &&
                    event.getY() > top && event.getY() < (top + v.getHeight());
            return !cur;
        }else {
            return false;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_search;
    }
}
