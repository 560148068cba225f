// Stands in for Tencent COS's CosXmlResult (not served).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String accessUrl;
}
