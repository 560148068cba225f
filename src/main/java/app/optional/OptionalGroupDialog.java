/*
 * Shows a single stock-group picker dialog for one stock or for a list of stocks, creating it on
 * first use and reusing it afterwards. Before the picker's add-group flow opens, the group limit
 * is checked. An entered name is trimmed, added through the shared optional-stock manager, and the
 * open picker is refreshed. When the single-stock picker is dismissed, its selection is cleared
 * and the stock shown most recently is passed to the stock-picked listener.
 */
package app.optional;

import android.content.DialogInterface;

import com.gamma.sec.hk.R;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import app.cyvino.StockGroupDialog;

import java.util.List;

import app.ui.util.DialogHelper;

import callback.Callback;

public class OptionalGroupDialog {
    private StockAddTip.OnStockPickedListener listener;
    private RxAppCompatActivity activity;
    /**
     * Created lazily by the first show call and then kept, so that first call fixes which
     * constructor and which dismiss listener the reused dialog has.
     */
    private StockGroupDialog dialog;
    /**
     * Read when the dialog is dismissed, so the listener receives the stock from the latest
     * showStockWithCallback call.
     */
    private Stock currentStock;

    public OptionalGroupDialog(RxAppCompatActivity activity, StockAddTip.OnStockPickedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void addGroup(String name) {
        SingleManager.getOptStockManager().addGroup(name.trim());
        if (dialog != null) {
            this.dialog.refresh();
        }
    }

    private void showAddGroupDialog() {
        // addGroup is passed as the callback, so it runs with whatever name string the helper
        // supplies.
        DialogHelper.showCustomDialogNoValue(this.activity, this.activity.getString(R.string.f5), this.activity.getString(R.string.fl), 12, this::addGroup, null, this.activity.getString(R.string.i5), null);
    }

    private void promptAddGroup() {
        // A limit result of -1 stops the flow with an error toast instead of opening the name
        // input.
        if (SingleManager.getOptStockManager().checkGroupLimit() == -1) {
            DialogHelper.showErrorToastById(R.string.f7_);
            return;
        }
        showAddGroupDialog();
    }

    private void promptAddGroupOnMenu() {
        if (SingleManager.getOptStockManager().checkGroupLimit() == -1) {
            DialogHelper.showErrorToastById(R.string.f7_);
            return;
        }
        showAddGroupDialog();
    }

    private static void onDialogDismissed(DialogInterface dialogInterface) {
        final StockGroupDialog stockGroupDialog = (StockGroupDialog) dialogInterface;
        stockGroupDialog.clearSelection();
    }

    private void onDialogClosed(Stock stock, DialogInterface dialogInterface) {
        final StockGroupDialog stockGroupDialog = (StockGroupDialog) dialogInterface;
        stockGroupDialog.clearSelection();
        if (listener != null) {
            listener.onStockPicked(stock);
        }
    }

    public void showStockList(List<Stock> list, int id) {
        showStockListWithCallback(list, id, null);
    }

    public void showStock(Stock stock) {
        showStockWithCallback(stock, null);
    }

    public void showStockListWithCallback(List<Stock> list, int id, Callback callback) {
        if (this.dialog == null) {
            this.dialog = new StockGroupDialog(this.activity, list, id,
                    callback != null, this::promptAddGroupOnMenu);
            this.dialog.setOnDismissListener((dialogInterface) -> onDialogDismissed(dialogInterface));
        }
        // Callback and stocks are applied on every call, replacing whatever an earlier show set.
        this.dialog.setCallback(callback);
        this.dialog.setStocks(list);
        this.dialog.show();
    }

    public void showStockWithCallback(Stock stock, Callback callback) {
        if (this.dialog == null) {
            this.dialog = new StockGroupDialog(this.activity, stock, this::promptAddGroup);
            // The lambda reads currentStock at dismissal time, not the stock passed when the
            // dialog was first built.
            this.dialog.setOnDismissListener((dialogInterface) -> onDialogClosed(this.currentStock, dialogInterface));
        }
        this.currentStock = stock;
        this.dialog.setCallback(callback);
        this.dialog.setStock(stock);
        this.dialog.show();
    }
}
