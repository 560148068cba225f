package com.yx.quote.conduct.http.api.response;

import com.yx.quote.domainmodel.model.quote.data.KLineData;
import java.util.List;

public class KLineResponse {
    public int priceBase;
    private List<KLineData> list;

    public List<KLineData> getList() {
        return list;
    }

    public List<KLineData> toKLineDatas() {
        return list;
    }
}
