/*
 * Builds rank list codes by putting a fixed tag in front of the argument.
 */
package com.yx.quote.domainmodel.model.constant;

/**
 * Codes of the ETF and concept lists that the rank service knows.
 */
public class ConstCode {
    /**
     * This is plain concatenation: getEtfStocksCode("800000") gives "ETF_800000", and a null
     * argument is appended as the text "null".
     */
    public static String getEtfStocksCode(String indexCode) {
        return "ETF_" + indexCode;
    }

    public static String getEtfFirstConsCode(String category) {
        return "ETF1CONS_" + category;
    }

    public static String getEtfSecondCode(String category) {
        return "ETF2_" + category;
    }

    public static String getEtfSecondConsCode(String category) {
        return "ETF2CONS_" + category;
    }

    public static String getConceptStocksCode(String conceptCode) {
        return "CONCEPT_" + conceptCode;
    }
}
