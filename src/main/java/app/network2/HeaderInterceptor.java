/*
 * Rewrites every outgoing request with common identity, device and signature headers before
 * passing it down the chain. Fixed headers registered through the nested Builder are applied
 * first. Per-request values from the logged-in user, the device and the environment follow, so a
 * later header with the same name replaces a fixed one. The signature is computed from the same
 * uid, token, transaction id and timestamp that are sent as headers, so each value is gathered
 * once and reused. Requests are refused with NetworkNotConnectedException when the device reports
 * no connection.
 */
package app.network2;

import android.text.TextUtils;

import com.tencent.cos.xml.utils.SharePreferenceUtils;
import com.zaldavex.safety.Safety;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.model.http.engine.exception.NetworkNotConnectedException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.util2.AppUtils;
import util.NetworkUtils;
import app.util2.SharedPrefsHolder;

/**
 * 为请求添加公共请求头及签名
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Counter appended to each generated transaction id, so two ids made in the same millisecond
     * for the same uid still differ; it is changed only inside the synchronized generateTransId.
     */
    private volatile long lastSequence;

    /**
     * Fixed headers added through Builder; written while building and read on every intercept.
     */
    private Map<String, String> headers = new HashMap<>();

    /**
     * Private so that instances come only from Builder.
     */
    private HeaderInterceptor() {

    }

    /**
     * URL-encodes the stored device name so non-ASCII names become valid header values. When no
     * name is stored, or encoding fails, it stores "Android" and returns that.
     */
    private String getDevName() {
        String devName = SharePreferenceUtils.instance(BaseApplication.getInstance()).getValue("X-Dev-Name");
        if (devName != null) {
            try {
                return URLEncoder.encode(devName, "UTF-8");
            } catch (Exception e) {
                // 编码失败时使用默认设备名
            }
        }
        SharePreferenceUtils.instance(BaseApplication.getInstance()).updateValue("X-Dev-Name", "Android");
        return "Android";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Fails before any headers are built, so callers get this dedicated exception instead of a
        // socket error.
        if(!NetworkUtils.isConnected(BaseApplication.getInstance())) {
            throw new NetworkNotConnectedException();
        }
        
        BaseApplication app = BaseApplication.getInstance();
        Request realRequest = chain.request();

        Request.Builder builder = realRequest.newBuilder();
        builder.method(realRequest.method(), realRequest.body());

        if(headers.size()> 0){
            for(Map.Entry<String, String> entry : headers.entrySet()){
                builder.header(entry.getKey(), entry.getValue());
            }
        }

        UserInfo userInfo = SingleManager.getUserInfo();
        long uid = userInfo.getXUid();
        String oldToken = userInfo.getToken();
        // Despite the variable name, this string becomes the X-Trans-Id value; for example uid 42
        // at time 1000 with counter 7 gives "4210007".
        String token = generateTransId(uid);
        // Numeric snowflake id, used as a signature input and as the fallback X-Request-Id.
        long transId = SingleManager.getSnowflakeIdTools().nextId(uid);
        long now = System.currentTimeMillis();
        String devId = AppUtils.getDeviceId(app);
        String devInfo = AppUtils.getDeviceInfo();
        String netType = NetworkUtils.getNetType(app);
        int location = GlobalConfig.getEnvironmentType();
        String xQuotesToken = userInfo.getUserQuotaInfo();
        String cId = userInfo.getClientId();
        String orderFundAccount = userInfo.getFundAccount();
        String orderCryptoFundAccount = userInfo.getCryptosFundAccount();

        // The signature covers build type, version code, environment type, uid, user token,
        // channel, device id and info, network type, transaction id, snowflake id and timestamp.
        // Any header value changed after this point no longer matches what X-Token was computed
        // from.
        String appSign = Safety.signHttpRequest(app, GlobalConfig.isDebugBuild(), GlobalConfig.getVersionCode(), location, uid, oldToken,
                AppUtils.getAppChannel(app), "t1", devId, devInfo, netType, token, transId, now).toLowerCase();
        
        builder.header("X-Uid", String.valueOf(uid))
                .header("X-Time", String.valueOf(now))
                .header("X-Trans-Id", token)
                .header("X-Net-Type", netType)
                .header("X-Lang", String.valueOf(location))
                .header("X-Dev-Info", devInfo)
                .header("X-Dev-Id", devId)
                .header("X-Dev-Name", getDevName())
                .header("X-Token", appSign.toLowerCase());

        //请求中已带Authorization时沿用，否则使用用户token
        String authorization = realRequest.header("Authorization");
        if (TextUtils.isEmpty(authorization)){
            builder.header("Authorization", oldToken);
        }else {
            builder.header("Authorization", authorization);
        }
        
        // Account headers are added only when the user has a value, so requests made while logged
        // out omit them.
        if(!TextUtils.isEmpty(xQuotesToken))
            builder.header("X-QuotesToken", xQuotesToken);
        
        if(!TextUtils.isEmpty(cId))
            builder.header("X-Client-Id", cId);
        
        if(!TextUtils.isEmpty(orderFundAccount))
            builder.header("X-Fund-Account", orderFundAccount);
        
        if(!TextUtils.isEmpty(orderCryptoFundAccount))
            builder.header("X-Crypto-Fund-Account", orderCryptoFundAccount);
        
        //版本号为26时传递公网ip
        if (GlobalConfig.getVersionCode() == 26) {
            // The stored public IP is sent as X-Net only for this version code, and only when a
            // value has been saved.
            String publicNetworkIp = SharedPrefsHolder.getPrefs().getString("key_public_network_ip", "");
            if (!TextUtils.isEmpty(publicNetworkIp)){
                builder.header("X-Net", publicNetworkIp);
            }
        }
        
        String xRequestId = realRequest.header("X-Request-Id");
        // An X-Request-Id supplied by the caller is kept; otherwise the snowflake id becomes the
        // request id.
        if (TextUtils.isEmpty(xRequestId)) {
            builder.header("X-Request-Id", String.valueOf(transId));
        } else {
            builder.header("X-Request-Id", xRequestId);
        }
        return chain.proceed(builder.build());
    }

    /**
     * Synchronized so that reading and incrementing lastSequence happens as one step across
     * concurrent requests. With uid 0 a snowflake id replaces the uid prefix.
     */
    private synchronized String generateTransId(long uid) {
        if(uid==0){
            uid = SingleManager.getSnowflakeIdTools().nextId(0);
        }
        StringBuilder stringBuilder = new StringBuilder(50);
        stringBuilder.append(uid);
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(lastSequence++);
        return stringBuilder.toString();
    }
    
    /**
     * Collects fixed headers into one instance. build returns that same instance every time, so
     * later addHeader calls on this builder also change an interceptor that was already built.
     */
    public static class Builder {
        HeaderInterceptor interceptor = new HeaderInterceptor();

        public HeaderInterceptor build() {
            return interceptor;
        }

        public Builder addHeader(String name, String value) {
            interceptor.headers.put(name, value);
            return this;
        }

        /**
         * Stores the int as its decimal string.
         */
        public Builder addIntHeader(String name, int value) {
            return addHeader(name, String.valueOf(value));
        }
    }
}
