package app.model;

/**
 * Cash flow statement: operating, investing and financing cash flows.
 */
public class CashFlowResult extends FinanceChartResult {
}
