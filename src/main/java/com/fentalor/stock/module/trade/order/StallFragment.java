/*
 * Shows a stock's order-book levels on a trade screen: a header row with a level-count selector or
 * US venue tabs, then one row per level that pairs a bid price and size with an ask price and
 * size. Live quotes come from a realtime stream subscription and pass through the throttle in
 * updateQuote. They are copied into PriceSnapshot rows held in items, and the adapter draws them
 * through bindStallItem. The host activity is cast to StallHost; row taps and depth-view taps send
 * price or quantity text to it, and its current price decides which row gets the triangle marker.
 * An optional depth view inflated from a stub, and a broker view for Hong Kong stocks, are fed
 * from the same quote info.
 */
package com.fentalor.stock.module.trade.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.DeepLayout;
import com.fentalor.stock.module.quote.stockquote.views.GradePopup;
import com.fentalor.stock.module.quote.view.stockdetail.BrokerView;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsCache;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.MarketUtils;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.StockUtils;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import app.order.StallHost;

import app.quote.calc.QuoteTextFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.model2.GearsHeaderItem;
import app.model2.GuideItem;
import app.model2.PriceSnapshot;

import app.quote.format.DeepOrderItem;
import app.quote.format.DeepOrderUtilsKt;
import app.quote.format.QuoteTextUtil;

import app.depth.DepthListAdapter;

import io.reactivex.rxjava3.disposables.Disposable;

import app.util2.AppUtils2;
import app.util2.UIUtil;

import app.setting.GlobalSettingManager;

import app.trade.dialogs.NumberFormatKt;

import com.yx.basic.model.http.engine.base.RxSchedulers;

import com.fentalor.stock.views.recycler.SlimViewHolder;

/**
 * Rows in items are positional: index 0 is the GearsHeaderItem and indices 1..gearsCount are
 * PriceSnapshot rows. The US guide path replaces those rows with a single GuideItem. maxVolume and
 * the in-place loops in updateQuote cast every entry after index 0 to PriceSnapshot, so any code
 * that adds another type there must keep it away from those casts.
 */
public class StallFragment extends BaseFragment {


    /**
     * Created lazily on the first tap of the level selector and reused afterwards, so its
     * selection callback stays bound to the level TextView from that first tap.
     */
    private GradePopup gearsPopup;
    private BrokerView brokerView;
    /**
     * Made visible or gone from the permission check in initViews and updateQuote; the first time
     * it is made visible it inflates and initDeepLayout runs.
     */
    private ViewStub deepLayoutStub;
    /**
     * Stays null until the stub inflates, which is why every use is null-checked.
     */
    private DeepLayout deepLayout;
    /**
     * Switched to content when a non-empty position list arrives, and back to empty otherwise.
     */
    private StateLayout stateLayout;

    /**
     * Latest quote, stored even while the fragment is hidden so refreshRunnable and
     * onVisibleChange can redraw from it; setStock clears it.
     */
    private QuoteInfo quoteInfo;
    private Stock stock;
    /**
     * Number of level rows below the header. A value of 1 selects the tall row layout in
     * bindStallItem; anything larger gives compact rows.
     */
    private int gearsCount;
    /**
     * Swapped by updateQuote to the pre-market or post-market titles, and read when the header is
     * bound.
     */
    private int buyGearsTitleRes = R.string.buy_gears;
    private int sellGearsTitleRes = R.string.sell_gears;
    /**
     * Level passed to the realtime stream and checked against quote permission in subscribeQuote.
     * 2 means the Nasdaq tab and 5 the national tab, grey-flagged stocks are forced to 3, and
     * onViewCreated and setStock first seed it from the market permission.
     */
    private int usGear = 2;
    /**
     * Set once a row has taken the triangle marker during a redraw, so at most one price per pass
     * is marked; refreshList and the row click handlers reset it.
     */
    private boolean triangleShown;
    /**
     * Backing rows for the adapter.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Snapshots built from the most recent position list; setGearsCount copies these into items
     * whenever the row list is rebuilt.
     */
    private final List<Object> positionItems = new ArrayList<>();

    private SlimAdapter adapter;

    //存放各档上一次的买卖量，用于计算变化
    private final HashMap<String, Double> lastValues = new HashMap<>();
    /**
     * Time of the last quote that was actually drawn, used by the 100 ms throttle in updateQuote.
     */
    private long lastQuoteUpdateTime;
    /**
     * Time of the last broker update that was applied, used by the 500 ms throttle in
     * updateBroker.
     */
    private long lastBrokerUpdateTime;
    /**
     * Only ever set to true in this class, so once a grey-flagged quote arrives the popup offers 1
     * or 5 levels and HK counts are capped at 5 for the fragment's life.
     */
    private boolean greyFlag;

    /**
     * Replays the cached quote; updateQuote posts it when quotes arrive faster than the throttle
     * allows.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (quoteInfo != null) {
                updateQuote(quoteInfo);
            }
        }
    };
    /**
     * Kept after disposal so onResume can tell a paused subscription, which it restarts, from one
     * that never started.
     */
    private Disposable quoteSubscription;

    /**
     * Vibrates for 50 ms and sends the row's shown ask price to the host unless the row shows the
     * "--" placeholder. It then resets triangleShown and redraws so the marker moves to the row
     * that matches the new price.
     */
    private void onSellPriceClick(StallHost stall, View view) {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
        TextView priceView = view.findViewById(R.id.sell_price_tv);
        CharSequence priceText = priceView.getText();
        if (!priceText.equals("--")) {
            stall.setPriceText(priceText);
            triangleShown = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as the ask handler, but copies the row's shown bid price.
     */
    private void onBuyPriceClick(StallHost stall, View view) {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
        TextView priceView = view.findViewById(R.id.buy_price_tv);
        CharSequence priceText = priceView.getText();
        if (!priceText.equals("--")) {
            stall.setPriceText(priceText);
            triangleShown = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes the 0.8 dimming applied when the level popup opened.
     */
    private void onGearsDismissed() {
        setWindowAlpha(1.f);
    }

    /**
     * Puts an upgrade guide in place of the level rows, or with a negative gear restores a normal
     * list.
     */
    private void addGuideItems(int gear) {
        // A negative gear rebuilds the header plus one level row from positionItems, which removes
        // any guide row.
        if (gear < 0) {
            //将档位重置为1档
            setGearsCount(1);
        } else {
            // Drops every row except the header, so the list becomes the header followed by just
            // the guide.
            Iterator<Object> iterator = items.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (!(next instanceof GearsHeaderItem)) {
                    iterator.remove();
                }
            }
            // Gear 1 shows the national guide text; any other value shows the Nasdaq guide text.
            items.add(new GuideItem(gear == 1 ? R.string.us_national_guide : R.string.us_nasdaq_guide));
            refreshList();
        }

    }


    /**
     * The stock is stored under "key_stock", which onCreate reads back.
     */
    public static StallFragment newInstance(Stock stock) {
        StallFragment stallFragment = new StallFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_stock", stock);
        stallFragment.setArguments(bundle);
        return stallFragment;
    }

    /**
     * Runs when the depth stub inflates. It configures the view and forwards depth-view taps to
     * the host activity when the activity implements StallHost.
     */
    private void initDeepLayout(ViewStub stub, View inflated) {
        deepLayout = (DeepLayout) inflated;
        // Depth levels the view offers to choose from.
        deepLayout.setDeepGrade(Arrays.asList(10, 20, 40, 60));
        deepLayout.setTitleHorizontalMargin(UIUtil.dpToPx(12));
        deepLayout.setDeepItemHeight(UIUtil.dpToPx(30));
        deepLayout.setDeepCallBack(new DepthListAdapter.Listener() {
            @Override
            public void onTextCopied(CharSequence text) {
                if (getActivity() instanceof StallHost) {
                    ((StallHost) getActivity()).setPriceText(text);
                }
            }

            @Override
            public void onQuoteSelected(@Nullable DeepOrderItem item) {
                if (getActivity() instanceof StallHost) {
                    StallHost stallHost = (StallHost) getActivity();
                    if (item != null) {
                        stallHost.setPriceText(item.getPriceText()); //点击后顺便更新价格
                        stallHost.setQuantityText(DeepOrderUtilsKt.formatNumber(item.getSize()));
                    }
                }
            }

            @Override
            public void onPriceCopied(CharSequence text) {
                if (getActivity() instanceof StallHost) {
                    ((StallHost) getActivity()).setQuantityText(text);
                }
            }
        });
        deepLayout.attachStock(stock);
    }

    /**
     * Opens the level-count popup under the selector and dims the window until the popup is
     * dismissed.
     */
    private void showGearsPopup(GearsHeaderItem item, SlimViewHolder holder) {
        TextView gradeText = (TextView) holder.findViewById(R.id.stall_gears_tv);
        View gradeLayout = holder.findViewById(R.id.stall_gears_layout);
        if (gearsPopup == null) {
            gearsPopup = new GradePopup(getContext(), gearsCount, (pos, grade) -> {
                onGearsSelected(gradeText, pos, grade);
            });
        }
        // Grey-flagged stocks and Shanghai or Shenzhen stocks get 1 or 5 levels, crypto coins only
        // 5, and every other market 1, 5 or 10.
        if (greyFlag || "sh".equals(stock.getMarket()) || "sz".equals(stock.getMarket())) {
            gearsPopup.setData(Arrays.asList(1, 5));
        } else if (stock.isCryptosCoin()) {
            gearsPopup.setData(Arrays.asList(5));
        } else {
            gearsPopup.setData(Arrays.asList(1, 5, 10));
        }
        gearsPopup.setOnDismissListener(this::onGearsDismissed);
        gearsPopup.showAsDropDown(gradeLayout);
        setWindowAlpha(0.8f);
    }

    /**
     * Finds the views and builds an adapter that picks the row layout by item class: GuideItem,
     * PriceSnapshot or GearsHeaderItem.
     */
    private void initViews(View view) {
        brokerView = view.findViewById(R.id.broker_layout);
        brokerView.getContainerLayout().setPadding(0, 0, 0, 0);
        deepLayoutStub = view.findViewById(R.id.deep_layout);
        deepLayoutStub.setOnInflateListener(this::initDeepLayout);
        // Setting a ViewStub visible inflates it, which triggers initDeepLayout.
        if (QuoteTextUtil.canViewArcaBookForStock(stock)) {
            deepLayoutStub.setVisibility(View.VISIBLE);
        } else {
            deepLayoutStub.setVisibility(View.GONE);
        }
        stateLayout = view.findViewById(R.id.state_layout);
        // The list starts in the empty state until updateQuote gets a non-empty position list.
        stateLayout.showEmpty();
        stateLayout.setEmptyText(R.string.stall_empty);

        RecyclerView recycler = view.findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = SlimAdapter.create()
                .register(R.layout.stall_guide, new SlimInjector<GuideItem>() {

                    // Opens the quote-upgrade page in a web view with an empty title.
                    private void openMarketingPage(View it) {
                        String url = UrlUtils.buildMainUrl("/transaction/marketing/quotes.html#/index");
                        // levelType is 1 when the user lacks US national permission and 0
                        // otherwise.
                        String format = String.format("%s?market=us&levelType=%d", url, !SingleManager.getUserInfo().hasUsNationPermission() ? 1 : 0);
                        CommonWebViewActivity.startWithTitleAndUrl(mActivity, "", format);
                    }

                    @Override
                    public void onInject(GuideItem data, SlimViewHolder holder) {
                        holder.text(R.id.tv_guide, ResUtils.getString(data.getTextRes()));
                        holder.getItemView().setOnClickListener(this::openMarketingPage);
                    }
                })
                .register(R.layout.stall_item, new SlimInjector<PriceSnapshot>() {
                    @Override
                    public void onInject(PriceSnapshot data, SlimViewHolder holder) {
                        bindStallItem(data, holder);
                    }
                })
                .register(R.layout.stall_header, new SlimInjector<GearsHeaderItem>() {

                    // Forwards a tap on the whole selector area to the level number, so both open
                    // the same popup.
                    private static void clickTextView(TextView it, View clickView) {
                        it.performClick();
                    }

                    // Ignored while the Nasdaq level (2) is already active. Otherwise it switches
                    // to Nasdaq, resubscribes through setUsGear, and shows a guide if the user
                    // lacks Nasdaq permission.
                    private void onTabNasdaqClick(SlimViewHolder holder, View view) {
                        if (usGear == 2) {
                            return;
                        }
                        setUsGear(0);
                        holder.selected(R.id.tv_nasdaq, true);
                        holder.selected(R.id.tv_national, false);
                        //无纳斯达克行情权限时，展示一个行情权限升级的引导
                        if (!SingleManager.getUserInfo().hasUsNasdaqPermission()) {
                            addGuideItems(0);
                        }
                    }

                    // Mirror of the Nasdaq handler for the national level (5).
                    private void onTabNationalClick(SlimViewHolder holder, View view) {
                        if (usGear == 5) {
                            return;
                        }
                        setUsGear(1);
                        holder.selected(R.id.tv_nasdaq, false);
                        holder.selected(R.id.tv_national, true);
                        if (!SingleManager.getUserInfo().hasUsNationPermission()) {
                            addGuideItems(1);
                        }

                    }


                    private void onGearsClick(GearsHeaderItem itemAt, SlimViewHolder holder, View view) {
                        showGearsPopup(itemAt, holder);
                    }

                    // Binds the header: the level count, the buy and sell titles, and either the
                    // US venue tabs or the level selector.
                    @Override
                    public void onInject(GearsHeaderItem data, SlimViewHolder holder) {
                        TextView gradeText = (TextView) holder.findViewById(R.id.stall_gears_tv);
                        gradeText.setText(String.valueOf(data.getGearsCount()));
                        holder.text(R.id.buy_gears_tv, getString(buyGearsTitleRes));
                        holder.text(R.id.sell_gears_tv, getString(sellGearsTitleRes));
                        // US stocks hide the level selector and show the venue tabs only with full
                        // US quote access.
                        if ("us".equals(stock.getMarket())) {
                            holder.gone(R.id.stall_gears_layout);
                            if (SingleManager.getUserInfo().isAllUSQuoteAccess()) {
                                holder.visible(R.id.view_us_grade);
                            } else {
                                holder.gone(R.id.view_us_grade);
                            }
                            // The national tab is highlighted only when usGear is 5 and full
                            // access is present; otherwise Nasdaq is highlighted.
                            if (usGear == 5 && SingleManager.getUserInfo().isAllUSQuoteAccess()) {
                                holder.selected(R.id.tv_nasdaq, false);
                                holder.selected(R.id.tv_national, true);
                            } else {
                                holder.selected(R.id.tv_nasdaq, true);
                                holder.selected(R.id.tv_national, false);
                            }

                            holder.clicked(R.id.tv_nasdaq, (v) -> onTabNasdaqClick(holder, v));
                            holder.clicked(R.id.tv_national, (v) -> onTabNationalClick(holder, v));
                        } else {
                            holder.visible(R.id.stall_gears_layout);
                            holder.gone(R.id.view_us_grade);
                            // The selector is tappable for HK stocks when the HK permission is not
                            // 2, and for Shanghai or Shenzhen stocks. Crypto and all other markets
                            // hide it.
                            if (("hk".equals(stock.getMarket()) && SingleManager.getUserInfo().getQuotePermission(stock.getMarket()) != 2) || "sh".equals(stock.getMarket()) || "sz".equals(stock.getMarket())) {
                                gradeText.setOnClickListener((v) -> onGearsClick(data, holder, v));
                            } else if (stock.isCryptosCoin()) {
                                holder.gone(R.id.stall_gears_layout);
                            } else {
                                holder.gone(R.id.stall_gears_layout);
                            }
                        }
                        // Set for every market, including ones where the layout is hidden.
                        holder.findViewById(R.id.stall_gears_layout).setOnClickListener((v) -> clickTextView(gradeText, v));
                    }
                })
                .attachTo(recycler);
        adapter.updateData(items);
    }

    /**
     * Shows the chosen count, rebuilds the rows, and stores the count so setStock restores it for
     * HK, Shanghai and Shenzhen stocks.
     */
    private void onGearsSelected(TextView gradeText, int pos, Integer count) {
        gradeText.setText(String.valueOf(count));
        applyGearsCount(count);
        SettingsCache.getSettings().putInt("key_trade_stall_count", count);
    }

    /**
     * Largest bid or ask size among the level rows, used as the maximum for both progress bars.
     * For example, bid sizes 300 and 1200 with ask sizes 800 and 500 give 1200; with only the
     * header row it returns 0.
     */
    private int maxVolume() {
        if (items.size() <= 1) {
            return 0;
        }
        double max = 0f;
        for (int i = 1; i < items.size(); i++) {
            // The cast assumes every entry after the header is a PriceSnapshot.
            PriceSnapshot priceSnapshot = (PriceSnapshot) items.get(i);
            if (priceSnapshot.getLow() != null && priceSnapshot.getLow() > max) {
                max = priceSnapshot.getLow();
            }
            if (priceSnapshot.getClose() != null && priceSnapshot.getClose() > max) {
                max = priceSnapshot.getClose();
            }
        }


        // Casting to int drops any fractional part of a size.
        return (int) max;
    }

    /**
     * Draws one level row. In a PriceSnapshot, high holds the bid price, low the bid size, open
     * the ask price and close the ask size, while priceScale and volumeScale hold the bid and ask
     * colours.
     */
    private void bindStallItem(PriceSnapshot item, SlimViewHolder holder) {
        int fontSize;

        if (stock.isUSStock()) {
            holder.visible(R.id.tv_us_bid_name);
            holder.text(R.id.tv_us_bid_name, ResUtils.getString(usGear == 2 ? R.string.stall_us_nasdaq : R.string.stall_us_national));
            holder.visible(R.id.tv_us_sell_name);
            holder.text(R.id.tv_us_sell_name, ResUtils.getString(usGear != 2 ? R.string.stall_us_national : R.string.stall_us_nasdaq));
        } else {
            holder.gone(R.id.tv_us_bid_name);
            holder.gone(R.id.tv_us_sell_name);
        }

        int position = holder.getAdapterPosition();
        // Position 0 is the header, so position 1 is the best level and gets the stronger
        // background colours.
        if (position == 1) {
            holder.background(R.id.left_layout, R.color.stall_buy_bg);
            holder.background(R.id.right_layout, R.color.stall_sell_bg);
        } else {
            holder.background(R.id.left_layout, R.color.stall_buy_second);
            holder.background(R.id.right_layout, R.color.stall_sell_second);
        }
        final TextView view = (TextView) holder.findViewById(R.id.buy_price_tv);
        view.setTextColor(item.getPriceScale());
        // A null or zero bid price shows "--", and the click handlers refuse to copy that
        // placeholder.
        if (item.getHigh() == null || item.getHigh() == 0f) {
            view.setText("--");
        } else {
            // Crypto rows show the server-formatted strings from the tag instead of formatting the
            // numbers here.
            if (item.getTag() instanceof CryptosPositionQuoteData.CryptosPositionItem) {
                view.setText(((CryptosPositionQuoteData.CryptosPositionItem) item.getTag()).getBid_price_str());
            } else {
                view.setText(AppUtils2.formatOrZero(3, item.getHigh()));
            }
        }
        if (item.getLow() == null) {
            holder.text(R.id.buy_count_tv, "--");
        } else {
            if (item.getTag() instanceof CryptosPositionQuoteData.CryptosPositionItem) {
                holder.text(R.id.buy_count_tv, ((CryptosPositionQuoteData.CryptosPositionItem) item.getTag()).getBid_size_str());
            } else {
                holder.text(R.id.buy_count_tv, QuoteTextFormatter.formatCompactVolume(item.getLow()));
            }
        }
        ChangeAnimLayout layoutBuy = (ChangeAnimLayout) holder.findViewById(R.id.layout_buy);
        // The key combines adapter position and side, so the delta compares this row with whatever
        // was last bound at the same position, not with the same price.
        double volumeChange = calcChangeDelta(item.getLow(), holder.getAdapterPosition() + "-buy");
        layoutBuy.playGradientAnimation(volumeChange);
        //卖盘区域
        ChangeAnimLayout layoutSell = (ChangeAnimLayout) holder.findViewById(R.id.layout_sell);
        double priceChange2 = calcChangeDelta(item.getClose(), holder.getAdapterPosition() + "-sell");
        layoutSell.playGradientAnimation(priceChange2);

        final TextView sellPriceView = (TextView) holder.findViewById(R.id.sell_price_tv);
        sellPriceView.setTextColor(item.getVolumeScale());

        if (item.getOpen() == null || item.getOpen() == 0f) {
            sellPriceView.setText("--");
        } else {
            if (item.getTag() instanceof CryptosPositionQuoteData.CryptosPositionItem) {
                sellPriceView.setText(((CryptosPositionQuoteData.CryptosPositionItem) item.getTag()).getAsk_price_str());
            } else {
                sellPriceView.setText(AppUtils2.formatOrZero(3, item.getOpen()));
            }
        }

        if (item.getClose() == null) {
            holder.text(R.id.sell_count_tv, "--");
        } else {
            if (item.getTag() instanceof CryptosPositionQuoteData.CryptosPositionItem) {
                holder.text(R.id.sell_count_tv, ((CryptosPositionQuoteData.CryptosPositionItem) item.getTag()).getAsk_size_str());
            } else {
                holder.text(R.id.sell_count_tv, QuoteTextFormatter.formatCompactVolume(item.getClose()));
            }
        }

        // Both bars share the same maximum, so bid and ask sizes are scaled against one another.
        int maxVolume = maxVolume();
        ProgressBar buyProgress = (ProgressBar) holder.findViewById(R.id.buy_progress);
        // A null or zero size only resets progress; the max and visibility set during an earlier
        // bind of a recycled view stay as they were.
        if (item.getLow() == null || item.getLow() == 0f) {
            buyProgress.setProgress(0);
        } else {
            buyProgress.setMax(maxVolume);
            buyProgress.setProgress(item.getLow().intValue());
            buyProgress.setVisibility(View.VISIBLE);
        }
        ProgressBar sellProgress = (ProgressBar) holder.findViewById(R.id.sell_progress);
        if (item.getClose() == null || item.getClose() == 0f) {
            sellProgress.setProgress(0);
        } else {
            sellProgress.setMax(maxVolume);
            sellProgress.setProgress(item.getClose().intValue());
            sellProgress.setVisibility(View.VISIBLE);
        }

        // The level number is hidden for US stocks, US options, and HK stocks with quote
        // permission 2, and shown in all other cases.
        boolean showOrder = (stock.isUSStock()
                || stock.isUSStockOpt()
                || stock.isHKStock() && SingleManager.getUserInfo().getQuotePermission(stock.getMarket()) == 2);
        holder.visibility(R.id.order_tv, showOrder ? View.GONE : View.VISIBLE);
        holder.text(R.id.order_tv, String.valueOf(holder.getAdapterPosition()));
        //给与下单价格相同的档位添加三角标志
        StallHost stall = (StallHost) getActivity();
        // Rows bound while the fragment has no activity skip the marker, the click handlers and
        // the sizing below.
        if (stall == null) {
            return;
        }
        // Grouping commas are stripped so the string can be compared with the host price text,
        // which holds either the short form (12.34) or a row's shown text (12.340).
        String buyPrice = NumberFormatKt.formatGroupedWhole(item.getHigh()).replace(",", "");
        // The bid is checked before the ask, so when both match only the bid is marked, and
        // triangleShown then stops later rows from being marked.
        if (!triangleShown && (buyPrice.equals(stall.getPrice())
                || view.getText().toString().replace(",", "").equals(stall.getPrice()))) {
            holder.visible(R.id.buy_triangle);
            view.getPaint().setFakeBoldText(true);
            triangleShown = true;
        } else {
            holder.invisible(R.id.buy_triangle);
            view.getPaint().setFakeBoldText(false);
        }
        String sellPrice = NumberFormatKt.formatGroupedWhole(item.getOpen()).replace(",", "");
        if (!triangleShown && (sellPrice.equals(stall.getPrice())
                || sellPriceView.getText().toString().replace(",", "").equals(stall.getPrice()))) {
            holder.visible(R.id.sell_triangle);
            sellPriceView.getPaint().setFakeBoldText(true);
            triangleShown = true;
        } else {
            holder.invisible(R.id.sell_triangle);
            sellPriceView.getPaint().setFakeBoldText(false);
        }
        holder.clicked(R.id.left_layout, (v) -> onBuyPriceClick(stall, v));
        holder.clicked(R.id.right_layout, (v) -> onSellPriceClick(stall, v));

        // A single level uses 44 dp rows with 15 sp text (13 for HK quotes); multiple levels use
        // 27 dp rows with 11 sp text.
        int height;
        if (gearsCount == 1) {
            height = UIUtil.dpToPx(44);
            fontSize = QuoteTextFormatter.isHKStock(quoteInfo) ? 13 : 15;
        } else {
            height = UIUtil.dpToPx(27);
            fontSize = 11;
        }
        // Bar thickness follows the row size: 6 dp for one level and 3 dp otherwise.
        int progressHeight = UIUtil.dpToPx(gearsCount == 1 ? 6 : 3);
        ViewGroup.LayoutParams params = holder.getItemView().getLayoutParams();
        params.height = height;
        holder.getItemView().setLayoutParams(params);

        holder.textSize(R.id.tv_us_bid_name, fontSize);
        holder.textSize(R.id.buy_price_tv, fontSize);
        holder.textSize(R.id.buy_count_tv, fontSize);
        holder.textSize(R.id.tv_us_sell_name, fontSize);
        holder.textSize(R.id.sell_price_tv, fontSize);
        holder.textSize(R.id.sell_count_tv, fontSize);

        params = buyProgress.getLayoutParams();
        params.height = progressHeight;
        buyProgress.setLayoutParams(params);
        params = sellProgress.getLayoutParams();
        params.height = progressHeight;
        sellProgress.setLayoutParams(params);
    }

    /**
     * Returns the change since the last value stored under tag and then stores the new value. A
     * null value counts as 0, and the first call for a tag returns 0. For example, last 500 and
     * now 800 give 300.
     */
    private double calcChangeDelta(Double value, String tag) {
        if (value == null) {
            value = 0.;
        }
        Double last = lastValues.get(tag);
        double delta = 0;
        if (last != null) {
            delta = value - last;
        }
        lastValues.put(tag, value);
        return delta;
    }

    /**
     * Starts the live order-book stream for the current stock at level usGear, replacing any
     * previous subscription.
     */
    private void subscribeQuote() {
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        // Grey-flagged stocks are treated as permission 3 at level 3.
        if (stock.isGrey_flag()) {
            quotePermission = 3;
            usGear = 3;
        }
        // No subscription is made when the permission is below 2, or when usGear is outside
        // 2..permission. For example, permission 3 with usGear 5 returns here.
        if (quotePermission < 2 || usGear < 2 || usGear > quotePermission) {
            return;
        }
        // Disposing the old subscription first keeps a single live subscription.
        unsubscribeQuote();
        // Crypto coins request the "all" type and every other stock requests "ob".
        String subType = stock.isCryptosCoin() ? "all" : "ob";
        RealtimeStream stream = QuoteManager.buildRealtimeStream(new StockID(stock), 0, subType, usGear);
        int frequency = GlobalSettingManager.getInstance().getQuotesResendFreq();
        // Only data-source emissions without an error reach updateQuote, and they arrive on the
        // main thread.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, frequency)
                .filter(DomainModelStream::isDataSource)
                .filter(stream1 -> hasNoError(stream1))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The disposable is kept so unsubscribeQuote and onResume can manage the
                        // stream.
                        quoteSubscription = d;
                    }

                    @Override
                    public void onNext(RealtimeStream realtimeStream) {
                        super.onNext(realtimeStream);
                        QuoteInfo quoteInfo = realtimeStream.getSingleInfo();
                        updateQuote(quoteInfo);
                    }
                });
    }

    /**
     * Filter predicate that keeps only stream updates carrying no error.
     */
    private static boolean hasNoError(RealtimeStream stream) throws Throwable {
        return stream.getError() == null;
    }

    /**
     * Disposes only a live subscription. The field keeps the disposed reference, and onResume
     * relies on that.
     */
    private void unsubscribeQuote() {
        if (quoteSubscription != null && !quoteSubscription.isDisposed()) {
            quoteSubscription.dispose();
        }
    }

    /**
     * Maps the tab index to a level (1 gives 5, anything else gives 2) and stores the raw index,
     * which onViewCreated and setStock read back.
     */
    private void setUsGear(int gear) {
        //1是5档
        usGear = (gear == 1 ? 5 : 2);
        SettingsCache.getSettings().putInt("KEY_stall_us_gear", gear);
        // Resets to one level row and removes any guide before resubscribing at the new level.
        addGuideItems(-1);
        subscribeQuote();
    }

    /**
     * Rebuilds the rows and asks the host to refresh.
     */
    private void applyGearsCount(int nGear) {
        setGearsCount(nGear);
        StallHost host = (StallHost) getActivity();
        if (host != null) {
            host.refreshStall();
        }
    }

    /**
     * Rebuilds items as the header plus numGears rows, taking existing snapshots from
     * positionItems and filling the rest with empty ones. For example, 5 levels with 3 snapshots
     * give the header, 3 filled rows and 2 empty rows.
     */
    private void setGearsCount(int numGears) {
        gearsCount = numGears;
        items.clear();
        items.add(new GearsHeaderItem(numGears));
        for (int i = 0; i < numGears; i++) {
            if (i < positionItems.size()) {
                items.add(positionItems.get(i));
            } else {
                items.add(new PriceSnapshot());
            }
        }
        refreshList();
        // Keeps the popup's highlighted value in step with the count set from code.
        if (gearsPopup != null) {
            gearsPopup.setSelectValue(numGears);
        }
    }

    /**
     * Replaces positionItems with one snapshot per level, each bid and ask price coloured by its
     * difference from closePrice.
     */
    private void fillPositionItems(double closePrice, List<PositionQuoteData.PositionItem> positionList) {
        positionItems.clear();
        for (PositionQuoteData.PositionItem itemAt : positionList) {
            PriceSnapshot priceSnapShot = new PriceSnapshot();
            priceSnapShot.setHigh(itemAt.getBid_price());
            priceSnapShot.setLow((double) itemAt.getBid_size());
            priceSnapShot.setOpen(itemAt.getAsk_price());
            priceSnapShot.setClose((double) itemAt.getAsk_size());
            priceSnapShot.setPriceScale(StockUtils.getPriceColor(itemAt.getBid_price() - closePrice));
            priceSnapShot.setVolumeScale(StockUtils.getPriceColor(itemAt.getAsk_price() - closePrice));
            positionItems.add(priceSnapShot);
        }
    }

    /**
     * Crypto counterpart of fillPositionItems; the sizes are already doubles here, so no cast is
     * needed.
     */
    private void fillCryptosPositions(double closePrice, List<CryptosPositionQuoteData.CryptosPositionItem> positionList) {
        positionItems.clear();
        for (CryptosPositionQuoteData.CryptosPositionItem itemAt : positionList) {
            PriceSnapshot priceSnapShot = new PriceSnapshot();
            priceSnapShot.setHigh(itemAt.getBid_price());
            priceSnapShot.setLow(itemAt.getBid_size());
            priceSnapShot.setOpen(itemAt.getAsk_price());
            priceSnapShot.setClose(itemAt.getAsk_size());
            priceSnapShot.setPriceScale(StockUtils.getPriceColor(itemAt.getBid_price() - closePrice));
            priceSnapShot.setVolumeScale(StockUtils.getPriceColor(itemAt.getAsk_price() - closePrice));
            positionItems.add(priceSnapShot);
        }
    }

    /**
     * Entry point for live quotes. It caches the quote, skips drawing while hidden, limits redraws
     * to one per 100 ms, and then updates the depth view, the titles and the level rows.
     */
    public void updateQuote(QuoteInfo info) {
        this.quoteInfo = info;
        // The quote is cached before this check so a later onVisibleChange can draw it.
        if (!isShowing()) {
            return;
        }
        long timeSpan = System.currentTimeMillis() - lastQuoteUpdateTime;
        // A burst of quotes keeps only one pending redraw: the queued runnable is replaced and
        // posted again after timeSpan ms, and it replays the newest cached quote.
        if (timeSpan < 100) {
            SingleManager.getHandlerTools().removeMainCallbacks(refreshRunnable);
            SingleManager.getHandlerTools().postMainDelayed(refreshRunnable, timeSpan);
            return;
        }
        if (QuoteTextUtil.canViewArcaBookForStock(stock)) {
            deepLayoutStub.setVisibility(View.VISIBLE);
        } else {
            deepLayoutStub.setVisibility(View.GONE);
        }
        if (deepLayout != null) {
            deepLayout.updateQuoteInfo(info);
        }
        // The timestamp is taken before the row updates, including when the grey-flag path returns
        // early.
        lastQuoteUpdateTime = System.currentTimeMillis();
        if (info.getQuote_data() != null && QuoteTextFormatter.getPositionQuote(info) != null) {
            double closePrice;
            // Pre-market rows are coloured against the previous close and post-market rows against
            // the day's close; regular hours use the previous close.
            if (info.isSimpleHours()) {
                if (info.isSimplePreHours()) {
                    buyGearsTitleRes = R.string.stall_buy_gears_pre;
                    sellGearsTitleRes = R.string.stall_sell_gears_pre;
                    closePrice = info.getQuote_data().getPclose();
                } else {
                    buyGearsTitleRes = R.string.stall_buy_gears_post;
                    sellGearsTitleRes = R.string.stall_sell_gears_post;
                    closePrice = info.getQuote_data().getClose();
                }
            } else {
                buyGearsTitleRes = R.string.buy_gears;
                sellGearsTitleRes = R.string.sell_gears;
                closePrice = info.getQuote_data().getPclose();
            }
            List<PositionQuoteData.PositionItem> positionList = QuoteTextFormatter.getPositionQuote(info).getPosition_list();
            if (positionList != null && !positionList.isEmpty()) {
                stateLayout.showContent();
                fillPositionItems(closePrice, positionList);

                //美股缺少所选档位的行情权限时展示升级引导
                if (stock.isUSStock() && usGear == 5 && !SingleManager.getUserInfo().hasUsNationPermission()) {
                    // US users without permission for the selected venue see the guide instead of
                    // levels.
                    addGuideItems(1);
                } else if (stock.isUSStock() && usGear == 2 && !SingleManager.getUserInfo().hasUsNasdaqPermission()) {
                    addGuideItems(0);
                } else {
                    // This local shadows the field and reads the grey flag from the quote's own
                    // stock.
                    Stock stock = info.getStock();
                    if (stock != null && stock.isGrey_flag()) {
                        greyFlag = true;
                        // Capping the count rebuilds the rows straight from the positionItems just
                        // filled, so the in-place update below is not needed.
                        if (gearsCount > 5) {
                            gearsCount = 5;
                            applyGearsCount(gearsCount);
                            return;
                        }
                    }

                    // Updates the existing row objects in place. Rows beyond the position list
                    // keep their previous values, and extra levels in the list are ignored.
                    for (int i = 1; i < items.size(); i++) {
                        if (i - 1 >= positionList.size()) {
                            break;
                        }
                        PriceSnapshot priceSnapShot = (PriceSnapshot) items.get(i);
                        PositionQuoteData.PositionItem itemAt = positionList.get(i - 1);
                        priceSnapShot.setHigh(itemAt.getBid_price());
                        priceSnapShot.setLow(Double.valueOf(itemAt.getBid_size()));
                        priceSnapShot.setOpen(itemAt.getAsk_price());
                        priceSnapShot.setClose(Double.valueOf(itemAt.getAsk_size()));
                        // The tag is what bindStallItem checks to decide between the crypto
                        // strings and local formatting.
                        priceSnapShot.setTag(itemAt);
                        priceSnapShot.setPriceScale(StockUtils.getPriceColor(itemAt.getBid_price() - closePrice));
                        priceSnapShot.setVolumeScale(StockUtils.getPriceColor(itemAt.getAsk_price() - closePrice));
                    }
                    refreshList();
                }
            } else {
                // An empty or missing position list switches to the empty state and leaves the
                // rows untouched.
                stateLayout.showEmpty();
            }
        } else if (info.getCryptos_quote_data() != null && info.getCryptos_position_quote() != null) {
            updateCryptosQuote(info);
        }
    }

    /**
     * Crypto version of the level update. It always uses the regular titles and colours against
     * the previous close.
     */
    private void updateCryptosQuote(QuoteInfo info) {
        double closePrice;
        buyGearsTitleRes = R.string.buy_gears;
        sellGearsTitleRes = R.string.sell_gears;
        // The previous close arrives as a string; a non-numeric value throws
        // NumberFormatException.
        closePrice = Double.parseDouble(info.getCryptos_quote_data().getPclose());

        List<CryptosPositionQuoteData.CryptosPositionItem> positionList = info.getCryptos_position_quote().getPosition_list();
        if (positionList != null && !positionList.isEmpty()) {
            stateLayout.showContent();
            fillCryptosPositions(closePrice, positionList);

            Stock stock = info.getStock();
            if (stock != null && stock.isGrey_flag()) {
                greyFlag = true;
                if (gearsCount > 5) {
                    gearsCount = 5;
                    applyGearsCount(gearsCount);
                    return;
                }
            }

            for (int i = 1; i < items.size(); i++) {
                if (i - 1 >= positionList.size()) {
                    break;
                }
                PriceSnapshot priceSnapShot = (PriceSnapshot) items.get(i);
                CryptosPositionQuoteData.CryptosPositionItem itemAt = positionList.get(i - 1);

                priceSnapShot.setHigh(itemAt.getBid_price());
                priceSnapShot.setLow(itemAt.getBid_size());
                priceSnapShot.setOpen(itemAt.getAsk_price());
                priceSnapShot.setClose(itemAt.getAsk_size());
                priceSnapShot.setTag(itemAt);

                priceSnapShot.setPriceScale(StockUtils.getPriceColor(itemAt.getBid_price() - closePrice));
                priceSnapShot.setVolumeScale(StockUtils.getPriceColor(itemAt.getAsk_price() - closePrice));
            }
            refreshList();
        } else {
            stateLayout.showEmpty();
        }
    }

    /**
     * Feeds broker data to the broker view at most once per 500 ms and shows the view only when it
     * is allowed and has broker data.
     */
    public void updateBroker(QuoteInfo quoteInfo) {
        if (!isShowing()) {
            return;
        }
        // Updates inside the window are dropped rather than deferred.
        if (System.currentTimeMillis() - lastBrokerUpdateTime < 500) {
            return;
        }
        lastBrokerUpdateTime = System.currentTimeMillis();
        brokerView.updateQuote(quoteInfo);

        if (!isBrokerVisible() || brokerView.getQuoteInfo() == null || brokerView.getQuoteInfo().getBroker_quote() == null) {
            brokerView.setVisibility(View.GONE);
        } else {
            brokerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True for HK stocks that are not grey-flagged, when the HK quote permission is 3 and type1 is
     * anything other than 3 or a value above 5.
     */
    private boolean isBrokerVisible() {
        return stock.isHKStock()
                && SingleManager.getUserInfo().getHKQuotePermission() == 3
                && !stock.isGrey_flag()
                && (stock.getType1() <= 1
                || stock.getType1() == 2
                || stock.getType1() == 5
                || stock.getType1() == 4);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads the stock stored by newInstance.
            stock = getArguments().getParcelable("key_stock");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stall_fragment, container, false);
        initViews(view);
        // this.stock is already set at this point, so setStock sees no change and only works out
        // the level count and rebuilds the rows.
        setStock(stock);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removes a pending throttled redraw so it cannot run after detach.
        SingleManager.getHandlerTools().removeMainCallbacks(refreshRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The stream stops while paused; onResume restarts it.
        unsubscribeQuote();
        if (deepLayout != null) {
            deepLayout.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (deepLayout != null) {
            deepLayout.onResume();
        }
        // Resubscribes only when a subscription existed and was disposed. If subscribeQuote
        // returned early before, nothing is started here.
        if (quoteSubscription != null && quoteSubscription.isDisposed()) {
            subscribeQuote();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The venue level starts from the market's quote permission and is then overridden by the
        // grey flag or the stored tab choice.
        usGear = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());

        if (stock.isGrey_flag()) {
            usGear = 3;
        }

        int stallGearCache = SettingsCache.getSettings().getInt("KEY_stall_us_gear", -1);

        // For a US stock, a cached national choice becomes 5 only with full US quote access,
        // otherwise 2. The -1 default (no tab chosen yet) keeps the permission-based value.
        if (stock.isUSStock() && stallGearCache == 1) {
            if (SingleManager.getUserInfo().isAllUSQuoteAccess()) {
                usGear = 5;
            } else {
                usGear = 2;
            }
        } else if (stock.isUSStock() && stallGearCache == 0) {
            usGear = 2;
        }

        // First subscription attempt; it runs after onCreateView has already built the rows.
        subscribeQuote();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        // Redraws from the cached quote so the rows are current as soon as the fragment shows
        // again.
        if (isVisible) {
            //重新展示的时候 更新行情处理实时性
            if (quoteInfo != null) {
                updateQuote(quoteInfo);
            }
        }
    }

    /**
     * Switches the fragment to a stock. On a real change of market or code it also recomputes
     * usGear, reattaches the depth view and restarts a live subscription. It always clears the
     * cached quote and snapshots and recomputes the level count.
     */
    public void setStock(Stock stock) {
        // On the first call the stock is adopted directly, so changed is false.
        if (this.stock == null) {
            this.stock = stock;
        }

        boolean changed = !stock.getMarket().equals(this.stock.getMarket()) || !stock.getCode().equals(this.stock.getCode());
        if (changed) {
            usGear = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());

            if (stock.isGrey_flag()) {
                usGear = 3;
            }

            int stallGearCache = SettingsCache.getSettings().getInt("KEY_stall_us_gear", -1);

            // Unlike onViewCreated, the stored tab choice is applied here without checking that
            // the stock is a US stock.
            if (stallGearCache == 1) {
                if (SingleManager.getUserInfo().isAllUSQuoteAccess()) {
                    usGear = 5;
                } else {
                    usGear = 2;
                }
            } else if (stallGearCache == 0) {
                usGear = 2;
            }
        }
        this.stock = stock;
        positionItems.clear();
        quoteInfo = null;
        // HK uses the stored count (default 5), capped at 5 when grey-flagged and forced to 1 for
        // HK permission 2. Shanghai and Shenzhen use the stored count capped at 5, US stocks and
        // options use 1, and crypto uses 5. Other markets keep the previous count.
        if ("hk".equals(this.stock.getMarket())) {
            gearsCount = SettingsCache.getSettings().getInt("key_trade_stall_count", 5);
            if (greyFlag && gearsCount > 5) {
                gearsCount = 5;
            }
            if (SingleManager.getUserInfo().getHKQuotePermission() == 2) {
                gearsCount = 1;
            }
        } else if ("sh".equals(this.stock.getMarket()) || "sz".equals(this.stock.getMarket())) {
            gearsCount = SettingsCache.getSettings().getInt("key_trade_stall_count", 5);
            if (gearsCount > 5) {
                gearsCount = 5;
            }
        } else if ("us".equals(this.stock.getMarket()) || "usoption".equals(this.stock.getMarket())) {
            gearsCount = 1;
        } else if (MarketUtils.INSTANCE.isCryptoMarket(this.stock.getMarket())) {
            gearsCount = 5;
        }
        applyGearsCount(gearsCount);
        if (changed && deepLayout != null) {
            deepLayout.attachStock(this.stock);
        }
        // Only a live subscription is restarted for the new stock, so a paused fragment waits for
        // onResume.
        if (changed && quoteSubscription != null && !quoteSubscription.isDisposed()) {
            unsubscribeQuote();
            subscribeQuote();
        }
    }

    /**
     * Dims or restores the host window; nothing happens when the context is not an Activity.
     */
    public void setWindowAlpha(float alpha) {
        Context context = getContext();
        if (context instanceof Activity) {
            UIUtil.setDimAlpha((Activity) context, alpha);
        }
    }

    /**
     * Resetting triangleShown lets the next bind pass mark one row again; before initViews there
     * is no adapter and nothing is redrawn.
     */
    public void refreshList() {
        this.triangleShown = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
