/*
 * Shows a full-width, focusable search popup over an Activity for picking one stock. The
 * constructor inflates the layout, configures the "all" check box, dims the activity window, then
 * wires views in setupViews. Each non-empty keyword change triggers search, which cancels the
 * request held in disposable, requests matching stocks and shows them only if they still answer
 * the latest keyword. Picking a stock or checking "all" reports to the activity when it implements
 * Callback. It also posts a StockSelectEvent on the Rx bus, with null meaning all, and dismisses.
 * Dismissal restores the window alpha and cancels any pending search.
 */
package com.fentalor.stock.module.trade.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.adpter.SearchAdapter;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ThrottleGate;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.SuccessObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.StocksStream;

import app.event.StockSelectEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import callback.Callback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.util.DialogHelper;
import io.reactivex.rxjava3.disposables.Disposable;

public class StockSearchPopup extends PopupWindow {
    private Context context;
    private View contentView;
    private EditText keywordEditText;
    private ImageView clearButton;
    private RecyclerView recyclerView;
    public CheckBox allCheckBox;
    private StateLayout stateLayout;
    private SearchAdapter adapter;
    /**
     * The same list instance is handed to SearchAdapter, so showResults edits it in place rather
     * than replacing it.
     */
    private List<Stock> stocks = new ArrayList<>();
    private String[] markets;
    private int[] types;
    /**
     * Holds the subscription of the latest search so cancelSearch can drop it before a new search,
     * on empty text or on dismiss.
     */
    private Disposable disposable;
    private LinearLayout containerLayout;

    public StockSearchPopup(Stock stock, Context context, boolean isOption, String[] markets, int[] types) {
        this.markets = markets;
        this.types = types;
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_order_stock, null);
        containerLayout = contentView.findViewById(R.id.status_container_layout);
        allCheckBox = contentView.findViewById(R.id.checkbox_all);
        // This runs before setupViews attaches the checked listener, so pre-checking for a null
        // stock does not report a selection or dismiss.
        if (null == stock) {
            allCheckBox.setChecked(true);
        }
        if (isOption) {
            allCheckBox.setText(ResUtils.getString(R.string.option_type_all));
        } else {
            allCheckBox.setText(ResUtils.getString(R.string.all_stock));
        }

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-Activity context throws ClassCastException here; the dim flag added below is
        // undone only through the alpha reset on dismiss.
        Activity activity = (Activity) context;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setupViews(activity);
    }

    /**
     * Returns false so the list still receives the touch for scrolling and clicks after the
     * keyboard is hidden.
     */
    private boolean hideKeyboard(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(keywordEditText.getWindowToken(), 0); //强制隐藏键盘
        return false;
    }

    private void search(String text) {
        // Drops calls whose text no longer matches the field, so only the current keyword is
        // searched.
        if (!TextUtils.equals(text, keywordEditText.getText().toString())) {
            return;
        }

        // The keyword is stored before the request so onSuccess can tell whether a response still
        // matches it.
        adapter.setKeyword(text);
        cancelSearch();
        StocksStream oriStream = QuoteManager.buildStocksStream(text, 0, 50, markets, null, types);
        // The 500 ms delay holds back each result, not the request, before it is delivered on the
        // main thread.
        QuoteModelHelper.getQuoteManager().requestStream(oriStream)
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessObserver<StocksStream>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogHelper.showSuccessToast(R.string.network_error_try_again);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Keeping the Disposable lets a later search or dismissal stop this result
                        // from arriving.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(StocksStream value) {
                        super.onSuccess(value);
                        if (value.isSuccessed()) {
                            // A response for an older keyword or with no stock list clears the
                            // results, e.g. an "ab" reply arriving after "abc" was typed.
                            if (!value.getKeyword().equals(adapter.getKeyword()) || value.getStocks() == null) {
                                showResults(null);
                            } else {
                                showResults(value.getStocks());
                            }
                        } else {
                            showResults(null);
                        }
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews(Activity activity) {

        // Touches that reach the content view itself are consumed, and a finger lift there
        // dismisses the popup.
        contentView.setOnTouchListener((view1, motionEvent) -> onOutsideTouch(activity, view1, motionEvent));

        // Cancelling here means no search result can update the views after the popup closes.
        setOnDismissListener(() -> {
            restoreWindowAlpha(activity);
            cancelSearch();
        });

        contentView.findViewById(R.id.search_cancel_tv).setOnClickListener(this::onCancelClick);
        clearButton = contentView.findViewById(R.id.search_clear_iv);
        clearButton.setOnClickListener(this::onClearClick);
        keywordEditText = contentView.findViewById(R.id.search_key_et);
        keywordEditText.requestFocus(); // 搜索框默认选中
        keywordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing unchecks "all", which the checked listener ignores, and searches;
                // clearing only cancels, leaving earlier results shown.
                if (!TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.VISIBLE);
                    allCheckBox.setChecked(false);
                    search(s.toString());
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                    cancelSearch();
                }
            }
        });
        keywordEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // onEditorAction returns false, so the IME search action gets its default handling.
        keywordEditText.setOnEditorActionListener(StockSearchPopup::onEditorAction);

        stateLayout = contentView.findViewById(R.id.layout_state);
        stateLayout.showContent();
        TextView emptyTextView = stateLayout.getEmptyTextView();
        emptyTextView.setText(R.string.search_empty);
        ResUtils.setTopDrawableRes(context, emptyTextView, R.drawable.ic_search_empty, DensityUtils.dpToPx(120f), DensityUtils.dpToPx(130f));
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // SearchAdapter receives the shared stocks list, and clicks report a position into it.
        adapter = new SearchAdapter(context, stocks);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, stock) -> onItemClick(activity, position, stock));

        // Attached after the constructor's setChecked, so only user or text-driven changes reach
        // it.
        allCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAllCheckedChanged(activity, buttonView, isChecked));
        recyclerView.setOnTouchListener((v, event) -> hideKeyboard(v, event));
    }

    /**
     * Only checking acts; unchecking, as done when typing starts, changes nothing.
     */
    private void onAllCheckedChanged(Activity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (activity instanceof Callback) {
                ((Callback) activity).onResult(null);
            }
            SingleManager.getRxBus().post(new StockSelectEvent(null));
            dismiss();
        }
    }

    private static boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        return false;
    }

    /**
     * Disposes only a live subscription, so it can be called repeatedly or before any search.
     */
    private void cancelSearch() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onClearClick(View view) {
        // Setting null text fires onTextChanged with empty text, which hides this button and
        // cancels the search.
        keywordEditText.setText(null);
    }

    /**
     * A null list is treated as no results, leaving the empty state shown.
     */
    private void showResults(@Nullable List<Stock> value) {
        stocks.clear();
        if (value != null) {
            stocks.addAll(value);
        }
        adapter.notifyDataSetChanged();
        // Chooses the empty or content state from the adapter count after the refresh.
        if (adapter.getItemCount() == 0) {
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
        }
    }

    /**
     * 根据锚点位置设置内容区域高度
     *
     * @param context 上下文
     * @param view    popup显示的位置
     */
    public void adjustHeightBelow(Context context, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.contain_layout);
        ViewGroup.LayoutParams linearLayoutParams =
                linearLayout.getLayoutParams();
        // Height fills from the anchor's bottom to the screen bottom; e.g. screen 2000, anchor top
        // 300, height 120 gives 1580 px.
        linearLayoutParams.height = DensityUtils.getScreenHeight(context) - location[1] - view.getHeight();//设置linearLayout的高度；
        linearLayout.setLayoutParams(linearLayoutParams);
    }

    @Override
    public void setSoftInputMode(int mode) {
        super.setSoftInputMode(mode);
    }

    /**
     * Always returns true, so the touch is consumed even when the action is not ACTION_UP.
     */
    private boolean onOutsideTouch(Activity activity, View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0F;
            activity.getWindow().setAttributes(lp);
        }
        return true;
    }

    public View getRootView() {
        return contentView;
    }

    private static void restoreWindowAlpha(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1F;
        activity.getWindow().setAttributes(lp);
    }

    public void focusAndShowKeyboard() {
        keywordEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles, so a keyboard that is already open is closed by this call.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //切换键盘显示
    }

    /**
     * The stock argument is ignored; the row is read from stocks by position.
     */
    private void onItemClick(Activity activity, int position, Stock ignored) {
        // When the throttle interval has not elapsed, no selection is reported, yet the popup
        // still dismisses below.
        if (ThrottleGate.isIntervalElapsed()) {
            // With an empty list this returns before dismiss, so the popup stays open.
            if (stocks.isEmpty()) {
                return;
            }
            Stock stock = stocks.get(position);
            if (activity instanceof Callback) {
                ((Callback) activity).onResult(stock);
            }
            SingleManager.getRxBus().post(new StockSelectEvent(stock));
        }
        dismiss();
    }
}
