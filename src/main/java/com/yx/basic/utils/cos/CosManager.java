/*
 * Performs COS uploads and downloads. Each transfer first asks a credential endpoint for a
 * Base64-encoded token JSON scoped to the target path, bucket and region. It then builds a new
 * CosXmlService and TransferManager from that token and starts the transfer, reporting start,
 * progress, success and failure through TransferCallback. Only one token request is tracked at a
 * time: each transfer cancels the pending one before starting its own. The service fields are
 * replaced on every token, so buildObjectUrl and the path helpers use whichever token arrived
 * last. Static helpers derive environment-specific bucket names, regions and codes, and parse
 * bucket and region out of COS URLs.
 */
package com.yx.basic.utils.cos;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.transfer.COSXMLDownloadTask;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.utils.DigestUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.EnvManager;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.response.CosTokenResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.yx.basic.base.SchedulerProvider;

import app.util2.ImageUtils;
import app.util2.ValueUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

public class CosManager {

    /**
     * Instance defaults used for uploads and for error URLs. Downloads parse their own region and
     * bucket from the URL through resolveRegion and resolveBucket, and fall back to these values.
     */
    private String region;
    private String bucket;
    /**
     * Built once in the constructor and shared by every TransferManager this instance creates.
     */
    private TransferConfig transferConfig;

    /**
     * Both are null until the first successful token response; each later token replaces them.
     */
    private CosXmlService cosXmlService;
    private TransferManager transferManager;
    private TokenLoader tokenLoader;
    /**
     * The only in-flight token request. Each transfer call cancels it and then overwrites it with
     * its own.
     */
    private Disposable tokenDisposable;

    /**
     * Holds the most recent download task; replaced by each startDownload.
     */
    public COSXMLDownloadTask downloadTask;
    /**
     * Holds the task from the most recent single-file uploadFile; uploadFiles keeps its tasks in a
     * local list instead.
     */
    public COSXMLUploadTask uploadTask;
    /**
     * Passed with the region into the service config in initCosService.
     */
    private String appId = "YOUR_COS_APPID";
    public String appIdentifier;

    /**
     * Uses getDefaultRegion for the region.
     */
    public CosManager(String bucket, String appIdentifier) {
        this(bucket, getDefaultRegion(), appIdentifier);
    }

    public CosManager(String bucket, String region, String appIdentifier) {
        this.region = region;
        this.bucket = bucket;
        this.appIdentifier = appIdentifier;
        transferConfig = new TransferConfig.Builder().build();
        tokenLoader = new TokenLoader();
    }

    /**
     * "prd" gets the production prefix; every other environment name, sit included, gets the UAT
     * prefix.
     */
    private static String getEnvPrefix() {
        String envName = EnvManager.getEnvName();
        String prefix;
        if (ValueUtils.equalsSafe(envName, "prd")) {
            prefix = String.format("%s-prd-hongkong", "acme");
        } else if (ValueUtils.equalsSafe(envName, "sit")) {
            prefix = String.format("%s-uat-hongkong", "globex");
        } else {
            prefix = String.format("%s-uat-hongkong", "globex");
        }
        return prefix;
    }

    /**
     * 验证MD5是否相同
     * @param expectedMd5 预期MD5值
     * @param localFile 本地下载的文件
     */
    public static boolean isMd5Match(String expectedMd5, File localFile) {
        String localMd5 = "";
        try {
            localMd5 = DigestUtils.getMD5(localFile.getAbsolutePath());
        } catch (CosXmlClientException e) {
            e.printStackTrace();
        }
        // 去除预期值中的引号
        String parsedMd5 = expectedMd5.replace("\"", "");
        return TextUtils.equals(localMd5, parsedMd5);
    }

    /**
     * Returns "ap-hongkong" for every environment.
     */
    public static String getDefaultRegion() {
        String result;
        String envName = EnvManager.getEnvName();
        if (ValueUtils.equalsSafe(envName, "prd")) {
            result = "ap-hongkong";
        } else {
            result = "ap-hongkong";
        }
        return result;
    }

    /**
     * Builds "web-static-<env prefix>-<appid>". buildWebStaticBucketName and
     * buildWebStaticBucketId build the same string.
     */
    public static String buildWebStaticBucket() {
        return String.format("web-static-%s-%s", getEnvPrefix(), "YOUR_COS_APPID");
    }

    /**
     * 从url中解析region
     */
    public static String parseRegionFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return getDefaultRegion();
        }
        String REGEX_REGION = "cos.(.+).myqcloud";
        Pattern pattern = Pattern.compile(REGEX_REGION);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return getDefaultRegion();
    }

    /**
     * 从url中解析桶名(bucket-appid)
     */
    public static String parseBucketFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return buildWebStaticBucketName();
        }
        String REGEX_REGION = "://(.+).cos";
        Pattern pattern = Pattern.compile(REGEX_REGION);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return buildWebStaticBucketName();
    }

    /**
     * 获取静态桶名
     */
    public static String buildWebStaticBucketName() {
        return String.format("web-static-%s-%s", getEnvPrefix(), "YOUR_COS_APPID");
    }

    /**
     * 获取静态桶id
     */
    public static String buildWebStaticBucketId() {
        return String.format("web-static-%s-%s", getEnvPrefix(), "YOUR_COS_APPID");
    }

    /**
     * Same as the bucket name but without the environment part.
     */
    public static String buildStaticPrefix() {
        return String.format("web-static-%s", "YOUR_COS_APPID");
    }

    /**
     * Keeps everything after the endpoint suffix, including the separator that follows it;
     * toCosPath skips that character. Needs cosXmlService to be built, which startDownload does
     * just before calling this. Input without the suffix is returned unchanged.
     */
    private String stripEndpointSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int index = url.indexOf(cosXmlService.getConfig().getEndpointSuffix());
        if (index != -1) {
            return url.substring(index + cosXmlService.getConfig().getEndpointSuffix().length());
        }
        return url;
    }

    /**
     * 从url或路径中解析出cos上的对象路径, 以/结尾的路径转成文件夹通配路径
     */
    private String toCosPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Before the first token arrives, cosXmlService is null and only the string rules below
        // apply.
        if (cosXmlService != null) {
            int startIndex = url.indexOf(cosXmlService.getConfig().getEndpointSuffix());
            // The +1 skips the separator after the suffix, so the key has no leading slash.
            if (startIndex != -1) {
                return url.substring(startIndex + cosXmlService.getConfig().getEndpointSuffix().length() + 1);
            }
        }
        String temp = url;
        int pkgLastIndex = temp.lastIndexOf("/");
        if (pkgLastIndex == temp.length() - 1) {
            int pkgFirstIndex = temp.indexOf("/");
            // 比如：/app/ -> app/* 处理为cos那边能识别的文件夹路径
            if (pkgFirstIndex == pkgLastIndex) {
                return temp + "*";
            }
            return temp.substring(pkgFirstIndex + 1) + "*";

        } else if (temp.indexOf("/") == 0) {
            int pkgFirstIndex = temp.indexOf("/");
            if (pkgFirstIndex != pkgLastIndex) {
                return temp.substring(pkgFirstIndex + 1);
            }
        }
        String regex = "cos.(.+).myqcloud.com/";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(temp);
        if (matcher.find()) {
            int end = matcher.end();
            temp = temp.substring(end);
        }
        return temp;
    }

    /**
     * The first argument of onError2 is the bucket name in uploadFiles but an object URL
     * elsewhere, and that URL can be "". The message is null or "" when the SDK's exceptions carry
     * the details.
     */
    public interface TransferCallback {
        void onStart2();

        void onProgress(long progress, long total);

        void onError2(String cosPath, CosXmlClientException clientException, CosXmlServiceException serviceException, String message);

        void onSuccess2(CosXmlResult result);
    }

    /**
     * Uses the instance region; this is the form the upload paths call.
     */
    private void initCosService(String jsonStr) {
        initCosService(jsonStr, region);
    }

    /**
     * Decodes the Base64 token into JSON, parses it into CosTokenResponse with the shared Gson,
     * and builds an HTTPS service for cosRegion with debugging following the build type. An
     * exception here, such as a malformed token, propagates to the caller. Inside a subscribe
     * consumer, that ends the subscription through the error branch.
     */
    private void initCosService(String jsonStr, String cosRegion) {
        byte[] decodeBuffer = Base64.decode(jsonStr, Base64.NO_WRAP);
        jsonStr = new String(decodeBuffer);
        CosTokenResponse cosTokenResponse = SingleManager.getGson().fromJson(jsonStr, CosTokenResponse.class);
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setAppidAndRegion(appId,
                cosRegion).isHttps(true).setDebuggable(GlobalConfig.isDebugBuild()).builder();
        CosCredentialProvider credentialProvider = new CosCredentialProvider(cosTokenResponse);
        cosXmlService = new CosXmlService(BaseApplication.getInstance(), serviceConfig, credentialProvider);
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * Runs when the token response arrives. The region and bucket come from path, and the key is
     * path with the endpoint suffix removed. Data is written to finalFile's temporary name inside
     * fileDir. Progress is forwarded to the callback unchanged.
     */
    private void startDownload(String path, String fileDir, String fileName, Context context, TransferCallback callback,
                              File finalFile, BaseResponse<String> response) throws Throwable {
        if (response.isSuccess()) {
            initCosService(response.getData(), resolveRegion(path));
            GetObjectRequest request = new GetObjectRequest(resolveBucket(path),
                    stripEndpointSuffix(path),
                    fileDir,
                    finalFile.getName());
            request.setRequestHeaders("Referer", "*.brokerage.example", false);
            downloadTask = transferManager.download(context, request);

            downloadTask.setCosXmlProgressListener((progress, total) -> notifyDownloadProgress(callback, progress, total));
            downloadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                    File saveFile = new File(fileDir,
                            fileName);
                    // Moves the finished file from "<fileName>_temp" to fileName, so only a
                    // completed download appears under the final name.
                    finalFile.renameTo(saveFile);
                    if (callback != null) {
                        callback.onSuccess2(cosXmlResult);
                    }
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
                                   CosXmlServiceException serviceException) {
                    if (callback != null) {
                        // The URL is built with the instance bucket, not the one parsed from path.
                        callback.onError2(buildObjectUrl(CosManager.this.bucket, path), clientException, serviceException, null);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError2(buildObjectUrl(bucket, path), null, null, response.getMsg());
            }
        }

    }

    /**
     * 环境编码: sit/uat 为 DEV, 其余为 PRD
     */
    public static String getEnvCode() {
        String result;
        String envName = EnvManager.getEnvName();
        switch (envName) {
            case "sit":
            case "uat":
                result = "DEV";
                break;
            default:
                result = "PRD";
                break;
        }
        return result;
    }
    /**
     * 取消正在进行的token请求
     */
    public void cancelTokenRequest() {
        if (tokenDisposable != null && !tokenDisposable.isDisposed()) {
            tokenDisposable.dispose();
        }
    }

    /**
     * 上传多个文件
     *
     * @param cosBucket 未使用
     * @param paths      文件路径+名称
     * @param cosPath   cos上的路径前缀
     * @param callback  回调
     */
    public void uploadFiles(String cosBucket, String[] paths, String cosPath,
     TransferCallback callback) {
        // Appending a per-call counter keeps keys distinct when two files get the same
        // millisecond.
        AtomicInteger index = new AtomicInteger(0);
        cancelTokenRequest();
        if (callback != null) {
            callback.onStart2();
        }
        // onStart2 has already fired before this error.
        if (paths == null || paths.length == 0) {
            if (callback != null) {
                callback.onError2(bucket, null, null, "上传文件为空");
            }
            return;
        }
        // Collects every task started so far so the error branch can cancel them.
        List<COSXMLUploadTask> uploadTasks = new CopyOnWriteArrayList<>();
        tokenDisposable = tokenLoader.getCosToken(toCosPath(cosPath), bucket, region)
                .flatMap((BaseResponse<String> res) -> {
                    if (res.isSuccess()) {
                        initCosService(res.getData());
                        return Observable.fromArray(paths);
                    } else {
                        // Ends the stream; the error consumer below cancels uploads and reports
                        // this message.
                        throw new IllegalStateException(" get token error");
                    }
                })
                .subscribe(localPath -> {
                    int i = index.getAndIncrement();
                    String timeKey = "" + System.currentTimeMillis() + i;
                    // A null result fails only this file; the remaining paths are still processed.
                    String compressFile = ImageUtils.compressToFile(localPath);
                    if (compressFile != null) {
                        int[] imageSize = ImageUtils.getImageSize(compressFile);
                        String sizeStr = imageSize != null ? "_" + imageSize[0] + "x" + imageSize[1] : "";
                        int dotIndex = localPath.lastIndexOf('.');
                        // The extension comes from the original path, not from the compressed
                        // file.
                        String realCosPath = cosPath + timeKey + sizeStr + (dotIndex >= 0 ? localPath.substring(dotIndex) : "");
                        PutObjectRequest request = new PutObjectRequest(bucket,
                                realCosPath,
                                compressFile);
                        request.setRequestHeaders("Referer", "*.brokerage.example", false);
                        COSXMLUploadTask cxTask = transferManager.upload(request, null);
                        uploadTasks.add(cxTask);
                        cxTask.setCosXmlResultListener(new CosXmlResultListener() {
                            @Override
                            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                                if (callback != null) {
                                    callback.onSuccess2(cosXmlResult);
                                }
                            }

                            @Override
                            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
                                               CosXmlServiceException serviceException) {
                                if (callback != null) {
                                    callback.onError2(bucket, null, null, "upload failed");
                                }
                            }
                        });
                    } else if (callback != null) {
                        callback.onError2(bucket, null, null, "file path error");
                    }
                }, (throwable -> {
                    for (COSXMLUploadTask task : uploadTasks) {
                        task.cancel();
                    }
                    if (callback != null) {
                        callback.onError2(bucket, null, null, throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * 上传文件
     *
     * @param cosBucket 未使用
     * @param cosPath  上传到cos的路径+文件全称
     * @param filePath 本地待上传文件路径+文件全称
     * @param identifier 传给TransferManager.upload的uploadId
     * @param callback 回调
     */
    public void uploadFile(String cosBucket, String cosPath, String filePath, String identifier, TransferCallback callback) {
        cancelTokenRequest();
        if (callback != null) {
            callback.onStart2();
        }
        tokenDisposable = tokenLoader.getCosToken(toCosPath(cosPath), bucket, region)
                .subscribe(response -> startUpload(cosPath,
                        filePath,
                        identifier,
                        callback,
                        response), throwable -> handleUploadTokenError(callback,
                        cosPath,
                        throwable));
    }

    /**
     * Any stale temp file is deleted first. The token is requested for the key, bucket and region
     * parsed from path, falling back to the instance values. For example, fileName "a.zip"
     * downloads as "a.zip_temp" and is renamed only on success.
     */
    public void downloadFile(Context context, String path, String fileDir, String fileName,
                             TransferCallback callback) {
        String tempFileName = fileName + "_temp";
        File finalFile = new File(fileDir,
                tempFileName);
        if (finalFile.exists()) {
            finalFile.delete();
        }
        cancelTokenRequest();
        if (callback != null) {
            callback.onStart2();
        }
        tokenDisposable = tokenLoader.getCosToken(toCosPath(path), resolveBucket(path), resolveRegion(path))
                .subscribe(response -> startDownload(path,
                        fileDir,
                        fileName,
                        context,
                        callback,
                        finalFile,
                        response), throwable -> handleDownloadTokenError(callback,
                        path,
                        throwable));
    }

    /**
     * Returns "" when no service has been built yet or when the SDK throws, so error callbacks can
     * receive an empty URL.
     */
    public String buildObjectUrl(String bucket, String path) {
        String url = "";
        try {
            url = cosXmlService.getConfig().getUrlPath(bucket, path);
        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * Same pattern as parseBucketFromUrl, but falls back to the instance bucket instead of the
     * static bucket name.
     */
    public String resolveBucket(String path) {
        String freshBucket = bucket;
        if (TextUtils.isEmpty(path)) {
            return freshBucket;
        }
        String REGEX_REGION = "://(.+).cos";
        Pattern pattern = Pattern.compile(REGEX_REGION);
        Matcher matcher = pattern.matcher(path);
        if (matcher.find()) {
            freshBucket = matcher.group(1);
        }
        return freshBucket;
    }

    /**
     * Same pattern as parseRegionFromUrl, but falls back to the instance region instead of the
     * default region.
     */
    public String resolveRegion(String path) {
        String freshRegion = region;
        if (TextUtils.isEmpty(path)) {
            return freshRegion;
        }
        String REGEX_REGION = "cos.(.+).myqcloud";
        Pattern pattern = Pattern.compile(REGEX_REGION);
        Matcher matcher = pattern.matcher(path);
        if (matcher.find()) {
            freshRegion = matcher.group(1);
        }
        return freshRegion;
    }

    public static class TokenLoader extends BaseLoader<TokenLoader.CosTokenService> {

        @Deprecated
        public Observable<BaseResponse<CosTokenResponse>> getCosToken(String pathSuffix, String requestMethod) {
            if (TextUtils.equals(requestMethod, "post")) {
                return mBaseServices.fetchCosTokenPost(pathSuffix, CosManager.getEnvCode()).subscribeOn(SchedulerProvider.io());
            }
            return mBaseServices.fetchCosTokenGet(pathSuffix, CosManager.getEnvCode()).subscribeOn(SchedulerProvider.io());
        }

        public Observable<BaseResponse<String>> getCosToken(String cosPath, String bucket, String region) {
            // This is the overload every transfer in this class uses. Path, bucket and region
            // travel in the JSON body, and the response data is the Base64 token that
            // initCosService decodes. Unlike the other overload, it adds no subscribeOn here.
            return mBaseServices.fetchFileCredential(new CosTokenRequest(cosPath, bucket, region));
        }

        interface CosTokenService {

            /**
             * encoded = true inserts pathSuffix as given, so its slashes stay literal.
             */
            @Deprecated
            @POST("{pathSuffix}")
            @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
            Observable<BaseResponse<CosTokenResponse>> fetchCosTokenPost(@Path(value = "pathSuffix", encoded = true) String pathSuffix, @Query("appIndentifier") String appIdentifier);
            @Deprecated
            @GET("{pathSuffix}")
            @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center_inner"})
            Observable<BaseResponse<CosTokenResponse>> fetchCosTokenGet(@Path(value = "pathSuffix", encoded = true) String pathSuffix, @Query("appIndentifier") String appIdentifier);

            @POST("/intel-trade/api/account/get-file-cred-app/v2")
            @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: trade_center"})
            Observable<BaseResponse<String>> fetchFileCredential(@Body CosTokenRequest params);
        }
    }

    private static void notifyDownloadProgress(CosManager.TransferCallback callback, long progress, long total) {
        if (callback != null) {
            callback.onProgress(progress, total);
        }
    }

    private static void notifyUploadProgress(TransferCallback callback, long progress, long total) {
        if (callback != null) {
            callback.onProgress(progress, total);
        }
    }

    /**
     * Unlike downloads, the bucket and region are the instance values. SDK failures report an
     * empty message, while an unsuccessful token response reports the server message.
     */
    private void startUpload(final String cosPath, String filePath, String identifier, final CosManager.TransferCallback callback, BaseResponse<String> response) throws Throwable {
        if (response.isSuccess()) {
            initCosService(response.getData());
            PutObjectRequest request = new PutObjectRequest(bucket,
                    cosPath,
                    filePath);
            request.setRequestHeaders("Referer", "*.brokerage.example", false);
            uploadTask = transferManager.upload(request, identifier);
            uploadTask.setCosXmlProgressListener((progress, total) -> notifyUploadProgress(callback, progress, total));
            uploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                    if (callback != null) {
                        callback.onSuccess2(cosXmlResult);
                    }
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException,
                                   CosXmlServiceException serviceException) {
                    if (callback != null) {
                        callback.onError2(buildObjectUrl(bucket, cosPath), clientException, serviceException, "");
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError2(buildObjectUrl(bucket, cosPath), null, null, response.getMsg());
            }
        }
    }

    /**
     * The throwable is logged before reporting. If no token has ever succeeded, the reported URL
     * is "".
     */
    private void handleUploadTokenError(TransferCallback callback, String cosPath, Throwable throwable) throws Throwable {
        AppLogger.logException("CosManager", throwable);
        if (callback != null) {
            callback.onError2(buildObjectUrl(bucket, cosPath), null, null, throwable.getLocalizedMessage());
        }
    }

    /**
     * The URL is built with the instance bucket, even when path names another bucket.
     */
    private void handleDownloadTokenError(CosManager.TransferCallback callback, String path, Throwable throwable) throws Throwable {
        AppLogger.logException("CosManager", throwable);
        if (callback != null) {
            callback.onError2(buildObjectUrl(bucket, path), null, null, throwable.getLocalizedMessage());
        }
    }
}
