/*
 * Diagnosis score of a stock: a numeric score, an industry percentage and a tag list, both carried
 * as text, and a nested name with its rankings.
 */
package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

@Keep
public class DiagnoseScoreResponse {
    private DiagnoseScoreResponse.DiagnoseScore diagnoseScore;
    /**
     * industryPercentage and tagList arrive as strings, so any number or list has to be parsed out
     * of them by the reader.
     */
    private String industryPercentage;
    private double score;
    private String tagList;

    public DiagnoseScoreResponse.DiagnoseScore getDiagnoseScore() {
        return diagnoseScore;
    }

    public String getIndustryPercentage() {
        return industryPercentage;
    }

    public double getScore() {
        return score;
    }

    public String getTagList() {
        return tagList;
    }

    @Keep
    public static class DiagnoseScore {
        private String name;
        private String rankings;

        public String getName() {
            return name;
        }

        public String getRankings() {
            return rankings;
        }
    }
}
