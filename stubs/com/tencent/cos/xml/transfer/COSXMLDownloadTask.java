// Stands in for Tencent COS's COSXMLDownloadTask (not served): copies the object from the
// service's folder into the request's file; a missing object fails like a 404.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.utils.DigestUtils;

import java.io.File;

public class COSXMLDownloadTask extends COSXMLTask {
    private final CosXmlService service;

    COSXMLDownloadTask(CosXmlService service, GetObjectRequest request, int bufferSize) {
        super(request, bufferSize);
        this.service = service;
    }

    @Override
    protected CosXmlResult execute() throws Exception {
        File source = service.getObjectFile(request.getBucket(), request.getCosPath());
        // A missing key fails as a client exception here, while the SDK reports the service's 404
        // NoSuchKey as a CosXmlServiceException.
        if (!source.isFile()) {
            throw new CosXmlClientException("NoSuchKey: " + request.getCosPath(), null);
        }
        copy(source, ((GetObjectRequest) request).getDownloadFile());
        COSXMLDownloadTaskResult result = new COSXMLDownloadTaskResult();
        result.httpCode = 200;
        result.accessUrl = service.getConfig().getUrlPath(request.getBucket(), request.getCosPath());
        result.eTag = "\"" + DigestUtils.getMD5(source.getAbsolutePath()) + "\"";
        return result;
    }

    public static class COSXMLDownloadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
