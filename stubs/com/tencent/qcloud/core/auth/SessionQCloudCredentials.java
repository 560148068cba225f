// Stands in for Tencent Cloud COS SDK's SessionQCloudCredentials (not served): temporary keys with
// an expiry time in milliseconds.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.expiredTime = expiredTime;
    }

    @Override
    public boolean isValid() {
        return secretId != null && secretKey != null && System.currentTimeMillis() < expiredTime;
    }
}
