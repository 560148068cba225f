package monitorhost;

import com.fentalor.stock.module.quote.monitor.api.bean.TextHolder;

/**
 * The screen that hosts the monitor pages: the tabs to open first and the market tab last chosen,
 * which the sub-pages share.
 */
public interface MonitorHostActivity {

    TextHolder getTextHolder();

    void setHolderText(String text);

    int getDefaultTab();

    int getOptHoldSubTab();
}
