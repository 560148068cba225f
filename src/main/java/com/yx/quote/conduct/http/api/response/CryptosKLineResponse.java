package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.KLineData;
import java.util.List;

public class CryptosKLineResponse extends KLineResponse {

    /** The time-sharing answer carries minute bars of the same shape. */
    public List<KLineData> toSeltaLixKLineData() {
        return toKLineDatas();
    }
}
