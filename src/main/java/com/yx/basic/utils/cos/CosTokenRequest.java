package com.yx.basic.utils.cos;

/**
 * Body of the file-credential request: the object path, its bucket and the bucket's region.
 */
public class CosTokenRequest {
    private final String cosPath;
    private final String bucket;
    private final String region;

    public CosTokenRequest(String cosPath, String bucket, String region) {
        this.cosPath = cosPath;
        this.bucket = bucket;
        this.region = region;
    }
}
