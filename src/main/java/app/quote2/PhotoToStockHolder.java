/*
 * Lists the stocks from a photo-to-stock response with check boxes, a select-all toggle, a checked
 * count and an add button. showResults loads the items and checks all of them, and the adapter
 * calls refreshSelection whenever checks change, so the toggle, count and button color stay in
 * step. Pressing add checks the selection against the size limit of group 0 in the opt-stock
 * manager, adds the checked stocks there, posts an OptStocksUpdatedEvent and opens the
 * optional-stocks page.
 */
package app.quote2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.module.quote.search.adpter.StockAdapter;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.ThrottleGate;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.response.PhotoToStockResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.event.OptStocksUpdatedEvent;

import app.ui.util.DialogHelper;

import app.setting.GlobalSettingManager;

public class PhotoToStockHolder extends BaseHolder implements View.OnClickListener{

    private RecyclerView recyclerView;

    private TextView selectAllView;
    private TextView countView;
    private View addButton;

    private StockAdapter adapter;


    /**
     * Counts only checked stocks whose market plus symbol key is not already present, adds that to
     * group 0's current count and compares the total with the configured maximum. Example: 48 held
     * and 3 checked, 1 of them already present, gives 50; with a maximum of 49 an error toast
     * shows and false is returned.
     */
    private boolean canAddToOptStocks(ArrayList<PhotoToStockResponse.ArrListBean> list){

        int addNum = 0;

        for (PhotoToStockResponse.ArrListBean bean : list) {
            boolean repeat = SingleManager.getOptStockManager().containsStockId(bean.market + bean.symbol);
            if(!repeat){
                addNum++;
            }
        }

        int curOptStocksCount = SingleManager.getOptStockManager().getGroupCount(0) + addNum;

        if(curOptStocksCount>GlobalSettingManager.getInstance().getOptStocksMaxNum()){
            DialogHelper.showErrorToastById(R.string.w3);

            return false;
        }

        return true;

    }

    /**
     * Only recolors the button. The add handler rejects an empty selection on its own, so a greyed
     * button still responds to clicks.
     */
    private void updateButtonColor(boolean enable){
        addButton.setBackgroundColor(ResUtils.getColor(enable?R.color.mj:R.color.q));
    }

    private void refreshSelection(){
        int num = adapter.getCheckedItems().size();

        // With 5 items and 3 checked, the count shows 3 and select-all stays off; it turns on only
        // when every item is checked.
        if(num>0){

            updateButtonColor(true);

            selectAllView.setSelected(num==adapter.getItemCount());

            countView.setText(String.valueOf(num));

        }else {
            countView.setText(String.valueOf(0));

            updateButtonColor(false);

            selectAllView.setSelected(false);
        }

    }

    public PhotoToStockHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    void bindViews() {

        recyclerView = rootView.findViewById(R.id.fcw);

        selectAllView = rootView.findViewById(R.id.ltw);

        countView = rootView.findViewById(R.id.lo4);

        addButton = rootView.findViewById(R.id.hf2);
        // The button starts in its enabled color even though the adapter is created with no items.
        updateButtonColor(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        adapter = new StockAdapter(null,BaseApplication.getInstance(),()->refreshSelection());


        recyclerView.setAdapter(adapter);

        selectAllView.setOnClickListener(this);

        addButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if(v==selectAllView){

            // The toggle's new state drives the adapter, the color and the count, which becomes
            // the full item count or 0.
            selectAllView.setSelected(!selectAllView.isSelected());
            adapter.setAllChecked(selectAllView.isSelected());
            updateButtonColor(selectAllView.isSelected());
            countView.setText(String.valueOf(selectAllView.isSelected()?adapter.getItemCount():0));

        }else if(v==addButton){

            if(!ThrottleGate.isIntervalElapsed()) {
                return;
            }

            ArrayList<PhotoToStockResponse.ArrListBean> list = adapter.getCheckedItems();

            if(list.size()==0){

                DialogHelper.showErrorToastById(R.string.fj);

                return;
            }

            if (!canAddToOptStocks(list)) {
                return;
            }

            // Stocks are added in the reverse of the checked order.
            Collections.reverse(list);

            for (PhotoToStockResponse.ArrListBean bean : list) {
                SingleManager.getOptStockManager().addStock(0, Stock.newStock(bean.market, bean.symbol, bean.stock_name));
            }

            DialogHelper.showErrorToastById(R.string.fu);

            SingleManager.getRxBus().post(new OptStocksUpdatedEvent());

            SingleManager.getMisaVexTools().open(BaseApplication.getCurrentActivity(),"fentaLor-goto://main_optstocks");

        }

    }

    @Override
    int getLayoutId() {
        return R.layout.h__;
    }


    public void showResults(List<PhotoToStockResponse.ArrListBean> list){

        adapter.setItems(list);

        selectAllView.setSelected(true);

        countView.setText(String.valueOf(list.size()));

        updateButtonColor(true);

        adapter.setAllChecked(true);
    }

}
