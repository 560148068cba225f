/*
 * Turns a COS token response into session credentials for the COS SDK's lifecycle provider. The id
 * is taken as is, while the secret key and session token go through CryptoUtils.decrypt with the
 * class key; if either decryption throws, all three raw response values are used instead.
 */
package com.yx.basic.utils.cos;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;
import com.yx.basic.model.http.api.user.response.CosTokenResponse;

import crypto.CryptoUtils;

public class CosCredentialProvider extends BasicLifecycleCredentialProvider {

    // 用来解密TmpSecretKey和SessionToken的密钥
    private final static byte[] decryptKey = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    //cos访问令牌
    private final CosTokenResponse tokenResponse;

    /**
     * The response is held for the provider's whole life, so every fetch rebuilds credentials from
     * the same token.
     */
    public CosCredentialProvider(CosTokenResponse tokenResponse) {
        this.tokenResponse = tokenResponse;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        String tmpSecretId;
        String tmpSecretKey;
        String sessionToken;
        // 600000 is added to the current millisecond clock, which is ten minutes after the moment
        // of each fetch.
        long expiredTime = System.currentTimeMillis()+600000;
        try {
            tmpSecretId = tokenResponse.getTmpSecretId();
            //解密tmpSecretKey和sessionToken
            tmpSecretKey = CryptoUtils.decrypt(decryptKey, tokenResponse.getTmpSecretKey());
            sessionToken = CryptoUtils.decrypt(decryptKey, tokenResponse.getSessionToken());

        } catch (Exception e) {
            // 解密失败时直接使用原始值
            tmpSecretId =tokenResponse.getTmpSecretId();
            tmpSecretKey =tokenResponse.getTmpSecretKey();
            sessionToken =tokenResponse.getSessionToken();

        }
        return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, expiredTime);
    }
}
