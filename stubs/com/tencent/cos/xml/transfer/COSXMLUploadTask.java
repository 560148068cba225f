// Stands in for Tencent COS's COSXMLUploadTask (not served): stores the file in the service's
// folder; the result carries the object's URL and its ETag (the quoted MD5 of the content).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.utils.DigestUtils;

import java.io.File;

public class COSXMLUploadTask extends COSXMLTask {
    private final CosXmlService service;

    COSXMLUploadTask(CosXmlService service, PutObjectRequest request, int bufferSize) {
        super(request, bufferSize);
        this.service = service;
    }

    @Override
    protected CosXmlResult execute() throws Exception {
        File target = service.getObjectFile(request.getBucket(), request.getCosPath());
        copy(new File(((PutObjectRequest) request).getSrcPath()), target);
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = 200;
        result.accessUrl = service.getConfig().getUrlPath(request.getBucket(), request.getCosPath());
        result.eTag = "\"" + DigestUtils.getMD5(target.getAbsolutePath()) + "\"";
        return result;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String eTag;
    }
}
