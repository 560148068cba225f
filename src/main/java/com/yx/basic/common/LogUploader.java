/*
 * Uploads app logs in one of two ways on a pool thread, and only in release builds. Type 0 zips
 * every .xlog file in the app log directory, sends the archive to object storage, deletes the
 * local zip, and then reports the stored file's access URL to the server. Type 1 sends all stored
 * ELK log records as one request, at most once every five minutes. The records are deleted only
 * after a successful response. startUpload is the single public entry point.
 */
package com.yx.basic.common;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.cos.CosManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.utils.log.ElkLogRequest;
import com.yx.basic.utils.log.LogLoader;
import com.yx.basic.utils.log.LogPathRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.yx.basic.base.SchedulerProvider;
import util.ZipUtils;

/**
 * 日志上传管理类
 */
public class LogUploader {
    private static final LogLoader logLoader = new LogLoader();
    /**
     * startUpload only passes 0 or 1, so any non-zero value here means ELK.
     */
    private static void uploadByType(int uploadType) {
        if (uploadType == 0) {
            uploadXlogs();
        } else {
            uploadElkLogs();
        }
    }
    /**
     * 上传xlog日志文件
     */
    private static void uploadXlogs() {
        // 获取日志压缩包路径
        GlobalConfig.initDirs(BaseApplication.getInstance());
        String logDir = GlobalConfig.appDir + File.separator + "log" ;
        // The timestamp in the archive name keeps separate uploads from sharing the same local
        // file or remote key.
        String logPath = logDir + File.separator + "android_" + SingleManager.getUserInfo().getXUid() +
                System.currentTimeMillis()+"_log.zip" ;
        File archiveDir = new File(logDir);
        // 检查目录是否存在
        if (!archiveDir.exists()) {
            return;
        }
        // 获取目录中的所有文件
        File[] files = archiveDir.listFiles();
        // 检查是否有日志文件
        if (files == null || files.length <= 0) {
            AppLogger.logVerbose("LogUploadService", "log目录下无文件");
            return;
        }
        // 筛选出日志文件
        List<File> needUploadFiles = new ArrayList<>();
        for (File file : files){
            // Only the .xlog suffix counts, so earlier zip archives in the same folder are never
            // packed again.
            if (file.getName().endsWith(".xlog")){
                needUploadFiles.add(file);
            }
        }
        if (needUploadFiles.isEmpty()){
            AppLogger.logVerbose("LogUploadService", "log目录下无.xlog文件");
            return;
        }
        // 压缩文件
        try {
            File destFile = new File(logPath);
            ZipUtils.zipFiles(needUploadFiles,destFile);
            String suid = String.valueOf(SingleManager.getUserInfo().getUuid());
            // The remote key is "/xlog/" followed by the user's uuid and the archive file name.
            // The callback deletes the local zip on both error and success.
            new CosManager(CosManager.buildStaticPrefix(),"ap-shenzhen-fsi","get").uploadFile("/config-manager/api/get-cred-app/v1","/xlog/"+suid+destFile.getName(), destFile.getPath(), null, new CosManager.TransferCallback() {
                @Override
                public void onProgress(long progress, long max) {
                }

                @Override
                public void onStart2() {
                }

                @Override
                public void onError2(String requestId, CosXmlClientException clientException, CosXmlServiceException serviceException, String msg) {
                    // 删除压缩包（无论上传成功失败都删除）
                    destFile.delete();
                    AppLogger.logError("LogUploadService", "上传xlog文件失败");
                }

                @Override
                public void onSuccess2(CosXmlResult result) {
                    // 删除压缩包（无论上传成功失败都删除）
                    destFile.delete();
                    AppLogger.logInfo("LogUploadService", "上传xlog文件成功");
                    LogPathRequest request = new LogPathRequest();
                    // Only a successful upload reports a path, using the access URL that the
                    // storage result returned.
                    request.setPath(result.accessUrl);
                    logLoader.uploadLogPath(request).subscribe(new NextObserver<BaseResponse<Object>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            AppLogger.logError("LogUploadService", "上传log path失败: " + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseResponse<Object> response) {
                            if (response.isSuccess()) {
                                AppLogger.logInfo("LogUploadService", "上传log path成功");
                            } else {
                                AppLogger.logError("LogUploadService", "上传log path失败: " + response.getCode() + response.getMsg());
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            AppLogger.logException("LogUploadService", e);
            AppLogger.logError("LogUploadService", "上传log出错，error message:" + e.getMessage());
        }
    }
    /**
     * Created on first use. It holds the time of the last ELK upload attempt.
     */
    private static EncryptedStorage store;
    private static void uploadElkLogs() {
        if (store == null) {
            store = new EncryptedStorage("upload_log");
        }
        long lastUploadTime = store.getLongOrZero("key_elklog_upload_time");
        long currentTimeMillis = System.currentTimeMillis();
        // 不能超过上传频率
        if (currentTimeMillis - lastUploadTime < (5 * 60 * 1000)) {
            AppLogger.logWarn("LogUploadService", "上次上传日志时间还在上传频率范围之内，跳过本次");
            return;
        }
        List<ElkLog> logList = ElkLogDao.queryAll();
        if (logList.isEmpty()) {
            AppLogger.logWarn("LogUploadService", "没有log");
            return;
        }
        // 记录上传时间
        store.putLongObject("key_elklog_upload_time",System.currentTimeMillis());
        uploadElkList(logList);
    }
    /**
     * 上传elk日志列表
     */
    private static void uploadElkList(List<ElkLog> list) {
        ElkLogRequest request = new ElkLogRequest();
        request.setList(list);
        logLoader.uploadLogJson(request).subscribeOn(SchedulerProvider.io()).subscribe(new NextObserver<BaseResponse<Object>>() {
            @Override
            public void onError(Throwable e) {
                AppLogger.logError("LogUploadService", "上传elk log失败，数量:"+list.size());
            }
            @Override
            public void onNext(BaseResponse<Object> response) {
                if (response.isSuccess()) {
                    AppLogger.logInfo("LogUploadService", "上传elk log成功，数量:"+list.size());
                    // 删除日志
                    ElkLogDao.deleteLogs(list);
                } else {
                    AppLogger.logError("LogUploadService", "上传elk log失败，数量:"+list.size());
                }
            }
        });
    }
    public static void startUpload(int uploadType){
        // 检查上传类型是否合法
        if (uploadType != 0 && uploadType != 1 || !GlobalConfig.isReleaseBuild()) {
            AppLogger.logError("LogUploadService", "log上传类型不正确，uploadType=" + uploadType);
            return;
        }
        SingleManager.getThreadPool().execute(() -> {
            uploadByType(uploadType);
        });
    }
}
