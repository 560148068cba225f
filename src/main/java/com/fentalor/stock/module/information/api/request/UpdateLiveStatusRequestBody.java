/*
 * Immutable body asking to set the given status on the live show with liveShowId.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

@Keep
public class UpdateLiveStatusRequestBody {
    private final long liveShowId;
    private final int status;

    public UpdateLiveStatusRequestBody(long liveShowId, int status) {
        this.liveShowId = liveShowId;
        this.status = status;
    }
}
