/*
 * Picks the TCP address for the quote connection. On construction it takes the node cached in
 * SharedPreferences under the environment key, or else a node built from a random configured IP.
 * fetchNodes then asks the load-balancer endpoint for a fresh node, replacing and caching it on
 * success. An unresolvable host triggers one more request to a random IP over https. The outcome
 * is reported through NodeCallback.onResult, and the disposable field keeps a second request from
 * starting while one is pending.
 */
package com.yx.basic.model.quote;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.api.entity.GlobalSetting;
import com.yx.basic.utils.log.AppLogger;

import app.setting.GlobalSettingManager;

import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.List;

import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import com.google.gson.annotations.SerializedName;
import io.reactivex.rxjava3.disposables.Disposable;

class TcpUrlManager {
  private TcpNodeApi api = new TcpNodeApi();
  private TcpNode node;
  private SharedPreferences prefs;
  private Context context;
  private String cacheKey;
  /**
   * Holds the pending request; requestNodes starts a new one only when this is null or disposed.
   */
  private volatile Disposable disposable;

  public interface NodeCallback {
    void onResult(boolean success);
  }

  public TcpUrlManager(Context context, String cacheKey) {
    this.context = context;
    this.cacheKey = cacheKey;
    prefs = context.getSharedPreferences("domain_model_quote_tcp", Context.MODE_PRIVATE);
    // Order of preference: cached node (source 3), then a random configured IP (source 2); node
    // stays null when neither exists.
    node = loadCachedNode();
    if (node == null) {
      node = createRandomNode();
    }
  }

  public TcpNode getNode() {
    return node;
  }

  public synchronized void fetchNodes(GlobalSetting.UrlBean bean, NodeCallback callback) {
    requestNodes(true, bean.getUrl(), bean.getIps(), callback);
  }

  private synchronized void requestNodes(boolean isUrl, String url, List<GlobalSetting.IpBean> ips, NodeCallback callback) {
    // a request still in flight is not started again
    if (disposable == null || disposable.isDisposed()) {
      disposable = api.queryNodes(url + "/quotes-tcpslb/api/v1/tcpnodes")
        .retry(3)
        .doFinally(this::clearPending)
        .subscribe(resp -> onNodesReceived(callback, resp),
             err -> retryWithIp(isUrl, ips, callback, err));
    }
  }

  private TcpNode createRandomNode() {
    String ip = null;
    try {
      List<GlobalSetting.IpBean> ips = GlobalSettingManager.getInstance().getTcpConnectIps();
      if (ips != null && ips.size() > 0) {
        // nextInt(Integer.MAX_VALUE) is already non-negative; the modulo picks the index, for
        // example 7 with three IPs gives index 1.
        ip = ips.get(Math.abs(new java.security.SecureRandom().nextInt(Integer.MAX_VALUE)) % ips.size()).getIp();
      }
    } catch (Throwable e) {
      AppLogger.logError("TcpUrlManager", e.getMessage());
    }
    if (!TextUtils.isEmpty(ip)) {
      TcpNode tcpNode = new TcpNode(ip);
      tcpNode.source = 2;
      return tcpNode;
    }
    return null;
  }

  private void retryWithIp(boolean isUrl, List<GlobalSetting.IpBean> ips, NodeCallback callback, Throwable err) throws Throwable {
    // when the host cannot be resolved, retry once against a random IP
    if (isUrl && err instanceof UnknownHostException) {
      String ip = null;
      try {
        if (ips != null && ips.size() > 0) {
          int index = Math.abs(new SecureRandom().nextInt(Integer.MAX_VALUE)) % ips.size();
          ip = ips.get(index).getIp();
        }
        if (!TextUtils.isEmpty(ip)) {
          requestNodes(false, "https://" + ip, ips, callback);
          return;
        }
      } catch (Throwable e) {
        AppLogger.logError("TcpUrlManager", e.getMessage());
      }
    }
    callback.onResult(false);
  }

  private TcpNode loadCachedNode() {
    String json = prefs.getString("key_tcp_nodes_" + this.cacheKey, "");
    TcpNode tcpNode = null;
    if (!TextUtils.isEmpty(json)) {
      try {
        tcpNode = new Gson().fromJson(json, TcpNode.class);
        // Source is overwritten because the saved JSON carries source 1 from the fetch that stored
        // it.
        tcpNode.source = 3;
      } catch (Throwable e) {
        AppLogger.logException("TcpUrlManager", e);
      }
    }
    return tcpNode;
  }

  private void onNodesReceived(NodeCallback callback, BaseResponse<TcpNode> resp) throws Throwable {
    // A successful response without masterAddr leaves the current node in place, yet onResult
    // still reports success.
    if (resp.isSuccess() && resp.getData().getUrl() != null) {
      node = resp.getData();
      node.source = 1;
      saveCachedNode(node);
    }
    callback.onResult(resp.isSuccess());
  }

  private void clearPending() throws Throwable {
    Disposable current = disposable;
    // Cleared only once disposed, which lets the in-flight guard in requestNodes admit a new
    // request.
    if (current != null && current.isDisposed()) {
      disposable = null;
    }
  }

  private void saveCachedNode(TcpNode node) {
    SharedPreferences.Editor editor = prefs.edit();
    String json = new Gson().toJson(node);
    editor.putString("key_tcp_nodes_" + cacheKey, json);
    editor.apply();
  }

  public static class TcpNode {
    @SerializedName("masterAddr")
    private String masterAddr;
    /**
     * 0 by default, 1 fetched from the server, 2 random configured IP, 3 loaded from cache.
     */
    private int source = 0;

    public TcpNode() {
    }

    public static String toTcpUrl(String addr) {
      if (!TextUtils.isEmpty(addr)) {
        return "tcp://" + addr;
      }
      return null;
    }

    public int getSource() {
      return this.source;
    }

    public String getUrl() {
      return toTcpUrl(this.masterAddr);
    }

    public TcpNode(String addr) {
      this.masterAddr = addr;
    }
  }

  private static class TcpNodeApi extends BaseLoader<TcpNodeApi.TcpNodeService> {
    interface TcpNodeService {
      @Headers("Content-Type: application/x-www-form-urlencoded")
      @GET
      Observable<BaseResponse<TcpUrlManager.TcpNode>> getNodes(@Url String url);
    }

    public Observable<BaseResponse<TcpUrlManager.TcpNode>> queryNodes(String url) {
      return observe(mBaseServices.getNodes(url));
    }
  }
}
