// Stands in for Tencent COS's COSXMLTask (not served): one transfer run on a background thread,
// copying between a local file and the service's folder with progress and result callbacks.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class COSXMLTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected final CosXmlRequest request;
    private final int bufferSize;
    private final CountDownLatch listenerSet = new CountDownLatch(1);
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile boolean canceled;

    COSXMLTask(CosXmlRequest request, int bufferSize) {
        this.request = request;
        this.bufferSize = bufferSize;
    }

    void start() {
        EXECUTOR.execute(this::run);
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
        listenerSet.countDown();
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void cancel() {
        canceled = true;
    }

    /** Does the transfer and returns its result. */
    protected abstract CosXmlResult execute() throws Exception;

    private void run() {
        CosXmlResult result = null;
        Exception error = null;
        try {
            result = execute();
        } catch (Exception e) {
            error = e;
        }
        try {
            // The caller sets its listener right after the task is created.
            listenerSet.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if (canceled) {
            return;
        }
        if (error == null) {
            resultListener.onSuccess(request, result);
        } else {
            // The service exception given to onFail is always null here, unlike the SDK, which
            // fills it for errors returned by the service.
            resultListener.onFail(request, error instanceof CosXmlClientException ? (CosXmlClientException) error
                    : new CosXmlClientException(error.getMessage(), error), null);
        }
    }

    protected void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = from.length();
        long done = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[bufferSize];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (canceled) {
                    throw new IOException("canceled");
                }
                out.write(buffer, 0, n);
                done += n;
                CosXmlProgressListener listener = progressListener;
                if (listener != null) {
                    listener.onProgress(done, total);
                }
            }
        }
    }
}
