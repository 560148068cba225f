/*
 * Per-year indicator rows for charts. Each row holds annual per-share figures, valuation multiples
 * and returns, each with its year-on-year change, plus a currency type and the year as text.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;
import java.util.List;

@Keep
public class FinanceIndicatorChartResponse {
    /**
     * getIndicatorBeans returns null when the payload has no list; no empty list is put in its
     * place.
     */
    private List<FinanceIndicatorChartResponse.IndicatorBean> indicatorBeans;

    public List<FinanceIndicatorChartResponse.IndicatorBean> getIndicatorBeans() {
        return indicatorBeans;
    }

    @Keep
    public static class IndicatorBean {
        /**
         * Fields come in pairs of a value and its valueYoy, for example peAnnual with peAnnualYoy;
         * each is a double that reads as 0 when left unset.
         */
        private double bpsAnnual;
        private double bpsAnnualYoy;
        private int currType;
        private double epsAnnual;
        private double epsAnnualYoy;
        private double grpsAnnual;
        private double grpsAnnualYoy;
        private double ocfpsAnnual;
        private double ocfpsAnnualYoy;
        private double pbAnnual;
        private double pbAnnualYoy;
        private double peAnnual;
        private double peAnnualYoy;
        private double roaAnnual;
        private double roaAnnualYoy;
        private double roeAnnual;
        private double roeAnnualYoy;
        /**
         * year is text rather than a number, so any arithmetic or numeric comparison on it needs
         * parsing first.
         */
        private String year;

        public double getBpsAnnual() {
            return bpsAnnual;
        }

        public double getBpsAnnualYoy() {
            return bpsAnnualYoy;
        }

        public int getCurrType() {
            return currType;
        }

        public double getEpsAnnual() {
            return epsAnnual;
        }

        public double getEpsAnnualYoy() {
            return epsAnnualYoy;
        }

        public double getGrpsAnnual() {
            return grpsAnnual;
        }

        public double getGrpsAnnualYoy() {
            return grpsAnnualYoy;
        }

        public double getOcfpsAnnual() {
            return ocfpsAnnual;
        }

        public double getOcfpsAnnualYoy() {
            return ocfpsAnnualYoy;
        }

        public double getPbAnnual() {
            return pbAnnual;
        }

        public double getPbAnnualYoy() {
            return pbAnnualYoy;
        }

        public double getPeAnnual() {
            return peAnnual;
        }

        public double getPeAnnualYoy() {
            return peAnnualYoy;
        }

        public double getRoaAnnual() {
            return roaAnnual;
        }

        public double getRoaAnnualYoy() {
            return roaAnnualYoy;
        }

        public double getRoeAnnual() {
            return roeAnnual;
        }

        public double getRoeAnnualYoy() {
            return roeAnnualYoy;
        }

        public String getYear() {
            return year;
        }
    }
}
