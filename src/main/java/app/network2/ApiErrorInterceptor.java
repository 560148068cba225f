/*
 * Watches every response passing through the OkHttp chain and records API failures as stored log
 * entries. A call that throws is logged and rethrown. An HTTP 4xx or 5xx reply, or a successful
 * reply whose JSON business code is not in an allowed list, is read without consuming its body and
 * parsed with Gson into BaseResponse. The result is handed to reportError, which moves the
 * database insert onto a shared thread pool. Failures while reporting are caught and logged, and
 * the response is returned as received.
 */
package app.network2;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.log.AppLogger;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;

import okhttp3.Interceptor;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;

public class ApiErrorInterceptor implements Interceptor {

    /**
     * Business codes the success branch does not report; 0 is included so normal successful
     * replies stay silent. This list is not consulted when the HTTP status is 4xx or 5xx, so these
     * codes are still reported in that case.
     */
    private List<Integer> callBackCodes = Arrays.asList(0, 806901, 806916, 800002, 800000, 102127, 818007, 300101, 300302, 406451, 410202, 301003, 409984, 409978);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response proceed = null;
        try {
            // A transport failure such as a timeout is logged with the URL and rethrown, so
            // callers still see the original exception; no database record is written for it.
            proceed = chain.proceed(chain.request());
        }catch (Exception e){
            AppLogger.logError("XlogInterceptor", "Api异常：[url=" + chain.request().url() + "] " + e.getMessage());
            throw e;
        }
        HttpUrl realUrl = chain.request().url();
        String path = realUrl.encodedPath();
        // Status range check: for example 404 or 502 takes this branch, while 200 or 302 falls
        // through to the business-code check.
        if (proceed.code() >= 400 && proceed.code() < 600) {
            try {
                String url = realUrl.toString();
                // Calls to the log upload endpoint are skipped, so a failing upload does not
                // create a new error record about itself.
                if (!url.contains("/quotes-applogupload/api/v1/logjson")) {
                    String desc = "";
                    ResponseBody body = proceed.body();
                    if (body != null) {
                        BufferedSource source = body.source();
                        // request(Long.MAX_VALUE) buffers the whole body; reading a clone of the
                        // buffer leaves the original bytes in place, so the caller can still read
                        // the body afterwards.
                        source.request(Long.MAX_VALUE);

                        Buffer buffer = source.buffer();
                        desc = buffer.clone().readString(StandardCharsets.UTF_8);
                    }
                    try {
                        // A nonzero business code in the error body is reported with its message.
                        // A parsed code of 0, or a body that fails to parse such as an HTML error
                        // page, reports the HTTP status and the raw body text instead.
                        BaseResponse response = SingleManager.getGson().fromJson(desc, BaseResponse.class);
                        if (response.getCode() != 0) {
                            reportError(String.valueOf(response.getCode()), response.getMsg(), url, path);
                        } else {
                            //非成功的http请求
                            reportError(String.valueOf(proceed.code()), desc, url, path);
                        }
                    }catch (Throwable t){
                        //Json解析错误，还是返回Http的code和desc
                        reportError(String.valueOf(proceed.code()), desc, url, path);
                    }
                    AppLogger.logError("XlogInterceptor", "Api异常 【url:" + url + "; code:" + proceed.code() + "; Decs: " + desc + "]");
                }
            } catch (Exception e) {
                AppLogger.logException("XlogInterceptor", e);
            }
            return proceed;
        } else {
            try {
                ResponseBody body = proceed.body();
                if (body != null) {
                    BufferedSource source = body.source();
                    source.request(Long.MAX_VALUE);

                    Buffer buffer = source.buffer();
                    BaseResponse response = SingleManager.getGson().fromJson(
                            buffer.clone().readString(StandardCharsets.UTF_8), BaseResponse.class);
                    String url = chain.request().url().toString();
                    //非成功的code
                    if (!callBackCodes.contains(response.getCode()) && !url.contains("/quotes-applogupload/api/v1/logjson") && !url.contains("/activity-server/api/get-guess-stock-info/v1")) {
                        reportError(String.valueOf(response.getCode()), response.getMsg(), url, path);
                        AppLogger.logError("XlogInterceptor", "Http正常 Api异常 【url:" + url + "; code:" + response.getCode() + "; Decs: " + response.getMsg() + "]");
                    }
                }
            } catch (Exception e) {
                AppLogger.logException("XlogInterceptor", e);
            }
        }
        return proceed;
    }

    /**
     * Runs the insert on SingleManager's thread pool so the interceptor returns without waiting on
     * storage.
     */
    private void reportError(String code, String desc, String url, String path) {
        //记录到日志
        SingleManager.getThreadPool().execute(() -> logApiError(code, desc, url));
    }


    /**
     * Builds an ElkLog of type ApiError from code, description and URL, inserts it through
     * ElkLogDao, and logs the id that the insert returns.
     */
    private static void logApiError(String code, String desc, String url) {
        ElkLog log = new ElkLog();
        log.setType("ApiError");
        log.setCode(code);
        log.setDesc(desc);
        log.setUrl(url);
        AppLogger.logInfo("XlogInterceptor", "插入log，id=" + ElkLogDao.insert(log));
    }
}
