/*
 * Owns the process-wide quote stack: a lazily built singleton wires a ConductRepository to a
 * QuoteManager, gives them a dedicated HandlerThread, and supplies user, device and app details
 * through an adapter. Startup runs constructor, initManager, chooseSite, then TcpUrlManager's node
 * fetch, whose callback onNodeChosen connects the repository to the chosen TCP address; the
 * repository's switch-server callback reruns that path. Static stopTcpServer, reconnectTcpServer
 * and restartIfUserChanged act on the current instance, while release tears it down and clears it
 * so the next getInstance builds a new one.
 */
package com.yx.basic.model.quote;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.widget.Toast;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.EnvManager;
import com.yx.basic.common.GlobalConfig;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.ConductRepository;
import com.yx.quote.conduct.http.QuoteHttpLoader;
import com.yx.quote.conduct.packet.PushMessageInPacket;
import com.yx.quote.domainmodel.manager.QuoteManager;

import app.setting.GlobalSettingManager;

import app.util2.AppUtils;
import app.util2.SharedPrefsHolder;
import app.util2.ValueUtils;

/**
 * 行情模块入口：以单例管理行情TCP连接、行情管理器及其后台线程
 */
public class QuoteModelHelper {
  private static volatile QuoteModelHelper instance;
  private Context context;
  /**
   * userId and userToken are refreshed only when the repository asks the adapter for them, and
   * restartIfUserChanged compares against these copies.
   */
  private long userId;
  protected Handler handler;
  private String userToken;
  private QuoteManager quoteManager;
  private QuoteHttpLoader quoteHttpLoader;
  private ConductRepository conductRepository;
  private TcpUrlManager tcpUrlManager;

  private HandlerThread bgThread;
  private final boolean useLocalServer = false;
  private final String defaultTcpUrl = "tcp://10.10.10.10:20000";

  private QuoteModelHelper() {
    quoteHttpLoader = new QuoteHttpLoaderImpl();
    AppLogger.logInfo("QuoteModelHelper","create");
    // Installed before the repository and manager are built, so QuoteLog output from here on
    // reaches AppLogger.
    QuoteLog.initLogImpl(new QuoteLogImpl());
    context = BaseApplication.getInstance();
    bgThread = new HandlerThread("domainmodel_bg_thread" + System.currentTimeMillis());
    // The thread must be started before getLooper, which the Handler needs; the timestamp suffix
    // gives each instance's thread a distinct name.
    bgThread.start();
    handler = new Handler(bgThread.getLooper());
    conductRepository = new ConductRepository(context,handler,quoteHttpLoader,()->{onSwitchServer();},new ConductRepository.ConductAdapter(){

      @Override
      public void showToast(String message) {
        // Toasts appear only in non-release builds with the preference switch on; otherwise the
        // message is dropped.
        if(!GlobalConfig.isReleaseBuild() && SharedPrefsHolder.getPrefs().getBoolean(
          QuoteModelHelper.KEY_TCP_CONNECTING_TOAST_SWITCH)){
          Toast.makeText(context,message, Toast.LENGTH_LONG).show();
        }
      }

      @Override
      public long getUserId() {
        userId = SingleManager.getUserInfo().getXUid();
        return userId;
      }

      @Override
      public String getUserToken() {
        userToken = SingleManager.getUserInfo().getUserQuotaInfo();
        return userToken;
      }

      @Override
      public int getAppType() {
        return GlobalConfig.getVersionCode();
      }

      @Override
      public int getLangType() {
        return GlobalConfig.getEnvironmentType();
      }

      @Override
      public String getDeviceId() {
        return AppUtils.getDeviceId(context);
      }

      @Override
      public long getAppVersionCode() {
        return AppUtils.getAppType(QuoteModelHelper.this.context);
      }

      @Override
      public boolean isAppVisible() {
        return BaseApplication.isAppForeground();
      }

      @Override
      public void receivedPushMsg(PushMessageInPacket pushMessageInPacket) {
        SingleManager.getRxBus().post(pushMessageInPacket);
      }
    });
    quoteManager = new QuoteManager();
    quoteManager.setRepository(conductRepository);
    quoteManager.setLogOpen(AppLogger.isDebug());
    // Called last because the node fetch it starts ends in connectServer on conductRepository,
    // which must already exist.
    initManager();
  }

  public static QuoteManager getQuoteManager() {
    return getInstance().quoteManager;
  }

  private void destroy() {
    AppLogger.logInfo("QuoteModelHelper","destory");
    try {
      // Runs while instance still points here, since stopTcpServer works through the static field;
      // release clears it only afterwards.
      QuoteModelHelper.stopTcpServer();
      this.conductRepository = null;
      if (this.quoteManager != null) {
        this.quoteManager.release();
        this.quoteManager = null;
      }
      bgThread.quitSafely();
    }catch (Exception e){
      AppLogger.logError("QuoteModelHelper",e.getMessage());
    }

  }

  public static void restartIfUserChanged() {
    // Does nothing unless a repository exists and is running.
    if (instance != null && instance.conductRepository != null && !instance.conductRepository.isStop()) {
      // A new uid or quota token means the connection belongs to another user, so watches are
      // ended and the connection is stopped and reopened.
      if (instance.userId != SingleManager.getUserInfo().getXUid()
        || !ValueUtils.equalsSafe(instance.userToken,
                                  SingleManager.getUserInfo().getUserQuotaInfo())) {
        QuoteModelHelper.getQuoteManager().endWatchAll();
        QuoteModelHelper.stopTcpServer();
        QuoteModelHelper.reconnectTcpServer();
      }
    }
  }

  private void onSwitchServer(){
    AppLogger.logInfo("QuoteModelHelper","switchServer launch quoteSiteChoose");
    chooseSite();
  }

  synchronized public static void stopTcpServer() {
      AppLogger.logInfo("QuoteModelHelper","stopTcpServer sInstance = " + instance);
      if (instance != null && instance.conductRepository != null) {
        instance.conductRepository.stop();
      }
  }

  public static QuoteModelHelper getInstance() {
    if (instance == null) {
      // Outside the main process creation is refused, unless the process name cannot be read, in
      // which case creation goes ahead.
      if (!AppUtils.isMainProcess(BaseApplication.getInstance())) {
        String currentProcessName = AppUtils.getCurrentProcessName(BaseApplication.getInstance());
        if (!TextUtils.isEmpty(currentProcessName)) {
          throw new RuntimeException(
                    "当前进程(" + currentProcessName + ")不是主进程，不能创建DomainHelper实例");
        }
      }
      // Double-checked locking; instance is volatile so other threads see a fully built helper.
      synchronized (QuoteModelHelper.class) {
        if (instance == null) {
          AppLogger.logInfo("QuoteModelHelper", "get");
          instance = new QuoteModelHelper();
        }
      }
    }
    return instance;
  }

  /**
   * The success flag is not consulted. After a failed fetch the node is still the cached or
   * random-IP one from TcpUrlManager's constructor, and if that is null no connection is tried.
   */
  private void onNodeChosen(boolean success){
    synchronized (this){
      TcpUrlManager.TcpNode node = tcpUrlManager.getNode();
      if (node != null) {
        // The node's source number is passed as a string: 1 fetched, 2 random IP, 3 cached.
        conductRepository.connectServer(node.getUrl(), String.valueOf(node.getSource()));
      }
    }
  }

  public static void init() {
    getInstance();
  }

  synchronized public static void release() {
    AppLogger.logInfo("QuoteModelHelper","release");
    if (instance != null) {
      getInstance().destroy();
      instance = null;
    }
  }

  synchronized private void chooseSite(){
    // Asks for a node from the quote info center URL, with its IP list as fallback, and then calls
    // onNodeChosen.
    tcpUrlManager.fetchNodes(GlobalSettingManager.getInstance().getQuoteInfoCenter2(), this::onNodeChosen);
  }

  synchronized public static void reconnectTcpServer() {
    AppLogger.logInfo("QuoteModelHelper","reStartTcpServer sInstance = " + instance);
      if (instance != null && (instance.conductRepository != null || instance.conductRepository.isStop())) {
        instance.conductRepository.reConnectServer();
      }
  }

  public static QuoteHttpLoader getQuoteHttpLoader(){
    return getInstance().quoteHttpLoader;
    }

    synchronized public void initManager(){
      tcpUrlManager = new TcpUrlManager(context,EnvManager.getEnvName());
      chooseSite();
    }


  private static final String KEY_TCP_CONNECTING_TOAST_SWITCH = "key_tcp_connecting_toast_switch";
}
