/*
 * Shows the user's ECM subscription records as a paged list of 30 rows per page, where load-more
 * appends the next page and pull-to-refresh reloads every loaded row in one request. loadRecords
 * is the paging path: it clears the list on page 1, appends each page and advances pageNum until
 * the list reaches the server's total. onReload restarts that path from page 1. The private
 * onRefresh instead replaces the loaded rows without touching pageNum, and it is also called when
 * the fragment becomes visible with rows already loaded. Each row shows a status icon and color
 * chosen from the record's status code, and a tap opens the record's detail screen.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.EcmSubscribeRecord;
import com.fentalor.stock.module.quote.api.response.EcmRecordListResponse;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.itemdivider.CommonItemDivider;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import com.yx.basic.common.rx.NextObserver;

import app.util2.AppUtils2;
import util.NetworkUtils;
import app.util2.UIUtil;

@Deprecated
public class ECMSubscribeRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener, StateLayout.OnReloadListener {
    private RecyclerView recyclerView;
    private SlimAdapter adapter;
    private List<EcmSubscribeRecord> recordList = new ArrayList<>();
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * The next page that loadRecords will request. It starts at 1 and is advanced only after a
     * successful page that leaves the list below the server's total.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ecm_subscribe_record;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // Draws a 14 dp gray gap between rows.
        recyclerView.addItemDecoration(new CommonItemDivider(mActivity, OrientationHelper.VERTICAL, UIUtil.dpToPx(14.0F), getResources().getColor(R.color.grayBackground)));

        stateLayout = view.findViewById(R.id.state_layout);
        refreshLayout = view.findViewById(R.id.m_refreshLayout);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        stateLayout.setOnReloadListener(this);
        setupEmptyView();
        // The view holder is reused for other positions, so every field and visibility set below
        // is set again on each bind rather than only when it changes.
        adapter = SlimAdapter.create()
                .register(R.layout.item_new_stock_subscribe_record, EcmSubscribeRecord.class, (data, injector) -> {
                    //第一项顶部留出间距
                    ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) injector.getItemView()
                            .getLayoutParams();
                    if (injector.getPosition() == 0) {
                        layoutParams.setMargins(0, UIUtil.dpToPx(14.0F), 0, 0);
                    } else {
                        // The margin must be reset because a recycled view that once held row 0
                        // would otherwise keep its 14 dp top margin at another position.
                        layoutParams.setMargins(0, 0, 0, 0);
                    }
                    TextView tvStockName = (TextView) injector.findViewById(R.id.stock_name_tv);
                    TextView tvStockCode = (TextView) injector.findViewById(R.id.stock_code_tv);
                    TextView tvStatus = (TextView) injector.findViewById(R.id.tv_status_name);
                    GapLayout subType = (GapLayout) injector.findViewById(R.id.gap_subscribe_type);
                    GapLayout subNum = (GapLayout) injector.findViewById(R.id.gap_stock_num);
                    GapLayout totalizator = (GapLayout) injector.findViewById(R.id.gap_stock_totalizator);
                    GapLayout publishTime = (GapLayout) injector.findViewById(R.id.gap_stock_published_time);
                    subType.setVisibility(View.GONE);
                    subNum.setLogoIvVisibility(View.GONE);
                    totalizator.setLogoIvVisibility(View.GONE);
                    publishTime.setLogoIvVisibility(View.GONE);
                    tvStockName.setText(AppUtils2.orDash(data.getStockName()));
                    tvStockCode.setText(String.format("(%s)", AppUtils2.orDash(data.getStockCode())));
                    Drawable statusDrawable = null;
                    int color = 0;
                    // Status codes not listed here fall to the default waiting icon and color.
                    switch (data.getStatus()) {
                        case 1:
                            // setCompoundDrawables draws a drawable only within its bounds, so
                            // each branch sets the icon's size before it is attached; a null
                            // drawable simply leaves the status without an icon.
                            statusDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_subing);
                            if (statusDrawable != null) {
                                statusDrawable.setBounds(0, 0, UIUtil.dpToPx(14.0F), UIUtil.dpToPx(12.0F));
                            }
                            color = getResources().getColor(R.color.colorPrimaryDark);
                            break;
                        case 4: // 撤单
                            statusDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_cancel);
                            if (statusDrawable != null) {
                                statusDrawable.setBounds(0, 0, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(12.0F));
                            }
                            color = getResources().getColor(R.color.cancel_tag_text_color);
                            break;
                        case 7: // 中签
                            statusDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_successed);
                            if (statusDrawable != null) {
                                statusDrawable.setBounds(0, 0, UIUtil.dpToPx(14.0F), UIUtil.dpToPx(14.0F));
                            }
                            color = getResources().getColor(R.color.text_color_tips);
                            break;
                        case 9:  // 未中签
                        case 10:
                            statusDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_fail);
                            if (statusDrawable != null) {
                                statusDrawable.setBounds(0, 0, UIUtil.dpToPx(12.0F), UIUtil.dpToPx(12.0F));
                            }
                            color = getResources().getColor(R.color.fail_tag_text_color);
                            break;
                        default:
                            statusDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ipo_waiting);
                            if (statusDrawable != null) {
                                statusDrawable.setBounds(0, 0, UIUtil.dpToPx(15.0F), UIUtil.dpToPx(14.0F));
                            }
                            color = getResources().getColor(R.color.waiting_tag_text_color);
                            break;
                    }
                    // Drawable and color are always set together, so a recycled row never keeps
                    // the previous record's status look.
                    tvStatus.setCompoundDrawables(statusDrawable, null, null, null);
                    tvStatus.setTextColor(color);
                    tvStatus.setText(data.getStatusName());

                    subNum.setKey(getResources().getString(R.string.reference_stock_price));
                    // The apply quantity is shown grouped with no decimals, and the total amount
                    // with two decimals, followed by the currency name taken from the record's
                    // money type.
                    subNum.setValue1(
                            String.format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(0, Double.valueOf(data.getApplyQuantity())),
                                    getResources().getString(R.string.stock_unit)));
                    totalizator.setValue1(String
                            .format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, Double.valueOf(data.getTotalAmount())),
                                    StockUtils.getCurrencyName(mActivity, data.getMoneyType())));
                    String announcedTime = data.getPublishTime();
                    int state = data.getStatus();
                    // For status 7 or 9 the last field shows the allotted quantity; for every
                    // other status it shows the publish time.
                    if (state == 7 || state == 9) {
                        //中签
                        publishTime.setKey(getString(R.string.get_signing_num));
                        publishTime.setValue1(String.format(getString(R.string.unit_amount), data.getAllottedQuantity() + ""));
                    } else {
                        //公布时间
                        publishTime.setKey(getString(R.string.announce_the_successful_signing));
                        if (TextUtils.isEmpty(announcedTime)) {
                            publishTime.setValue1("--");
                        } else {
                            // Only the first 10 characters of a longer timestamp are kept; shorter
                            // strings are shown unchanged, and a missing or empty time shows "--".
                            if (announcedTime.length() >= 10) {
                                announcedTime = announcedTime.substring(0, 10);
                            }
                            publishTime.setValue1(announcedTime);
                        }
                    }

                    injector.getItemView().setOnClickListener(v -> openRecordDetail(data, v));
                })
                .attachTo(recyclerView);
        adapter.updateData(recordList);
        loadRecords();
    }

    private void openRecordDetail(EcmSubscribeRecord data, View v) {
        Intent intent = new Intent(mActivity, NewStockSubscribeRecordDetailActivity.class);
        intent.putExtra("applyId", data.getApplyId());
        // Apply mode "3" is sent with every record from this list.
        intent.putExtra("applyMode", "3");
        startActivity(intent);
    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // Refreshes only when rows are already loaded; the first load is started from
        // initBaseView.
        if (visible && !recordList.isEmpty()) {
            onRefresh();
        }
    }

    private void setupEmptyView() {
        TextView emptyTv = stateLayout.getEmptyTextView();
        // Assumes the empty text sits directly inside a LinearLayout, since the cast fails
        // otherwise; the text is centered 80 dp below the top with a 130x120 dp image above it.
        LinearLayout emptyLayout = (LinearLayout) emptyTv.getParent();
        emptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyTv.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = UIUtil.dpToPx(80.0F);
        emptyTv.setLayoutParams(params);
        ResUtils.setTopDrawableRes(mActivity, emptyTv, R.drawable.ic_record_history_empty, UIUtil.dpToPx(130.0F), UIUtil.dpToPx(120.0F));
    }

    private void loadRecords() {
        // Used for the first load, load-more and reload alike; pageNum decides which page comes
        // back and whether the list is cleared first.
        new IPOLoader().getEcmRecordList(pageNum, 30)
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<EcmRecordListResponse>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // With no network the timeout view is shown, otherwise the error view.
                        // Both the refresh and load-more spinners are stopped in either case.
                        if (!NetworkUtils.isNetworkAvailable(mActivity)) {
                            //无可用网络
                            stateLayout.showTimeout();
                        } else {
                            stateLayout.showError();
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<EcmRecordListResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            if (pageNum == 1) {
                                recordList.clear();
                            }
                            // Rows are appended, so only the pageNum == 1 check above prevents a
                            // reload from duplicating rows.
                            recordList.addAll(response.getData().getList());
                            adapter.notifyDataSetChanged();
                            if (!recordList.isEmpty()) {
                                stateLayout.showContent();
                            } else {
                                stateLayout.showEmpty();
                            }
                            int totalNum = response.getData().getTotal();
                            // With a total of 75, pages 1 and 2 bring 30 and 60 rows and pageNum
                            // moves to 2 and then 3. Page 3 brings 75, which equals the total, so
                            // no-more-data is set and pageNum stays 3.
                            if (recordList.size() < totalNum) {
                                pageNum++;
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            // A response that is not a success shows the empty view even if rows
                            // were already loaded.
                            stateLayout.showEmpty();
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refresh) {
        // Requests pageNum, which the last successful load already advanced to the next page.
        loadRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        // Pull-to-refresh does not go back to the first 30 rows; it reloads everything loaded so
        // far. With no rows loaded it starts over from the first page.
        if (recordList.isEmpty()) {
            // With nothing loaded, a full-size refresh would request zero rows, so the paging path
            // restarts from page 1 instead.
            onReload();
            return;
        }
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onReload() {
        pageNum = 1;
        // Load-more is re-enabled because a previous load may have reached the total and turned it
        // off.
        refreshLayout.setNoMoreData(false);
        loadRecords();
    }

    private void onRefresh() {
        // Fetches page 1 with a page size equal to the current row count, so one request replaces
        // all loaded rows and pageNum stays as it is. With 60 rows loaded it asks for (1, 60).
        new IPOLoader().getEcmRecordList(1, recordList.size())
                .compose(bindToLifecycle())
                .subscribe(new NextObserver<BaseResponse<EcmRecordListResponse>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the spinner stops; the loaded rows and the view state
                        // stay as they were.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseResponse<EcmRecordListResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            List<EcmSubscribeRecord> list = response.getData().getList();
                            // An empty or missing list leaves the current rows in place rather
                            // than clearing them.
                            if (list != null && list.size() > 0) {
                                stateLayout.showContent();
                                recordList.clear();
                                recordList.addAll(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
