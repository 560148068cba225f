/*
 * Routes the quote library's QuoteLog calls to AppLogger. Each level method forwards its tag and
 * message, and the log-open flag follows AppLogger's debug state. ELK records are stored through
 * ElkLogDao, and writes requested on the main thread are handed to the shared thread pool first.
 */
package com.yx.basic.model.quote;

import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.AppLogger;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.quote.QuoteLog;

import app.util2.AppUtils;

class QuoteLogImpl extends QuoteLog {

  @Override
  public void internal_d(String tag, String msg) {
    AppLogger.logDebug(tag,msg);
  }

  @Override
  public void internal_i(String tag, String msg) {
    AppLogger.logInfo(tag,msg);
  }

  @Override
  public void internal_e(String tag, String msg) {
    AppLogger.logError(tag,msg);
  }

  @Override
  public void internal_w(String tag, String msg) {
    AppLogger.logWarn(tag,msg);
  }

  @Override
  public void internal_v(String tag, String msg) {
    AppLogger.logVerbose(tag,msg);
  }

  @Override
  public boolean internal_isLogOpen() {
    return AppLogger.isDebug();
  }

  @Override
  public void internal_elk(String type, String key, String value) {
    // on the main thread the write is moved to the thread pool
    if (AppUtils.isMainThread()) {
      // The pooled task re-enters internal_elk off the main thread, so this time it falls through
      // to the insert branch.
      SingleManager.getThreadPool().execute(() -> logToElk(type, key, value));
    }else {
        try {
            ElkLog elkLog = new ElkLog();
            elkLog.setType(type);
            elkLog.setName(key);
            elkLog.setDesc(value);
            ElkLogDao.insert(elkLog);
        } catch (Throwable tr) {
          // Insert failures are logged here and not passed back to the quote code that asked for
          // the record.
          AppLogger.logException("QuoteLogImpl", tr);

        }
    }
  }

  private void logToElk(String type, String key, String value){
    internal_elk(type,key,value);
  }
}
