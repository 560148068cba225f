package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

@Keep
public class CommendNewsRequestBody {
    private String lastScore;
    private boolean top;

    public String getLastScore() {
        return lastScore;
    }

    public boolean isTop() {
        return top;
    }

    public void setLastScore(String lastScore) {
        this.lastScore = lastScore;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    // TODO topInt()
}
