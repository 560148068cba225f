/*
 * Keeps an intraday price grid of QuotePoint slots, one row per day, aligned to the trade time
 * nodes built for the stock and chart type. The constructor sizes the grid and builds the time
 * nodes. loadData or loadProData then fills it from either a full history stream or a push stream.
 * A datum's slot is found by binary search of its last four time digits in tradeTimeNodes.
 * applyEvents attaches event beans to slots that are already filled, and the read helpers return
 * row lengths and the last filled slot.
 */
package quote.seltalix;

import android.text.TextUtils;

import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;
import quote.QuotePoint;
import quote.QuoteUtils;

import java.util.List;

/**
 * 基础分时类，实现了分时点二维数组{@link #nodes}的维护，
 * 分时类型和每个分时点的时间{@link #tradeTimeNodes}。
 * 该类对于分时点的操作按照二维数组进行，如果分时是多日的，外层下标指向某一天，内层下标表示当天的分时点；
 * 一日行情只需要操作二维数组的第0个元素即可。
 */
public class SeltaLixBase {
    // 标识是否有数据
    public boolean hasData;
    //价格放大倍数
    public int priceBase = 2;
    //所属股票
    public Stock stock;
    //分时时间节点
    public int[] tradeTimeNodes;
    //分时类型
    protected int seltaLixType;

    /**
     * 构造基础分时对象。
     *
     * @param stock          需要关联的股票。
     * @param seltaLixType 分时类型。
     */
    public SeltaLixBase(Stock stock, int seltaLixType) {
        super();
        this.stock = stock;
        this.seltaLixType = seltaLixType;
        // This stock-derived base is only the starting value; loadData and loadProData overwrite
        // it with the stream's own price base, even when the stream carries no points.
        this.priceBase = QuoteUtils.getPriceBaseWithStock(stock);
        //默认构造二维点数组
        this.nodes = createNodes();
        // createNodes on the line above already calls nodeCountFor, which builds tradeTimeNodes
        // lazily while it is still null, so the grid is sized before this line; here the nodes are
        // built again for the same type.
        tradeTimeNodes = QuoteUtils.buildTradeTimeNodes(stock, this.seltaLixType);
    }

    //第二天的node
    public QuotePoint[] secondDayNodes;

    /**
     * 应用事件，把事件挂到对应时间的分时点上。
     *
     * @param eventsBean 用于显示行情事件的数据。
     */
    public void applyEvents(QuoteEventsResponse eventsBean) {
        // Each event is mapped to a slot in row 0 from its latest time, and the bean is stored on
        // that QuotePoint; events whose slot is empty or whose time matches no node are dropped.
        if (eventsBean == null)
            return;

        List<QuoteEventsResponse.ListBean> listBeans = eventsBean.getListBeans();
        if (listBeans == null || listBeans.isEmpty()) {
            return;
        }
        // Works only on a one-row grid whose first slot is filled; a multi-day grid returns here
        // untouched.
        if (this.nodes == null || this.nodes.length != 1
                || this.nodes[0] == null || this.nodes[0][0] == null) {
            return;
        }
        for (int i = 0; i < listBeans.size(); i++) {
            QuoteEventsResponse.ListBean listBean = listBeans.get(i);
            // Drops five digits and keeps the next four, e.g. 1234093512345 / 100000 = 12340935,
            // and % 10000 gives 935, which is then searched in tradeTimeNodes.
            int pos = indexOfTime(listBean.getLatestTime() / 100000 % 10000);
            if (pos != -1) {
                QuotePoint node = this.nodes[0][pos];
                if (node != null) {
                    node.listBean = listBean;
                }
            }
        }
    }

    /**
     * 获取显示的分时时段。
     *
     * @param day 要获取的是第几天的时段。
     *
     * @return 时间数组。
     */
    public int[][] getTradeSections(int day) {
        // Sections depend only on the stock and the current type, so every day value gets the same
        // array.
        return QuoteUtils.getTradeTimeSections(stock, seltaLixType);
    }

    /**
     * 将{@code dataStream}中的数据更新到当前分时中。
     *
     * @param dataStream 需要更新的分时数据对象。
     */
    public void loadData(SeltaLixStream dataStream) {
        // Streams that are not a data source are ignored; otherwise price base and type are copied
        // first, and an empty list returns after that copy without touching the grid.
        if (!dataStream.isDataSource()) {
            return;
        }

        priceBase = dataStream.getPrice_base();
        seltaLixType = dataStream.getType();
        List<SeltaLixData> datas = dataStream.getDatas();
        // 如果数据为空，直接返回
        if (datas == null || datas.isEmpty()) {
            return;
        }

        hasData = true;
        // A push writes single points into row 0 of the existing grid, while a full load rebuilds
        // row 0 and, for two-day streams, secondDayNodes.
        if (dataStream.isPushSource()) {
            // 判断新数据是否属于新的一天, 属于新一天重新刷新
            long pushDataTime = datas.get(0).getTime() / 10000 * 10000;
            // The pushed time has its last four digits zeroed; when that is greater than the time
            // of the first stored point, row 0 is replaced with an empty row before any point is
            // written.
            if (nodes[0][0] != null && pushDataTime > nodes[0][0].time) {
                nodes[0] = new QuotePoint[tradeTimeNodes.length];
            }

            for (int i = 0; i < datas.size(); i++) {
                SeltaLixData data = datas.get(i);
                // The last four digits of the time pick the slot; a time with no matching node
                // gives -1 and the datum is skipped.
                int index = indexOfTime(data.getTime() % 10000);
                QuotePoint pushPoint;
                QuoteEventsResponse.ListBean listBean = null;
                // Any event bean on the slot is saved here, because the slot is about to be
                // replaced by a new QuotePoint and would lose it.
                if (index != -1 && (pushPoint = this.nodes[0][index]) != null) {
                    listBean = pushPoint.listBean;
                }

                // The first slot has no earlier point, so the previous close serves as its
                // previous price.
                if (index == 0) {
                    nodes[0][index] = new QuotePoint(data, data.getPclose());
                } else if (index != -1) {
                    // Scans back to the nearest filled slot, e.g. writing slot 5 while slots 4 and
                    // 3 are empty takes the price of slot 2; with no filled slot the previous
                    // close is used instead.
                    int j = index - 1;
                    for (; j >= 0 && nodes[0][j] == null; j--) {
                    }
                    if (j < 0) {
                        nodes[0][index] = new QuotePoint(data, data.getPclose());
                    } else {
                        nodes[0][index] = new QuotePoint(data, nodes[0][j].price);
                    }
                }

                // Puts the saved event bean back on the new point.
                if (index != -1 && (pushPoint = this.nodes[0][index]) != null) {
                    pushPoint.listBean = listBean;
                }
            }
        } else {
            // 以数据最后一天的开始时间为界
            long lastDayStartTime = datas.get(datas.size() - 1).getTime() / 10000 * 10000;
            // A full load discards row 0 and secondDayNodes and rebuilds both from the list.
            nodes[0] = new QuotePoint[tradeTimeNodes.length];
            secondDayNodes = null;

            for (int i = 0; i < datas.size(); i++) {
                SeltaLixData data = datas.get(i);
                QuotePoint[] dataNodes;
                // Points at or after the day prefix of the last datum go to row 0; with a one-day
                // stream every point does. On a two-day stream the earlier points fill
                // secondDayNodes.
                if (dataStream.getDays() == 1 || data.getTime() >= lastDayStartTime) {
                    dataNodes = this.nodes[0];
                } else if (dataStream.getDays() == 2) {
                    if (secondDayNodes == null) {
                        secondDayNodes = new QuotePoint[nodeCountFor(seltaLixType)];
                    }
                    dataNodes = secondDayNodes;
                } else {
                    // On longer streams the first point before the last day ends the whole load.
                    break;
                }

                int index = indexOfTime(data.getTime() % 10000);
                if (index != -1) {
                    // Only the first datum of the whole list uses the previous close; later ones
                    // use the price of the datum just before them, even if that datum was written
                    // to the other row.
                    if (i == 0) {
                        //第一个数据，昨收作为前一个数据的价格
                        dataNodes[index] = new QuotePoint(data, data.getPclose());
                    } else {
                        SeltaLixData lastData = datas.get(i - 1);
                        dataNodes[index] = new QuotePoint(data, lastData.getPrice());
                    }
                }
            }
            // 如果这天的第一个时间点是空的，补齐前面的时间点，用昨日收盘价
            if (nodes[0][0] == null) {
                // Leading empty slots of row 0 are filled with flat points at the first datum's
                // previous close, stopping at the first filled slot, so the line starts at the
                // first node.
                SeltaLixData firstData = datas.get(0);
                for (int j = 0; j < nodes[0].length; j++) {
                    if (nodes[0][j] == null) {
                        // The time joins the first datum's day prefix with the node value, e.g.
                        // prefix …0000 plus node 930 ends in 0930.
                        nodes[0][j] = new QuotePoint(firstData.getTime() / 10000 * 10000 + tradeTimeNodes[j], firstData.getPclose(),
                                firstData.getPclose(), firstData.getPclose());
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * 计算时间点的索引。
     *
     * @param targetTime 要计算的时间点。
     */
    public int indexOfTime(long targetTime) {
        // Binary search that only finds a match when tradeTimeNodes is sorted ascending.
        int max = tradeTimeNodes.length - 1;
        int min = 0;
        while (min <= max) {
            int mid = (max + min) / 2;
            long time = tradeTimeNodes[mid];
            if (time == targetTime) {
                return mid;
            }

            if (time > targetTime)
                max = mid - 1;
            else if (time < targetTime)
                min = mid + 1;
        }
        // -1 means the time is not a node; every caller skips the datum in that case.
        return -1;
    }
    /**
     * 计算给定的时间节点长度。
     *
     * @param seltaLixType 给定的时间类型。
     */
    public int nodeCountFor(int seltaLixType) {
        // Builds the nodes on first use for the given type; once built, the cached length is
        // returned whatever type is passed.
        if (this.tradeTimeNodes == null) {
            this.tradeTimeNodes = QuoteUtils.buildTradeTimeNodes(stock, seltaLixType);
        }
        return tradeTimeNodes.length;
    }


    /**
     * 分时节点缓存，外层下标表示天，内层下标表示当天的分时点。
     */
    public QuotePoint[][] nodes;

    /**
     * 获取指定天数的节点长度。
     *
     * @param seltaLixType 给定的时间类型。
     * @param day             指定天数。
     *
     * @return 长度。
     */
    public int getRowLength(int seltaLixType, int day) {
        // In-range days use the real length of that grid row; any other day falls back to the node
        // count of the type.
        if (nodes != null && day < nodes.length && day >= 0) {
            return nodes[day].length;
        } else {
            return nodeCountOf(seltaLixType);
        }
    }

    /**
     * 获取最后一个不为空的分时点。
     *
     * @return 如果没有数据，返回{@code null}；否则返回最后的点。
     */
    public QuotePoint getLastNode() {
        // Scans rows from last to first and each row from its end, returning the first filled
        // slot; on an empty grid it returns null. Every row must be non-null.
        int day = nodes.length - 1;
        QuotePoint node = null;
        for (int i = day; i >= 0; i--) {
            QuotePoint[] rawNodes = nodes[i];
            for (int j = rawNodes.length - 1; j >= 0; j--) {
                node = rawNodes[j];
                if (node != null) {
                    return node;
                }
            }
        }
        return node;
    }

    /**
     * 获得指定天的最后一个不为空的分时点。
     *
     * @param day 要获取的是第几天的数据。
     *
     * @return 指定天的分时点，如果没有数据则返回{@code null}。
     */
    public QuotePoint getLastNodeInDay(int day) {
        QuotePoint node = null;
        // An out-of-range day returns null without touching the grid.
        if (day >= 0 && day < nodes.length) {
            QuotePoint[] rawNodes = nodes[day];
            for (int j = rawNodes.length - 1; j >= 0; j--) {
                node = rawNodes[j];
                if (node != null) {
                    return node;
                }
            }
        }
        return node;
    }

    /**
     * Same flow as loadData, but the stream holds beans with pages of points, and every point goes
     * through the page and list loops below.
     */
    public void loadProData(SeltaLixProStream proStream) {
        if (!proStream.isDataSource()) {
            return;
        }

        priceBase = proStream.getPrice_base();
        // The type is derived from the stream by QuoteUtils rather than read from a field on it.
        seltaLixType = QuoteUtils.getSeltaLixType(proStream);
        if (proStream.getDataOfDays() == 0) {
            return;
        }

        hasData = true;
        if (proStream.isPushSource()) {
            // The new-day check uses the first point of page 0 of bean 0.
            SeltaLixProStream.SeltaLixBean seltaLixBean = proStream.getSeltaLixBean(0);
            if (seltaLixBean != null) {
                List<SeltaLixData> listOfBean = seltaLixBean.valueAtIndex(0);
                if (listOfBean != null && listOfBean.size() > 0) {
                    // 判断新数据是否属于新的一天, 属于新一天重新刷新
                    long pushDataTime = listOfBean.get(0).getTime() / 10000 * 10000;
                    if (nodes[0][0] != null && pushDataTime > nodes[0][0].time) {
                        nodes[0] = new QuotePoint[tradeTimeNodes.length];
                    }
                }
            }

            // Every pushed point of every bean and page is written into row 0 with the same
            // nearest-filled-slot rule and event carry-over as in loadData.
            for (int i = 0; i < proStream.getDataOfDays(); i++) {
                SeltaLixProStream.SeltaLixBean dayBean = proStream.getSeltaLixBean(i);
                if (dayBean == null)
                    continue;
                for (int j = 0; j < dayBean.size(); j++) {
                    List<SeltaLixData> listOfBean = dayBean.valueAtIndex(j);
                    if (listOfBean == null) {
                        continue;
                    }
                    for (int k = 0; k < listOfBean.size(); k++) {
                        SeltaLixData data = listOfBean.get(k);
                        int index = indexOfTime(data.getTime() % 10000);
                        QuotePoint pushPoint;
                        QuoteEventsResponse.ListBean listBean = null;
                        if (index != -1 && (pushPoint = this.nodes[0][index]) != null) {
                            listBean = pushPoint.listBean;
                        }

                        if (index == 0) {
                            nodes[0][index] = new QuotePoint(data, data.getPclose());
                        } else if (index != -1) {
                            int m = index - 1;
                            for (; m >= 0 && nodes[0][m] == null; m--) {
                            }
                            if (m < 0) {
                                nodes[0][index] = new QuotePoint(data, data.getPclose());
                            } else {
                                nodes[0][index] = new QuotePoint(data, nodes[0][m].price);
                            }
                        }

                        if (index != -1 && (pushPoint = this.nodes[0][index]) != null) {
                            pushPoint.listBean = listBean;
                        }
                    }

                }
            }
        } else {
            // The stream's last-day date, with its last four digits zeroed, splits the points
            // between row 0 and secondDayNodes.
            long lastDayStartTime = proStream.getLastDayDate() / 10000 * 10000;
            nodes[0] = new QuotePoint[tradeTimeNodes.length];
            secondDayNodes = null;
            for (int i = 0; i < proStream.getDataOfDays(); i++) {
                SeltaLixProStream.SeltaLixBean seltaLixBean = proStream.getSeltaLixBean(i);
                if (seltaLixBean == null) {
                    continue;
                }

                for (int j = 0; j < seltaLixBean.size(); j++) {
                    List<SeltaLixData> listOfBean = seltaLixBean.valueAtIndex(j);
                    if (listOfBean == null) {
                        continue;
                    }
                    for (int k = 0; k < listOfBean.size(); k++) {
                        SeltaLixData data = listOfBean.get(k);
                        QuotePoint[] dataNodes;
                        if (proStream.getDays() == 1 || data.getTime() >= lastDayStartTime) {
                            dataNodes = this.nodes[0];
                        } else if (proStream.getDays() == 2) {
                            if (secondDayNodes == null) {
                                secondDayNodes = new QuotePoint[nodeCountFor(seltaLixType)];
                            }
                            dataNodes = secondDayNodes;
                        } else {
                            // This break leaves only the current page's loop; later pages and
                            // beans are still visited.
                            break;
                        }
                        int index = indexOfTime(data.getTime() % 10000);
                        if (index != -1) {
                            // The previous price resets at each page: the first point of every
                            // page uses its own previous close.
                            if (k == 0) {
                                //第一个数据，昨收作为前一个数据的价格
                                dataNodes[index] = new QuotePoint(data, data.getPclose());
                            } else {
                                SeltaLixData lastData = listOfBean.get(k - 1);
                                dataNodes[index] = new QuotePoint(data, lastData.getPrice());
                            }
                        }
                    }
                }
                // For the us market, page 0 of each bean is written again from only its first and
                // last points, replacing the slots those two points map to.
                if (TextUtils.equals(proStream.getId().getMarket(), "us")) {
                    List<SeltaLixData> listOfBean = seltaLixBean.get(0);
                    if (listOfBean == null || listOfBean.isEmpty()) {
                        continue;
                    }
                    int k = 0;
                    while (k < listOfBean.size()) {
                        SeltaLixData data = listOfBean.get(k);
                        if (data == null) {
                            // The step of size − 1 (at least 1) visits only both ends, e.g. a list
                            // of 5 visits indexes 0 and 4, and a list of 1 visits only index 0.
                            k += Math.max(listOfBean.size() - 1, 1);
                            continue;
                        }
                        int index = indexOfTime(data.getTime() % 10000);
                        if (index != -1) {
                            if (k == 0) {
                                //第一个数据，昨收作为前一个数据的价格
                                nodes[0][index] = new QuotePoint(data, data.getPclose());
                            } else {
                                SeltaLixData lastData = listOfBean.get(k - 1);
                                nodes[0][index] = new QuotePoint(data, lastData.getPrice());
                            }
                        }
                        k += Math.max(listOfBean.size() - 1, 1);
                    }
                }
            }

            // 如果这天的第一个时间点是空的，补齐前面的时间点，用昨日收盘价
            if (nodes[0][0] == null) {
                // The fill-in uses the first point of page 0 of bean 0 as in loadData, and is
                // skipped when that bean or page is missing or empty.
                SeltaLixProStream.SeltaLixBean seltaLixBean = proStream.getSeltaLixBean(0);
                if (seltaLixBean != null) {
                    List<SeltaLixData> listOfBean = seltaLixBean.valueAtIndex(0);
                    if (listOfBean != null && listOfBean.size() > 0) {
                        SeltaLixData firstData = listOfBean.get(0);
                        for (int k = 0; k < nodes[0].length; k++) {
                            if (nodes[0][k] == null) {
                                nodes[0][k] = new QuotePoint(firstData.getTime() / 10000 * 10000 + tradeTimeNodes[k], firstData.getPclose(),
                                        firstData.getPclose(),
                                        firstData.getPclose()
                                );
                            } else {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 创建最开始的分时节点对象。
     *
     * @return 返回分时节点数组。
     */
    protected QuotePoint[][] createNodes() {
        // Starts with one row sized for the current type; subclasses override this and are called
        // from the base constructor.
        int length = nodeCountFor(seltaLixType);
        return new QuotePoint[1][length];
    }

    /**
     * 获得指定分时类型对应的分时节点个数。
     *
     * @param type 要计算的分时类型。
     *
     * @return 指定类型对应的分时节点个数。
     */
    public int nodeCountOf(int type) {
        // A type other than the current one is counted by QuoteUtils without changing the cached
        // nodes; the current type uses, and builds on demand, tradeTimeNodes.
        if (type != seltaLixType) {
            return QuoteUtils.getTradeTimeNodeCount(stock, type);
        } else {
            if (this.tradeTimeNodes == null) {
                this.tradeTimeNodes = QuoteUtils.buildTradeTimeNodes(stock, type);
            }
            return this.tradeTimeNodes.length;
        }
    }

}//end of SeltaLixBase
