package app.model;

/**
 * Income statement: revenue, net profit and net margin.
 */
public class IncomeResult extends FinanceChartResult {
}
