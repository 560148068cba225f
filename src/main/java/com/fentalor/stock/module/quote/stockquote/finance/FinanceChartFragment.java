/*
 * Container fragment that places the income, balance and cash-flow chart fragments into three
 * child containers of its layout when its view is set up. It slides in with right_in_left when
 * entering.
 */
package com.fentalor.stock.module.quote.stockquote.finance;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseFragment;

public class FinanceChartFragment extends BaseFragment {

    /**
     * replace, rather than add, means a repeated view setup swaps out any earlier chart in each
     * container instead of stacking a second one. All three changes commit together in one
     * transaction.
     */
    private void addChartFragments() {
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_finance_income, new FinanceIncomeChartFragment())
                .replace(R.id.fl_finance_balance, new FinanceBalanceChartFragment())
                .replace(R.id.fl_finance_cashflow, new FinanceCashflowChartFragment())
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_chart;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        addChartFragments();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(mActivity, R.anim.right_in_left);
        }
        return null;
    }
}
