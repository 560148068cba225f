/*
 * Extends the base grid to five day rows, each day's slots found by node time as in the base
 * class. Pushed points go to the row whose first point shares their day, or to the first empty
 * row, which dayIndexOf finds. Full loads fill rows in order, from date changes in a flat list or
 * from bean index in a paged stream. loadProData also stores a per-day type in dayTypes and can
 * resize a row to that type's node count. getTradeSections later reads those types back.
 */
package quote.seltalix;

import android.text.TextUtils;

import app.kline.ChartRenderUtils;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.SeltaLixData;
import com.yx.quote.domainmodel.stream.SeltaLixProStream;
import com.yx.quote.domainmodel.stream.SeltaLixStream;
import quote.QuotePoint;
import quote.QuoteUtils;

import java.util.List;

public class SeltaLixFiveDay extends SeltaLixBase {

    public SeltaLixFiveDay(Stock stock, int seltaLixType) {
        super(stock, seltaLixType);
    }

    //找到交易日索引,定位到二维数组的那个一维；遇到空的一天或找不到时返回该空位或0
    private int dayIndexOf(long time) {
        // Returns the first row whose first slot is empty or shares the time's day prefix, e.g.
        // rows 0 and 1 holding days A and B with row 2 empty put a day-C time in row 2; when no
        // row fits it falls back to row 0.
        int i = 0;
        for (; i < nodes.length; i++) {
            QuotePoint node = nodes[i][0];
            if (node == null || node.time / 10000 == time / 10000) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void applyEvents(QuoteEventsResponse eventsBean) {
        if (eventsBean == null)
            return;

        List<QuoteEventsResponse.ListBean> listBeans = eventsBean.getListBeans();
        if (listBeans == null || listBeans.isEmpty()) {
            return;
        }

        // Unlike the base class, any number of rows is accepted as long as row 0 starts with a
        // point.
        if (this.nodes == null || this.nodes.length == 0
                || this.nodes[0] == null || this.nodes[0][0] == null) {
            return;
        }
        for (int i = 0; i < listBeans.size(); i++) {
            QuoteEventsResponse.ListBean listBean = listBeans.get(i);
            int pos = indexOfTime(listBean.getLatestTime() / 100000 % 10000);
            // The slot comes from the time digits and the row from the time's day prefix, both
            // taken after dropping five digits.
            int dayPos = dayIndexOf(listBean.getLatestTime() / 100000);
            if (pos != -1 && dayPos != -1) {
                QuotePoint node = this.nodes[dayPos][pos];
                if (node != null) {
                    node.listBean = listBean;
                }
            }
        }
    }

    //获取指定天的交易时间,超出范围时走父类的交易时间
    @Override
    public int[][] getTradeSections(int day) {
        // Uses the type stored for that day by loadProData; days outside dayTypes get the base
        // sections for the current type.
        if (dayTypes != null && day >= 0 && day < dayTypes.length) {
            return QuoteUtils.getTradeTimeSections(stock, dayTypes[day]);
        } else {
            return super.getTradeSections(day);
        }
    }

    @Override
    public void loadData(SeltaLixStream dataStream) {
        if (!dataStream.isDataSource()) {
            return;
        }

        // Unlike the base loadData, price base and type are left as they are.
        List<SeltaLixData> datas = dataStream.getDatas();
        ChartRenderUtils.logOut("SeltaLixFiveDay", "setSeltaLixData beginTime = " + System.currentTimeMillis());

        // 如果数据为空，直接返回
        if (datas == null || datas.size() < 1) {
            return;
        }

        hasData = true;
        int index;
        if (dataStream.isPushSource()) {
            // All pushed points go to the row found for the first point, using the base's
            // nearest-filled-slot rule but without keeping event beans.
            int dayPos = dayIndexOf(datas.get(0).getTime());
            SeltaLixData data;
            for (int i = 0; i < datas.size(); i++) {
                data = datas.get(i);
                index = indexOfTime(data.getTime() % 10000);
                if (index == 0) {
                    nodes[dayPos][index] = new QuotePoint(data, data.getPclose());
                } else if (index != -1) {
                    int j = index - 1;
                    for (; j >= 0 && nodes[dayPos][j] == null; j--) {
                    }
                    if (j < 0) {
                        nodes[dayPos][index] = new QuotePoint(data, data.getPclose());
                    } else {
                        nodes[dayPos][index] = new QuotePoint(data, nodes[dayPos][j].price);
                    }
                }
            }
            return;

        } else {
            ChartRenderUtils.logOut("SeltaLixFiveDay", " listSize = " + datas.size());
            // lastTimeStamp of 0 marks that no day has been seen; each change of day prefix moves
            // to the next row and records where that day starts in the list.
            int dayPos = 0;
            // 记录当前这天的日期
            long lastTimeStamp = 0;
            // 记录当前这天的第一个数据下标
            int lastDayStartPos = 0;
            SeltaLixData data;
            for (int i = 0; i < datas.size(); i++) {
                data = datas.get(i);
                long dayTimeStamp = data.getTime() / 10000;
                if (lastTimeStamp == 0) {
                    //第一天
                    ChartRenderUtils.logOut("SeltaLixFiveDay", " dayIndex = 0, dayDate" + dayTimeStamp);
                    lastTimeStamp = dayTimeStamp;
                    dayPos = 0;
                    lastDayStartPos = 0;
                } else if (lastTimeStamp != dayTimeStamp) {
                    //不是同一天，计数加一天
                    dayPos++;
                    ChartRenderUtils.logOut("SeltaLixFiveDay", " dayIndex = " + dayPos + ", dayDate" + dayTimeStamp);
                    lastDayStartPos = i;
                    lastTimeStamp = dayTimeStamp;
                }

                // Points past the fifth day, e.g. a sixth date, stop the load.
                if (dayPos >= nodes.length) {
                    break;
                }

                index = indexOfTime(data.getTime() % 10000);
                if (index != -1) {
                    // The first point of each day uses its previous close; later points use the
                    // price of the point just before them in the list.
                    if (lastDayStartPos == i) {
                        //第一个数据，昨收作为前一个数据的价格
                        nodes[dayPos][index] = new QuotePoint(data, data.getPclose());
                    } else {
                        SeltaLixData lastData = datas.get(i - 1);
                        nodes[dayPos][index] = new QuotePoint(data, lastData.getPrice());
                    }
                }

                // 如果这天的第一个时间点是空的，补齐前面的时间点，用昨日收盘价
                if (nodes[dayPos][0] == null) {
                    // Runs after each point but only while the row's first slot is empty, filling
                    // leading slots from the first point of that day.
                    SeltaLixData firstData = datas.get(lastDayStartPos);
                    for (int j = 0; j < nodes[dayPos].length; j++) {
                        if (nodes[dayPos][j] == null) {
                            nodes[dayPos][j] = new QuotePoint(firstData.getTime() / 10000 * 10000 + tradeTimeNodes[j], firstData.getPclose(),
                                    firstData.getPclose(), firstData.getPclose());
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        ChartRenderUtils.logOut("SeltaLixFiveDay", "setSeltaLixData endTime = " + System.currentTimeMillis());
    }

    @Override
    public void loadProData(SeltaLixProStream proStream) {
        if (!proStream.isDataSource()) {
            return;
        }

        // A stream with no days returns before hasData is set.
        if (proStream.getDataOfDays() == 0) {
            return;
        }
        ChartRenderUtils.logOut("SeltaLixFiveDay", "SeltaLixProStream beginTime = " + System.currentTimeMillis());
        hasData = true;
        int index;
        if (proStream.isPushSource()) {
            for (int i = 0; i < proStream.getDataOfDays(); i++) {
                SeltaLixProStream.SeltaLixBean seltaLixBean = proStream.getSeltaLixBean(i);
                if (seltaLixBean == null)
                    continue;
                for (int j = 0; j < seltaLixBean.size(); j++) {
                    List<SeltaLixData> listOfBean = seltaLixBean.valueAtIndex(j);
                    if (listOfBean == null) {
                        continue;
                    }
                    for (int m = 0; m < listOfBean.size(); m++) {
                        SeltaLixData data = listOfBean.get(m);
                        // Each pushed point picks its own row from its time, so one push may
                        // update several days.
                        int dayPos = dayIndexOf(data.getTime());
                        index = indexOfTime(data.getTime() % 10000);
                        if (index == 0) {
                            nodes[dayPos][index] = new QuotePoint(data, data.getPclose());
                        } else if (index != -1) {
                            int k = index - 1;
                            for (; k >= 0 && nodes[dayPos][k] == null; k--) {
                            }
                            if (k < 0) {
                                nodes[dayPos][index] = new QuotePoint(data, data.getPclose());
                            } else {
                                nodes[dayPos][index] = new QuotePoint(data, nodes[dayPos][k].price);
                            }
                        }
                    }

                }
            }
            return;
        } else {
            // First pass: stores each of the five days' types and resizes rows before any point is
            // written, so the indexes found later fit the row.
            for (int i = 0; i < 5; i++) {
                //获取每天的分时类型
                int newType = QuoteUtils.getSeltaLixType(proStream, i);
                if(dayTypes == null){
                    // Re-creates the array if it is null, so the per-day types can always be
                    // stored.
                    dayTypes = new int[5];
                }
                if (dayTypes[i] != newType) {
                    dayTypes[i] = newType;
                }
                QuotePoint[] originNodes = nodes[i];
                if (newType != seltaLixType) {
                    int newNodeLength = nodeCountOf(newType);
                    //已请求数据的拷贝一次，将原始数据放到新的nodes中
                    if (originNodes!=null && originNodes.length!=newNodeLength) {
                        // A row whose type needs a different node count is reallocated and the
                        // overlapping prefix copied, e.g. 390 old slots into a 240-slot row keeps
                        // slots 0–239, while a longer row keeps all old slots and leaves the rest
                        // empty.
                        nodes[i] = new QuotePoint[newNodeLength];
                        for (int k = 0; k < nodes[i].length; k++) {
                            if(k < originNodes.length) {
                                nodes[i][k] = originNodes[k];
                            }else{
                                break;
                            }
                        }
                    }
                }
            }
            // Second pass: bean i fills row i, page by page.
            for (int i = 0; i < proStream.getDataOfDays(); i++) {
                SeltaLixProStream.SeltaLixBean seltaLixBean = proStream.getSeltaLixBean(i);
                if (seltaLixBean == null)
                    continue;
                for (int j = 0; j < seltaLixBean.size(); j++) {
                    List<SeltaLixData> listOfBean = seltaLixBean.valueAtIndex(j);
                    if (listOfBean == null) {
                        continue;
                    }
                    for (int m = 0; m < listOfBean.size(); m++) {
                        SeltaLixData data = listOfBean.get(m);
                        if (i >= nodes.length) {
                            break;
                        }
                        index = indexOfTime(data.getTime() % 10000);
                        if (index != -1) {
                            // Only the first point of page 0 uses its own previous close as the
                            // previous price.
                            if (j == 0 && m == 0) {
                                //第一个数据，昨收作为前一个数据的价格
                                nodes[i][index] = new QuotePoint(data, data.getPclose());
                            } else {
                                SeltaLixData lastData;
                                // The first point of a later page takes the last point of the
                                // nearest earlier non-empty page, e.g. page 3 with an empty page 2
                                // uses the end of page 1; if even page 0 is empty, lastData stays
                                // null.
                                if (m == 0) {
                                    int k = j - 1;
                                    List<SeltaLixData> lastPageData = seltaLixBean.valueAtIndex(k);
                                    //查找到非空前一页
                                    while ((lastPageData == null || lastPageData.size() == 0) && k > 0) {
                                        k--;
                                        lastPageData = seltaLixBean.valueAtIndex(k);
                                    }
                                    //取最后一页的最后一个数据
                                    lastData = (lastPageData == null || lastPageData.isEmpty())
                                            ? null : lastPageData.get(lastPageData.size() - 1);
                                } else {
                                    lastData = listOfBean.get(m - 1);
                                }
                                // A missing previous point falls back to the current point's
                                // previous close.
                                nodes[i][index] = new QuotePoint(data, lastData == null ? data.getPclose() : lastData.getPrice());
                            }
                        }

                        // 如果这天的第一个时间点是空的，补齐前面的时间点，用昨日收盘价
                        if (nodes[i][0] == null) {
                            // The fill-in uses the first point of the current page and offsets
                            // from tradeTimeNodes of the current type.
                            SeltaLixData firstData = listOfBean.get(0);
                            for (int k = 0; k < nodes[i].length; k++) {
                                if (nodes[i][k] == null) {
                                    nodes[i][k] = new QuotePoint(firstData.getTime() / 10000 * 10000 + tradeTimeNodes[k], firstData.getPclose(),
                                            firstData.getPclose(), firstData.getPclose());
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }

                //美股第0页 仅显示首尾数据
                if (TextUtils.equals(proStream.getId().getMarket(), "us")) {
                    // seltaLixBean is non-null here because null beans were skipped at the top
                    // of the loop.
                    List<SeltaLixData> listOfBean = seltaLixBean.get(0);
                    if (listOfBean == null || listOfBean.isEmpty()) {
                        continue;
                    }
                    int m = 0;
                    while (m < listOfBean.size()) {
                        SeltaLixData data = listOfBean.get(m);
                        if (data == null) {
                            // Visits only the first and last points of page 0, stepping by size −
                            // 1 and at least 1, as in the base class.
                            m += Math.max(listOfBean.size() - 1, 1);
                            continue;
                        }
                        index = indexOfTime(data.getTime() % 10000);
                        if (index != -1) {
                            if (m == 0) {
                                //第一个数据，昨收作为前一个数据的价格
                                nodes[i][index] = new QuotePoint(data, data.getPclose());
                            } else {
                                SeltaLixData lastData = listOfBean.get(m - 1);
                                // Here the non-first point's previous price is the earlier
                                // element's previous close, not its price.
                                nodes[i][index] = new QuotePoint(data, lastData.getPclose());
                            }
                        }
                        m += Math.max(listOfBean.size() - 1, 1);
                    }

                }
            }
        }

        ChartRenderUtils.logOut("SeltaLixFiveDay", "SeltaLixProStream endTime = " + System.currentTimeMillis());
    }


    //每天的分时类型
    private int[] dayTypes = new int[5];

    /**
     * 创建表现数据的二维数组。
     *
     * @return 返回分时节点数组。
     */
    @Override
    protected QuotePoint[][] createNodes() {
        // Runs from the base constructor, before this class's dayTypes initializer, so it must not
        // read dayTypes; all five rows start with the current type's length.
        int length = nodeCountFor(seltaLixType);
        return new QuotePoint[5][length];
    }

}// end of SeltaLixFiveDay
