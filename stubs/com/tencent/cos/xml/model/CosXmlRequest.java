// Stands in for Tencent COS's CosXmlRequest (not served): a bucket, an object key and headers.
package com.tencent.cos.xml.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CosXmlRequest {
    private final String bucket;
    private final String cosPath;
    private final Map<String, List<String>> headers = new HashMap<>();

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    /**
     * Headers are only stored here, and no stub transfer reads them, while the SDK sends them with
     * the HTTP request.
     */
    public void setRequestHeaders(String key, String value, boolean isUnique) {
        List<String> values = headers.get(key);
        if (values == null || isUnique) {
            values = new ArrayList<>();
            headers.put(key, values);
        }
        values.add(value);
    }

    public Map<String, List<String>> getRequestHeaders() {
        return headers;
    }
}
