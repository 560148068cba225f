/*
 * Presents a stock's financial data in two switchable views, a chart fragment and a text fragment,
 * which share one container and are toggled by the title radio group. The stock comes from the
 * launching intent and is kept in a ViewModel, and each text fragment receives it from there. The
 * chart fragment is added at startup; the text fragment is created on first selection.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.TitleRadioGroup;
import com.yx.basic.base.BaseActivity;

public class StockFinanceActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private StockFinanceViewModel viewModel;
    public TitleRadioGroup financeRadioGroup;
    private FragmentManager fragmentManager;

    /**
     * Adds the fragment for the tag if the manager has none, then shows it and hides every other
     * fragment in one transaction. A fragment added in this same transaction is not yet returned
     * by getFragments, so it is not hidden and appears once the transaction is committed.
     */
    private void showFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = createFragment(tag);
            fragmentTransaction.add(R.id.framelayout, fragment, tag);
        }
        for (Fragment itemFragment : fragmentManager.getFragments()) {
            if (itemFragment.getTag() != null && tag.equals(itemFragment.getTag())) {
                fragmentTransaction.show(itemFragment);
            } else {
                fragmentTransaction.hide(itemFragment);
            }
        }
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_finance;
    }

    @Override

    protected void initBaseView() {
        super.initBaseView();
        // Any exception or error thrown during setup finishes the activity.
        try {
            TitleBar tvTitlebar = findViewById(R.id.tv_titlebar);
            tvTitlebar.setTitle(getString(R.string.stock_finance_title));
            viewModel = new ViewModelProvider(this).get(StockFinanceViewModel.class);
            viewModel.stock = getIntent().getParcelableExtra("KEY_STOCK");
            financeRadioGroup = findViewById(R.id.finance_radio_group);
            financeRadioGroup.setOnCheckedChangeListener(this);
            fragmentManager = getSupportFragmentManager();
            initFragments();
        } catch (Throwable e) {
            finish();
        }
    }

    private void initFragments() {
        // The tag check prevents a second chart fragment when the manager already holds one, such
        // as after the activity is recreated.
        if (fragmentManager.findFragmentByTag("CHART") == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.framelayout, new FinanceChartFragment(), "CHART")
                    .commit();
        }
    }

    /**
     * The chart fragment gets no arguments. The text tag, and any unknown tag, builds a list
     * fragment that carries the stock under "KEY_STOCK", choosing the A-share version when
     * isHSStock is true.
     */
    private Fragment createFragment(String tag) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_STOCK", viewModel.stock);
        switch (tag) {
            case "CHART":
                return new FinanceChartFragment();
            case "TEXT":
            default:
                if (viewModel.stock.isHSStock()) {
                    //A股
                    return new AshareFinanceListFragment().initialization(bundle);
                } else {
                    return new FinanceListFragment().initialization(bundle);
                }

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two tab buttons are ignored.
        switch (checkedId) {
            case R.id.radio_charts:
                showFragment("CHART");
                break;
            case R.id.radio_list:
                showFragment("TEXT");
                break;
        }
    }
}
