// Stands in for Tencent COS's CosXmlServiceConfig (not served): region and protocol of the
// service, and the object URLs built from them.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        https = builder.https;
    }

    public String getEndpointSuffix() {
        return "cos." + region + ".myqcloud.com";
    }

    /** e.g. "https://bucket-1.cos.ap-hongkong.myqcloud.com/a/b.png" */
    public String getUrlPath(String bucket, String cosPath) {
        String path = cosPath.startsWith("/") ? cosPath : "/" + cosPath;
        return (https ? "https://" : "http://") + bucket + "." + getEndpointSuffix() + path;
    }

    public static class Builder {
        private String appid;
        private String region;
        private boolean https;
        private boolean debuggable;

        public Builder setAppidAndRegion(String appid, String region) {
            this.appid = appid;
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
