package app.model;

/**
 * Balance sheet: total assets, total liabilities and debt ratio.
 */
public class LiabilityResult extends FinanceChartResult {
}
