// Stands in for Tencent Cloud COS SDK's QCloudLifecycleCredentials (not served).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    boolean isValid();
}
