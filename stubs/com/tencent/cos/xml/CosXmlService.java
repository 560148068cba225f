// Stands in for Tencent COS's CosXmlService (a cloud storage service, not served). Objects are
// kept in a local folder, files/cos/<bucket>/<key>, and served back from there; every transfer
// first asks the credential provider for valid credentials.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final BasicLifecycleCredentialProvider credentialProvider;
    private final File root;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
        this.root = new File(context.getFilesDir(), "cos");
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    public File getObjectFile(String bucket, String cosPath) throws QCloudClientException {
        credentialProvider.getCredentials();
        return new File(new File(root, bucket), cosPath);
    }
}
