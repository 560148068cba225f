/*
 * Shows the detail of a single new-share subscription record and lets the user modify, cancel or
 * reconfirm it. The applyId and applyMode extras from the launching Intent drive everything. Each
 * onStart and each pull-to-refresh calls loadByApplyMode, which fetches either an IPO record
 * (modes "1" and "2") or an ECM record chained to a reward lookup (mode "3"), and binds the result
 * into one shared set of views. The record fields are filled only by those loads, and the click
 * handlers read them, so the buttons act on whatever record was last bound. Each cancellation runs
 * a confirmation dialog, then a network request, and on success reloads the record so the status
 * and buttons update.
 */
package com.fentalor.stock.module.quote.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.CancelEcmResult;
import com.fentalor.stock.module.quote.api.bean.ECMRecordInfo;
import com.fentalor.stock.module.quote.api.bean.EcmRewardBean;
import com.fentalor.stock.module.quote.api.bean.IpoRecordInfo;
import com.fentalor.stock.module.quote.api.bean.ModifyIpoResult;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.module.trade.api.response.ConfigListResponse;
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse;
import com.fentalor.stock.module.user.MessageCenterActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.bean.MessageStrategy;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import app.ui.util.DialogHelper;

import app.util2.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.message.MessageCenter;

import com.yx.basic.common.rx.NextObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.ObservableSource;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Description : IPO认购记录详情
 */
public class NewStockSubscribeRecordDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Compared as a string literal in onClick and loadByApplyMode; any value other than "1", "2"
     * or "3" makes loadByApplyMode finish the activity instead of loading.
     */
    private String applyMode;           //申购模式：1、2 为IPO认购，3 为ECM认购
    private String applyId;             //认购ID

    /**
     * Assigned only from a successful IPO load. The modify button, the mode "2" cancel dialog and
     * cancelIpo all read it, so those paths expect a record to have been bound first.
     */
    private IpoRecordInfo ipoRecordInfo;    //IPO认购记录Model
    /**
     * Assigned in onEcmRecordLoaded before the reward request starts, so the reward observer, the
     * reconfirm click and the ECM modify click see the record from the latest load.
     */
    private ECMRecordInfo ecmRecordInfo;    //ECM认购记录Model

    //view
    private TitleBar titleBar;
    /**
     * Every completion path of both loads shown here calls finishRefresh on this layout (success,
     * failed response, error, and the empty ECM path), so a pull gesture is released whatever the
     * server returns.
     */
    private SmartRefreshLayout refreshLayout;
    private TextView stockNameTv;
    private TextView stockCodeTv;
    private TextView statusNameTv;
    private TextView statusDetailTv;
    private TextView subscribeMoneyTv;          //认购金额
    private TextView commissionTv;              //手续费
    private TextView changeTv;                  //修改按钮
    private TextView revocationTv;              //撤销按钮
    private LinearLayout changeRevocationLayout;
    private GapLayout timeLayout;               //认购时间
    private GapLayout typeLayout;               //申购类型
    private GapLayout stockNumLayout;           //认购数量
    private GapLayout totalMoneyLayout;         //认购总额
    private GapLayout endTimeLayout;            //截止时间
    private GapLayout publishedTimeLayout;      //公布时间
    private GapLayout holdStockNumLayout;       //中签数量
    private GapLayout returnMoneyLayout;        //退款
    private GapLayout modeLayout;               //认购方式
    //融资相关
    private GapLayout cashUsedLayout;           //使用的现金
    private GapLayout financeAmountLayout;      //融资金额
    private GapLayout financeInterestRateLayout;     //融资利率
    private GapLayout rateDaysLayout;           //计息天数
    private GapLayout compensatoryLayout;       //优惠券入口
    private TextView reconfirmTv;               //再次确认
    /**
     * Recomputed from the record's money type at the start of each bind, before updateTypeLayouts
     * formats amounts with it; the IPO and ECM binds overwrite it in turn.
     */
    private String currencyUnit;                //货币单位

    /**
     * Made visible only by updateTypeLayouts for type "2"; types "1" and "3" hide it together with
     * the interest amount layout below.
     */
    private View financePropertyLayout;         //融资相关的布局
    private View financeInterestAmountLayout;   //融资利息相关的布局
    private TextView financeInterestAmountTv;   //融资利息金额文本

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_stock_subscribe_record_detail;
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // Both extras are required: if either is null or empty, finish() is requested.
        applyId = getIntent().getStringExtra("applyId");
        applyMode = getIntent().getStringExtra("applyMode");
        if (TextUtils.isEmpty(applyId) || TextUtils.isEmpty(applyMode)) finish();
    }


    @Override
    protected void initBaseView() {
        super.initBaseView();
        initTitleBar();
        stockNameTv = findViewById(R.id.stock_name_tv);
        stockCodeTv = findViewById(R.id.stock_code_tv);
        statusNameTv = findViewById(R.id.tv_status_name);
        statusDetailTv = findViewById(R.id.status_detail_tv);
        subscribeMoneyTv = findViewById(R.id.subscribe_money_value);
        commissionTv = findViewById(R.id.subscribe_commission_charge_value);
        changeTv = findViewById(R.id.tv_subscribe_change);
        revocationTv = findViewById(R.id.tv_subscribe_revocation);
        changeRevocationLayout = findViewById(R.id.ll_subscribe_change_and_revocation);
        timeLayout = findViewById(R.id.gap_subscribe_time);
        typeLayout = findViewById(R.id.gap_subscribe_type);
        stockNumLayout = findViewById(R.id.gap_subscribe_stock_num);
        totalMoneyLayout = findViewById(R.id.gap_subscribe_total_money);
        endTimeLayout = findViewById(R.id.gap_subscribe_end_time);
        publishedTimeLayout = findViewById(R.id.gap_subscribe_published_time);
        holdStockNumLayout = findViewById(R.id.gap_subscribe_hold_stock_num);
        returnMoneyLayout = findViewById(R.id.gap_subscribe_return_money);
        modeLayout = findViewById(R.id.gap_subscribe_mode);
        cashUsedLayout = findViewById(R.id.gap_cash_used);
        financeAmountLayout = findViewById(R.id.gap_finance_amount);
        financeInterestRateLayout = findViewById(R.id.gap_finance_interest_rate);
        rateDaysLayout = findViewById(R.id.gap_rate_days);
        compensatoryLayout = findViewById(R.id.gap_subscribe_compensatory);

        financePropertyLayout = findViewById(R.id.record_finance_property_layout);
        financeInterestAmountLayout = findViewById(R.id.mFinanceInterestAmountLayout);
        financeInterestAmountTv = findViewById(R.id.subscribe_finance_interest_amount_value);
        reconfirmTv = findViewById(R.id.tv_reconfirm);

        // The three time rows show plain text values, so their logo icons are hidden here once
        // rather than on every bind.
        timeLayout.setLogoIvVisibility(View.GONE);
        endTimeLayout.setLogoIvVisibility(View.GONE);
        publishedTimeLayout.setLogoIvVisibility(View.GONE);

        changeTv.setOnClickListener(this);
        revocationTv.setOnClickListener(this);
        reconfirmTv.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        // A pull-to-refresh reruns the same mode-based load as onStart; the RefreshLayout argument
        // passed to onRefresh is not used.
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //修改
            case R.id.tv_subscribe_change:
                // Modes "1" and "2" hand the whole IPO record to the subscribe screen. Mode "3"
                // opens the confirm screen with the ECM record, its ipo id and its stock code,
                // which are the same extras the reconfirm button sends.
                switch (applyMode) {
                    case "1":
                    case "2": {
                        Intent intent = new Intent(this, NewStockSubscribeActivity.class);
                        intent.putExtra("ipoRecordInfo", ipoRecordInfo);
                        startActivity(intent);
                        break;
                    }
                    case "3": {
                        Intent intent = new Intent(this, UsSubscribeConfirmActivity.class);
                        intent.putExtra("ipoID", ecmRecordInfo.getIpoId());
                        intent.putExtra("ecmRecordInfo", ecmRecordInfo);
                        intent.putExtra("stockCode", ecmRecordInfo.getStockCode());
                        startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
                break;
            //撤单
            case R.id.tv_subscribe_revocation:
                switch (applyMode) {
                    case "1":
                        // Mode "1" confirms and then calls cancelIpo directly, with no trade
                        // password step first; cancelIpo asks for trade login only when the server
                        // answers with code 100058.
                        DialogHelper.showTitleDialog(this, getResources().getString(R.string.cancel_ipo_tips), new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                cancelIpo();
                            }

                        }, new DialogHelper.CancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    case "2":
                        // For mode "2" only the dialog text varies: a getCancelDeductInterest of
                        // zero shows the normal cancel tip, and any other value shows the
                        // financing cancel tip. Both dialogs confirm into the same cancelIpo call.
                        if (ipoRecordInfo.getCancelDeductInterest() == 0) {
                            DialogHelper.showTitleDialog(this, getResources().getString(R.string.cancel_ipo_tips), new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    cancelIpo();
                                }
                            }, new DialogHelper.CancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                        } else {
                            //是否撤销融资认购
                            DialogHelper.showTitleDialog(this, getResources().getString(R.string.cancel_financing_tips), new DialogHelper.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    cancelIpo();
                                }
                            }, new DialogHelper.CancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                        break;
                    case "3":
                        // ECM cancellation needs two steps. After the dialog is confirmed the
                        // trade password dialog opens, and cancelEcm runs only from its success
                        // callback.
                        DialogHelper.showTitleDialog(this, getResources().getString(R.string.cancel_ipo_tips), new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LoginUtils.showTradeLoginDialogDefault(NewStockSubscribeRecordDetailActivity.this, new LoginUtils.TradePwdCallback() {
                                    @Override
                                    public void onSuccess() {
                                        cancelEcm();
                                    }
                                });
                            }
                        }, new DialogHelper.CancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    default:
                        break;
                }
                break;
            //再次确认
            case R.id.tv_reconfirm: {
                // Only bindEcmRecord makes this button visible (ECM status 13 with ecm status 15),
                // so ecmRecordInfo has been bound whenever it can be clicked.
                Intent intent = new Intent(this, UsSubscribeConfirmActivity.class);
                intent.putExtra("ipoID", ecmRecordInfo.getIpoId());
                intent.putExtra("ecmRecordInfo", ecmRecordInfo);
                intent.putExtra("stockCode", ecmRecordInfo.getStockCode());
                startActivity(intent);
                break;
            }
            //优惠券
            case R.id.gap_subscribe_compensatory:
                // This case is reached only after loadEcmRecord's observer has shown the coupon
                // row and set this activity as its listener, which happens for ECM records in
                // status 9 that have a coupon name.
                CommonWebViewActivity.startWithTitleAndUrl(this,
                    "",
                    UrlUtils.buildMainUrl("/webapp/marketing/award-center.html#/ch"));
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenter.getInstance().attachBadge(titleBar.getRightView());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading here means the record is fetched again each time the activity becomes visible,
        // for example on return from the subscribe or confirm screen, so changes made there appear
        // without a manual refresh.
        loadByApplyMode();
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightImg(R.drawable.ic_message_black);
        // The right title icon shows the message center's dot indicator and opens the message
        // center when clicked.
        MessageCenter.getInstance().attachDot(titleBar.getRightView());
        titleBar.getRightView().setOnClickListener(this::onMessageClick);
    }

    private void onRefresh(RefreshLayout refresh) {
        loadByApplyMode();
    }

    private void onMessageClick(View view) {
        MessageCenterActivity.openMessageCenter(this);
    }


    /**
     * 根据申购模式加载
     */
    private void loadByApplyMode() {
        // Modes "1" and "2" share one IPO request and differ only in how bindIpoRecord and onClick
        // treat the record; "3" uses the chained ECM request.
        switch (applyMode) {
            case "1":
            case "2":
                loadIpoRecord();
                break;
            case "3":
                loadEcmRecord();
                break;
            default:
                finish();
                break;
        }
    }


    //加载IPO认购记录详情
    private void loadIpoRecord() {
        // The IPO detail request is keyed by a map that holds only the applyId.
        Map<String, String> map = new HashMap<>();
        map.put("applyId", applyId);
        new IPOLoader().getIPORecordInfo(map)
            .compose(bindToLifecycle())
            .subscribe(new NextObserver<BaseResponse<IpoRecordInfo>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onNext(BaseResponse<IpoRecordInfo> ipoRecordInfoBaseResponse) {
                    super.onNext(ipoRecordInfoBaseResponse);
                    // On success the record is bound before loadProCancelGuide, which reads
                    // ipoRecordInfo. A failed response leaves the previous record and views as
                    // they were and only ends the refresh.
                    if (ipoRecordInfoBaseResponse.isSuccess()) {
                        ipoRecordInfo = ipoRecordInfoBaseResponse.getData();
                        bindIpoRecord();
                        loadProCancelGuide();
                    }
                    refreshLayout.finishRefresh();
                }
            });
    }

    /**
     * Manages the title bar notification of type 0. If the record does not flag the guide, type 0
     * items are removed so a guide from an earlier load does not linger. Otherwise it fetches the
     * system config for code "PRO-IPO4" and shows the content of the first entry in the list.
     */
    private void loadProCancelGuide() {
        if (!ipoRecordInfo.isProCancelGuide()) {
            titleBar.getNotificationBar().removeItemsByType(0);
            return;
        }
        List<String> codes = new ArrayList<>();
        codes.add("PRO-IPO4");
        new IPOLoader().getSystemConfigList(codes)
            .compose(bindToLifecycle())
            .subscribe(new NextObserver<BaseResponse<ConfigListResponse>>() {
                @Override
                public void onNext(BaseResponse<ConfigListResponse> response) {
                    super.onNext(response);
                    // A failed response, null data or an empty list returns without touching the
                    // notification bar, so anything already shown there stays.
                    if (!response.isSuccess() || response.getData() == null) {
                        return;
                    }

                    List<SystemConfigResponse> list = response.getData().getList();
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    String content = list.get(0).getContent();
                    showProGuideNotification(content);
                }
            });
    }


    /**
     * Empty content clears the type 0 items instead of showing a blank message. Otherwise exactly
     * one message is built and set under type 0, the same type the removal calls clear.
     */
    private void showProGuideNotification(String content) {
        if (TextUtils.isEmpty(content)) {
            titleBar.getNotificationBar().removeItemsByType(0);
            return;
        }
        MessageStrategy strategy = new MessageStrategy();
        strategy.setClickClose(0);
        strategy.setClickResult(3);
        // The jump target is an in-app webview link that wraps the pro account center page URL
        // built by UrlUtils.buildMainUrl.
        strategy.setJumpPageUrl("fentaLor-goto://webview?url="
            + UrlUtils.buildMainUrl("/hqzx/market/pro-account-center.html?source=%s"));
        List<MessageResponse.ResponseMessage> msgList = new ArrayList<>();
        MessageResponse.ResponseMessage msg = new MessageResponse.ResponseMessage();
        msg.setContent(content);
        msg.setMessageStrategy(strategy);
        msgList.add(msg);
        titleBar.getNotificationBar().setMessages(msgList, 0);
    }


    //绑定IPO认购记录数值
    private void bindIpoRecord() {
        // A null record returns before any view is touched. currencyUnit is set before
        // updateTypeLayouts because that method formats amounts with it.
        if (ipoRecordInfo == null) return;
        currencyUnit = StockUtils.getCurrencyName(this, ipoRecordInfo.getMoneyType());
        // Appending "" turns the numeric apply type into the string key that updateTypeLayouts
        // switches on; for example, type 2 becomes "2" and shows the financing rows.
        updateTypeLayouts(ipoRecordInfo.getApplyType() + "");
        stockNameTv.setText(AppUtils2.orDash(ipoRecordInfo.getStockName()));
        stockCodeTv.setText(String.format("%s", AppUtils2.orDash(ipoRecordInfo.getStockCode())));

        // The label code picks the colour for both the status name and the fail reason. Codes 4
        // and 10 share revoked_color, and 0 or any unlisted code falls back to
        // waiting_system_confirm_color.
        int labelCode = ipoRecordInfo.getLabelCode();
        int color;
        switch (labelCode) {
            case 1:
                color = getResources().getColor(R.color.applied_color);
                break;
            case 4:
                color = getResources().getColor(R.color.revoked_color);
                break;
            case 6:
                color = getResources().getColor(R.color.waiting_balloted_color);
                break;
            case 7:
                color = getResources().getColor(R.color.textColorWarring);
                break;
            case 9:
                color = getResources().getColor(R.color.no_balloted_color);
                break;
            case 10:
                color = getResources().getColor(R.color.revoked_color);
                break;
            case 0:
            default:
                color = getResources().getColor(R.color.waiting_system_confirm_color);
                break;
        }
        statusNameTv.setTextColor(color);
        statusNameTv.setText(ipoRecordInfo.getStatusName());
        statusDetailTv.setTextColor(color);
        if (!TextUtils.isEmpty(ipoRecordInfo.getFailReason())) {
            statusDetailTv.setText(ipoRecordInfo.getFailReason());
            statusDetailTv.setVisibility(View.VISIBLE);
        } else {
            statusDetailTv.setVisibility(View.GONE);
        }
        commissionTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ipoRecordInfo.getHandlingFee()), currencyUnit));
        // The subscription amount shown excludes the handling fee: an apply amount of 10100 with a
        // fee of 100 passes 10000 to the formatter, and the fee appears on its own line above.
        subscribeMoneyTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ipoRecordInfo.getApplyAmount() - ipoRecordInfo.getHandlingFee()), currencyUnit));
        timeLayout.setValue1(AppUtils2.orDash(this.ipoRecordInfo.getCreateTime()));
        typeLayout.setValue1(ipoRecordInfo.getApplyTypeName());
        stockNumLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.unit_amount), AppUtils2.formatGrouped(0, (double) ipoRecordInfo.getApplyQuantity())));
        // The end time keeps its first 16 characters. Any value shorter than 16 characters becomes
        // an empty string before orDash.
        endTimeLayout.setValue1(AppUtils2.orDash(ipoRecordInfo.getEndTime().length() >= 16 ? ipoRecordInfo.getEndTime().substring(0, 16) : ""));
        publishedTimeLayout.setValue1(AppUtils2.orDash(ipoRecordInfo.getPublishTime()));
        // A refund flag of 0 shows "--", 1 shows the waiting text, and 2 shows the refund amount
        // unless it is zero. Any other flag leaves the row's previous text unchanged.
        switch (ipoRecordInfo.getRefundFlag()) {
            case 0:
                returnMoneyLayout.setValue1("--");
                break;
            case 1:
                returnMoneyLayout.setValue1(getResources().getString(R.string.waiting_for_return));
                break;
            case 2:
                if (ipoRecordInfo.getRefundAmount() == 0) {
                    returnMoneyLayout.setValue1("--");
                } else {
                    returnMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ipoRecordInfo.getRefundAmount()), currencyUnit));
                }
                break;
            default:
                break;
        }
        //撤单修改
        int status = ipoRecordInfo.getStatus();
        int ipoStatus = ipoRecordInfo.getIpoStatus();
        if ((status == 1 || status == 20)
            && ipoStatus == 1
            && ipoRecordInfo.getChannel() != 2) {
            changeRevocationLayout.setVisibility(View.VISIBLE);
            if (ipoRecordInfo.isAccountCanCancel()) {
                revocationTv.setVisibility(View.VISIBLE);
            } else {
                revocationTv.setVisibility(View.GONE);
            }
            if (ipoRecordInfo.isAccountCanModify()) {
                changeTv.setVisibility(View.VISIBLE);
            } else {
                changeTv.setVisibility(View.GONE);
            }
        } else {
            changeRevocationLayout.setVisibility(View.GONE);
        }

        //中签数量
        if (status == 7 || status == 8) {
            holdStockNumLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.unit_amount), AppUtils2.formatGrouped(0, ipoRecordInfo.getAllottedQuantity())));
        } else {
            holdStockNumLayout.setValue1("--");
        }
    }

    //加载ECM记录详情
    private void loadEcmRecord() {
        IPOLoader ipoLoader = new IPOLoader();
        // Two chained requests: first the ECM record by applyId, then, through flatMap, the reward
        // query built from that record's apply amount, currency and stock code. The observer below
        // only ever sees the reward response.
        ipoLoader
            .getEcmRecordInfo(applyId)
            .compose(bindToLifecycle())
            .flatMap(response -> onEcmRecordLoaded(ipoLoader, response))
            .subscribe(new NextObserver<BaseResponse<EcmRewardBean>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onNext(BaseResponse<EcmRewardBean> response) {
                    super.onNext(response);
                    if (response.isSuccess()) {

                        EcmRewardBean bean = response.getData();
                        // The coupon row is shown only when the reward has a non-empty coupon name
                        // and the bound ECM record has status 9. ecmRecordInfo is set by
                        // onEcmRecordLoaded before this observer receives the reward.
                        if (bean != null && !TextUtils.isEmpty(bean.getCouponName()) && ecmRecordInfo.getStatus() == 9) {
                            compensatoryLayout.setVisibility(View.VISIBLE);
                            compensatoryLayout.setValue1(bean.getCouponName());
                            // This is the only place the coupon row gets a click listener, which
                            // is what routes it to the coupon case in onClick.
                            compensatoryLayout.setOnClickListener(NewStockSubscribeRecordDetailActivity.this);
                        } else {
                            compensatoryLayout.setVisibility(View.GONE);
                        }
                    }
                    refreshLayout.finishRefresh();
                }
            });
    }

    /**
     * Runs between the ECM record request and the reward request. It binds the record first, so
     * ecmRecordInfo is already set when the reward observer checks its status. It starts the
     * reward query only for a successful, non-null record. Otherwise it calls refreshLayout.finishRefresh()
     * itself and returns Observable.empty(), so the refresh layout is still released when no reward
     * request is made.
     */
    private ObservableSource onEcmRecordLoaded(IPOLoader loader, BaseResponse response) throws Throwable {
        if (response.isSuccess()) {
            // The response arrives as a raw BaseResponse through flatMap, so its data is cast to
            // ECMRecordInfo here.
            ecmRecordInfo = (ECMRecordInfo) response.getData();
            bindEcmRecord();
            if (ecmRecordInfo != null) {
                return loader.getEcmReward(ecmRecordInfo.getApplyAmount(),
                        ecmRecordInfo.getMoneyType(),
                        ecmRecordInfo.getStockCode())
                    .compose(bindToLifecycle());
            }
        }
        refreshLayout.finishRefresh();
        return Observable.empty();

    }

    //绑定ECM记录数据
    private void bindEcmRecord() {
        if (ecmRecordInfo == null) return;
        // For ECM records the quantity row's key is relabelled with the reference stock price
        // string, while its value is still filled from the apply quantity below.
        stockNumLayout.setKey(getResources().getString(R.string.reference_stock_price));
        currencyUnit = StockUtils.getCurrencyName(this, ecmRecordInfo.getMoneyType());
        // Passing "3" hides the finance rows and the coupon row; the coupon row can reappear only
        // when the reward observer runs after this bind.
        updateTypeLayouts("3");

        stockNameTv.setText(AppUtils2.orDash(ecmRecordInfo.getStockName()));
        // The code line joins the stock code and the listing exchanges with a space, each passed
        // through orDash on its own.
        stockCodeTv.setText(String.format("%s %s", AppUtils2.orDash(ecmRecordInfo.getStockCode()), AppUtils2.orDash(ecmRecordInfo.getListExchanges())));
        // The total amount row uses the same template as the IPO types, filled with the total
        // amount, the currency name and the capital status name.
        totalMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.sub_detail_total_momey_str), AppUtils2.formatGrouped(2, ecmRecordInfo.getTotalAmount()), currencyUnit, ecmRecordInfo.getCapitalStatusName()));
        int status = ecmRecordInfo.getStatus();
        int color;
        // Uses the same colour mapping as the IPO label code, but keyed by the ECM status. The
        // status detail line is hidden for every ECM record.
        switch (status) {
            case 1:
                color = getResources().getColor(R.color.applied_color);
                break;
            case 4:
                color = getResources().getColor(R.color.revoked_color);
                break;
            case 6:
                color = getResources().getColor(R.color.waiting_balloted_color);
                break;
            case 7:
                color = getResources().getColor(R.color.textColorWarring);
                break;
            case 9:
                color = getResources().getColor(R.color.no_balloted_color);
                break;
            case 10:
                color = getResources().getColor(R.color.revoked_color);
                break;
            case 0:
            default:
                color = getResources().getColor(R.color.waiting_system_confirm_color);
                break;
        }
        statusNameTv.setTextColor(color);
        statusNameTv.setText(ecmRecordInfo.getStatusName());
        statusDetailTv.setVisibility(View.GONE);

        commissionTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ecmRecordInfo.getEcmFee()), currencyUnit));
        subscribeMoneyTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ecmRecordInfo.getApplyAmount()), currencyUnit));
        timeLayout.setValue1(AppUtils2.orDash(ecmRecordInfo.getOrderTime()));
        typeLayout.setValue1(getResources().getString(R.string.cash_subscription));
        stockNumLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.unit_amount), AppUtils2.formatGrouped(0, (double) ecmRecordInfo.getApplyQuantity())));
        endTimeLayout.setValue1(AppUtils2.orDash(ecmRecordInfo.getEcmEndTime().length() >= 16 ? ecmRecordInfo.getEcmEndTime().substring(0, 16) : ""));//在时间字段里面移除秒数
        publishedTimeLayout.setValue1(AppUtils2.orDash(ecmRecordInfo.getPublishTime()));
        switch (ecmRecordInfo.getRefundFlag()) {
            case 0:
                returnMoneyLayout.setValue1("--");
                break;
            case 1:
                returnMoneyLayout.setValue1(getResources().getString(R.string.waiting_for_return));
                break;
            case 2:
                if (ecmRecordInfo.getRefundAmount() == 0) {
                    returnMoneyLayout.setValue1("--");
                } else {
                    returnMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ecmRecordInfo.getRefundAmount()), currencyUnit));
                }
                break;
            default:
                break;
        }

        //配发数量
        if (status == 7 || status == 9) {
            holdStockNumLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.unit_amount), AppUtils2.formatGrouped(0, ecmRecordInfo.getAllocatQty())));
        } else {
            holdStockNumLayout.setValue1("--");
        }

        //再次确认
        if (status == 13 && ecmRecordInfo.getEcmStatus() == 15) {
            reconfirmTv.setVisibility(View.VISIBLE);
        } else {
            reconfirmTv.setVisibility(View.GONE);
            //撤单、修改
            if (status == 1 && (ecmRecordInfo.getEcmStatus() == 1 || ecmRecordInfo.getEcmStatus() == 15) && ecmRecordInfo.getChannel() != 2) {
                changeRevocationLayout.setVisibility(View.VISIBLE);
                if (ecmRecordInfo.isAccountCanCancel()) {
                    revocationTv.setVisibility(View.VISIBLE);
                } else {
                    revocationTv.setVisibility(View.GONE);
                }
                if (ecmRecordInfo.isAccountCanModify()) {
                    changeTv.setVisibility(View.VISIBLE);
                } else {
                    changeTv.setVisibility(View.GONE);
                }
            } else {
                changeRevocationLayout.setVisibility(View.GONE);
            }
        }


    }

    //更新当前申购类型视图
    private void updateTypeLayouts(String type) {
        // Chooses which rows show for each subscription type. Types "1" and "2" read ipoRecordInfo
        // and return early if it is null. Type "3" only sets visibility and the mode text. An
        // unknown type changes nothing, so the rows keep their earlier state.
        switch (type) {
            //融资认购
            case "2":
                if (ipoRecordInfo == null) return;
                financePropertyLayout.setVisibility(View.VISIBLE);
                financeInterestAmountLayout.setVisibility(View.VISIBLE);
                compensatoryLayout.setVisibility(View.GONE);
                modeLayout.setValue1(getResources().getString(R.string.open_subscribe));
                cashUsedLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ipoRecordInfo.getCash()), currencyUnit));
                financeAmountLayout.setValue1(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ipoRecordInfo.getFinancingBalance()), currencyUnit));
                // The rate is stored as a fraction. For example, 0.035 × 100 = 3.5 is formatted
                // with two digits, and the "%%" in the format adds a literal percent sign.
                financeInterestRateLayout.setValue1(String.format("%s%%", AppUtils2.formatFixed(2, ipoRecordInfo.getInterestRate() * 100)));
                rateDaysLayout.setValue1(String.format(getResources().getString(R.string.num_unit), ipoRecordInfo.getInterestDay() + "", getResources().getString(R.string.day)));
                // A cancelDeductInterest of 2 or 3 adds the deducted label to the interest amount;
                // any other value shows the amount alone.
                if (ipoRecordInfo.getCancelDeductInterest() == 2 || ipoRecordInfo.getCancelDeductInterest() == 3) {
                    financeInterestAmountTv.setText(String.format(getResources().getString(R.string.sub_detail_total_momey_str), AppUtils2.formatGrouped(2, ipoRecordInfo.getFinancingAmount()), currencyUnit, getResources().getString(R.string.detucted)));
                } else {
                    financeInterestAmountTv.setText(String.format(getResources().getString(R.string.num_unit), AppUtils2.formatGrouped(2, ipoRecordInfo.getFinancingAmount()), currencyUnit));
                }

                // For financed subscriptions the total adds the financing amount to the apply
                // amount: an apply amount of 5000 with a financing amount of 50 is formatted as
                // 5050, followed by the currency and the deduct status name.
                totalMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.sub_detail_total_momey_str),
                    AppUtils2.formatGrouped(2, ipoRecordInfo.getApplyAmount() + ipoRecordInfo.getFinancingAmount()),
                    currencyUnit,
                    ipoRecordInfo.getDeductStatusName()));

                break;
            //IPO认购
            case "1":
                if (ipoRecordInfo == null) return;
                financePropertyLayout.setVisibility(View.GONE);
                financeInterestAmountLayout.setVisibility(View.GONE);
                compensatoryLayout.setVisibility(View.GONE);
                modeLayout.setValue1(getResources().getString(R.string.open_subscribe));
                totalMoneyLayout.setValue1(String.format(Locale.ENGLISH, getResources().getString(R.string.sub_detail_total_momey_str), AppUtils2.formatGrouped(2, ipoRecordInfo.getApplyAmount()), currencyUnit, ipoRecordInfo.getDeductStatusName()));
                break;
            //ECM认购
            case "3":
                financePropertyLayout.setVisibility(View.GONE);
                financeInterestAmountLayout.setVisibility(View.GONE);
                compensatoryLayout.setVisibility(View.GONE);
                modeLayout.setValue1(getResources().getString(R.string.international_ration));
                break;
            //默认 未知申购类型
            default:
                break;
        }
    }

    //撤销IPO认购
    private void cancelIpo() {
        // Sends modifyIpo with 1, the applyId and the record's current apply quantity;
        // ipoRecordInfo must already be bound. The request is bound to the activity lifecycle and
        // passes through a TipTransformer built on this activity.
        new IPOLoader()
            .modifyIpo(1, applyId, ipoRecordInfo.getApplyQuantity(), null)
            .compose(bindToLifecycle())
            .compose(new TipTransformer<>(this))
            .subscribe(new NextObserver<BaseResponse<ModifyIpoResult>>() {
                @Override
                public void onNext(BaseResponse<ModifyIpoResult> response) {
                    super.onNext(response);
                    // Success reloads the IPO record so that status and buttons update, then shows
                    // the withdrawn toast.
                    if (response.isSuccess()) {
                        loadIpoRecord();
                        DialogHelper.showErrorToastNow(getResources().getString(R.string.withdrawn_success));
                    } else if (response.getCode() == 100058) {
                        // On code 100058 the trade login dialog opens and the whole cancel is sent
                        // again after it succeeds; each further 100058 repeats the prompt. Any
                        // other failure shows the server message.
                        LoginUtils.showTradeLoginDialogDefault(NewStockSubscribeRecordDetailActivity.this,
                            new LoginUtils.TradePwdCallback() {
                                @Override
                                public void onSuccess() {
                                    cancelIpo();
                                }

                            });
                    } else {
                        DialogHelper.showErrorToast(response.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });

    }


    //撤销ECM认购
    private void cancelEcm() {
        // Cancels the ECM subscription by applyId. The user has already passed one trade login
        // before this first call, and a 100058 response asks for it again and retries.
        new IPOLoader()
            .postCancelEcm(applyId)
            .compose(bindToLifecycle())
            .compose(new TipTransformer<>(this))
            .subscribe(new NextObserver<BaseResponse<CancelEcmResult>>() {
                @Override
                public void onNext(BaseResponse<CancelEcmResult> response) {
                    super.onNext(response);
                    if (response.isSuccess()) {
                        // Reruns both chained requests, so the status, the buttons and the coupon
                        // row are all evaluated again against the new record.
                        loadEcmRecord();
                        DialogHelper.showErrorToastNow(getResources().getString(R.string.withdrawn_success));
                    } else if (response.getCode() == 100058) {
                        LoginUtils.showTradeLoginDialogDefault(NewStockSubscribeRecordDetailActivity.this,
                            new LoginUtils.TradePwdCallback() {
                                @Override
                                public void onSuccess() {
                                    cancelEcm();
                                }
                            });
                    } else {
                        DialogHelper.showErrorToast(response.getMsg());
                    }
                }
            });
    }


}
