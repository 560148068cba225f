/*
 * Bottom-anchored dialog that lets the user choose stock groups for stocks. In mode 1 it adds a
 * list of stocks to every group selected in the grid; in mode 2 it sets one stock's membership in
 * each listed group to match the selection. Groups are reloaded from the shared manager and
 * filtered each time the dialog is shown, so callback and groupFilter take effect only if set
 * before show. Confirming writes the changes, hands the dialog to callback and dismisses, while
 * adapter changes and taps on the empty view call confirmListener instead.
 */
package app.cyvino;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.optional.adapter.OptStockGroupDialogAdapter;
import com.fentalor.stock.module.quote.optional.views.RecyclerGridVertDivider;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.feature.FeatureType;

import app.quote.optional.StockGroup;

import app.util2.UIUtil;

import callback.Callback;

public class StockGroupDialog extends Dialog implements View.OnClickListener {
    private View rootView;
    private RecyclerView recyclerView;
    private View emptyView;
    private OptStockGroupDialogAdapter adapter;
    /**
     * Filtered groups last loaded by loadGroups, null until show or refresh runs.
     * applyStockToGroups iterates only this list, so groups removed by the filters are never
     * changed.
     */
    private ArrayList<StockGroup> groups;

    private List<Stock> stocks;


    private TextView titleView;
    private TextView codeView;
    private boolean allowEdit;
    private TextView cancelButton;
    private TextView confirmButton;

    private Callback callback;

    /**
     * Id of one group at 11 or above to leave out of the list; the default 0 excludes none of
     * them, since id 0 is handled separately.
     */
    private int groupFilter = 0;
    // mode=1: 多个股票加入所选分组
    // mode=2: 单个股票放入群组
    private int mode = 1;

    private OnConfirmListener confirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public StockGroupDialog(@NonNull Context context, List<Stock> stocks, int groupFilter, boolean allowEdit, OnConfirmListener confirmListener) {
        super(context);
        this.confirmListener  =confirmListener;

        this.stocks = stocks;
        // mode must be set before initView, which chooses the adapter type from it.
        this.mode = 1;
        this.groupFilter = groupFilter;
        this.allowEdit = allowEdit;
        initView(context);
    }

    public StockGroupDialog(@NonNull Context context, Stock stock, OnConfirmListener confirmListener) {
        super(context);
        this.confirmListener  =confirmListener;

        this.stocks = new ArrayList<>();
        stocks.clear();
        stocks.add(stock);
        this.mode = 2;
        initView(context);
    }

    private void onConfirmClicked(View view) {
        // Mode 2 both adds and removes the one stock, while mode 1 only adds and never removes
        // stocks from unselected groups.
        if (mode == 2) {
            applyStockToGroups();
        } else {
            saveSelectedGroups();
        }


        // callback receives the dialog itself after the changes are written and before it closes.
        if (callback != null) {
            callback.onResult(this);
        }

        dismiss();
    }

    private void saveSelectedGroups() {
        for (String groupId : adapter.getSelectedGroupIds()) {
            // Selected ids are strings and are parsed back to the integer group ids the manager
            // takes.
            SingleManager.getOptStockManager().addStocks(Integer.parseInt(groupId), stocks);
        }
    }

    private void notifyConfirmed() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    private void filterGroups() {
        // 仅保留 id >= 11 且不等于 groupFilter 的分组，以及设置了 callback 时 id 为 0 的分组
        Iterator<StockGroup> iterator = groups.iterator();
        while (iterator.hasNext()) {
            int groupId = iterator.next().getId();
            // A group stays when its id is 11 or more and differs from groupFilter, or when it is
            // id 0 and callback is set. Example: ids 0, 2, 5, 11 and 12 with groupFilter 12 leave
            // only 11, or 0 and 11 once a callback is set.
            if (groupId >= 11 && groupId != groupFilter || groupId == 0 && callback != null) {
                continue;
            }
            iterator.remove();
        }
    }

    private void loadGroups() {
        this.groups = (ArrayList<StockGroup>) SingleManager.getOptStockManager().getGroups();
        // When MARKET_US is unsupported, the first group with id 2 is removed before the general
        // filter runs.
        if (!SingleManager.getFeatureStrategy().supportsFeature(FeatureType.MARKET_US)) {
            Iterator<StockGroup> iterator = groups.iterator();
            while (iterator.hasNext()) {
                StockGroup group = iterator.next();
                if (group.getId() == 2) { // 移除 id 为 2 的分组
                    iterator.remove(); // 使用 Iterator 安全地移除元素
                    break; // 找到后跳出循环
                }
            }
        }
        filterGroups();
        this.adapter.setGroups(groups);
        // The empty view and the grid swap visibility from the adapter's count after filtering, so
        // exactly one of them shows.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
    }

    private void applyStockToGroups() {
        // Nothing is written when there is no stock; otherwise only the first stock is used.
        if (stocks.isEmpty()) return;
        
        Stock stock = stocks.get(0);

        List<String> selectedIds = adapter.getSelectedGroupIds();
        
        for (StockGroup group : groups) {
            // Ids are compared as decimal strings because the adapter reports selected ids as
            // strings, so group 12 matches "12".
            String gid = group.getId()+"";
            if (selectedIds.contains(gid)) {
                SingleManager.getOptStockManager().addStock(group.getId(), stock);
            } else {
                SingleManager.getOptStockManager().removeStockFromGroup(group.getId(), stock);
            }
        }
    }
    
    private void onAdapterChanged() {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is logged rather than thrown, so callers such as
        // onConfirmClicked do not see it.
        try {
            super.dismiss();
        } catch (Exception e) {
            AppLogger.logException("StockGroupDialog", e);
        }
    }

    private void onEmptyClicked(View view) {
        if (confirmListener != null) confirmListener.onConfirm();
    }

    public void clearSelection() {
        adapter.getSelectedGroupIds().clear();
    }

    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = inflater.inflate(R.layout.ka, null);
        setContentView(rootView);
        this.cancelButton = (TextView) rootView.findViewById(com.zaldavex.draw.R.id.tv_cancel);
        this.confirmButton = (TextView) rootView.findViewById(com.zaldavex.draw.R.id.tv_confirm);
        this.recyclerView = rootView.findViewById(R.id.l47);
        this.titleView = rootView.findViewById(R.id.fli);
        this.codeView = rootView.findViewById(R.id.lye);
        this.emptyView = rootView.findViewById(R.id.hkt);
        emptyView.setOnClickListener(this::onEmptyClicked);
        
        confirmButton.setOnClickListener(this::onConfirmClicked);
        
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new RecyclerGridVertDivider(UIUtil.dpToPx(15), UIUtil.dpToPx(15), 3));

        if (mode == 2) {
            // Mode 2 builds a single-stock adapter, passing null when the list is empty; mode 1
            // passes the whole list and allowEdit.
            adapter = new OptStockGroupDialogAdapter(getContext(), stocks.isEmpty()?null:stocks.get(0), this::onAdapterChanged);
        } else {
            adapter = new OptStockGroupDialogAdapter(getContext(), stocks, allowEdit, ()->{
                notifyConfirmed();
            });
        }
        recyclerView.setAdapter(adapter);
        cancelButton.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // The cast requires the dialog to be built from an Activity context.
        setOwnerActivity((Activity) context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.zaldavex.draw.R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void show() {
        // Groups are reloaded here rather than in the constructor, so the filter sees a callback
        // set after construction.
        loadGroups();
        try {
            super.show();
        } catch (Exception e) {
            AppLogger.logException("StockGroupDialog", e);
        }

    }

    public void setStocks(List<Stock> stocks) {
        this.stocks = stocks;
        this.adapter.setStocks(stocks);
        titleView.setText(ResUtils.getString(R.string.ff));
    }

    public void setStock(Stock stock) {
        if (stock == null) return;
        // Clears and refills the current list in place, so a list passed to the first constructor
        // or to setStocks is changed too. The code line reads as code, a dot, then the upper-cased
        // market, so 00700 and hk give 00700.HK.
        this.stocks.clear();
        this.stocks.add(stock);
        if (!stocks.isEmpty()) {
            titleView.setText(stocks.get(0).getName());
            codeView.setText(String.format("%s%s%s", stocks.get(0).getCode(), ".", stocks.get(0).getMarket().toUpperCase()));
            adapter.setSingleStock(stocks.get(0));
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void refresh() {
        loadGroups();
    }
}
