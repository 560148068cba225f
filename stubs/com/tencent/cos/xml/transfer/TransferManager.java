// Stands in for Tencent COS's TransferManager (not served): starts uploads and downloads on the
// service.
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {
    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config;
    }

    /**
     * uploadId is ignored here, while the SDK uses it to resume an earlier multipart upload.
     */
    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, request, config.bufferSize);
        task.start();
        return task;
    }

    public COSXMLDownloadTask download(Context context, GetObjectRequest request) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(service, request, config.bufferSize);
        task.start();
        return task;
    }
}
