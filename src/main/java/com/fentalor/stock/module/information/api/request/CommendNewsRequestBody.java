package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

/**
 * Paging state of the recommended news list: top asks for the newest page, lastScore (the score
 * of the last item shown, null for the first page) for the page after it.
 */
@Keep
public class CommendNewsRequestBody {
    private Long lastScore;
    private boolean top;

    public CommendNewsRequestBody(boolean top) {
        this.top = top;
    }

    public Long getLastScore() {
        return lastScore;
    }

    public boolean isTop() {
        return top;
    }

    public void setLastScore(Long lastScore) {
        this.lastScore = lastScore;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    // The query takes the flag as 1 or 0
    public int topInt() {
        return top ? 1 : 0;
    }
}
