/*
 * Turns IPO margin-subscription configs and ECM placement configs from IpoDataSource into one list
 * of booking rows, plus a map of stock entries keyed by market and code. loadData starts both
 * requests; each response sets its loaded flag and then writes its MutableLiveData. A
 * MediatorLiveData rebuilds the row list whenever either source changes. ECM entries are attached
 * to an IPO row with the same stock code or appended as new rows. The result map is published only
 * after both requests have finished, whether they succeeded or failed.
 */
package com.fentalor.stock.module.quote.market.viewmodel

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ipo.IpoDataSource
import app.util2.AppUtils2
import util.DateUtils
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.response.ECMConfigListResponse
import com.fentalor.stock.module.quote.api.response.IPOConfigListResponse
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResUtils
import com.fentalor.stock.utils.AccountInvoker
import com.yx.basic.common.UrlUtils
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.common.rx.NextObserver
import java.util.regex.Pattern

class IPOBookingViewModel : ViewModel() {
    /**
     * Exchange type treated as the US market: it selects the US ECM detail URL and the "us" key
     * prefix, and every other value is treated as "hk".
     */
    private val usExchangeType = 5
    private val repository = IpoDataSource()
    private val ipoConfigList = MutableLiveData<List<IPOConfigListResponse.IPOConfigItem>>()
    private val ecmConfigList = MutableLiveData<List<ECMConfigListResponse.ECMConfigItem>>()
    /**
     * Filled by buildResultMap once both loads have finished; it stays unset until then.
     */
    val resultLiveData = MutableLiveData<Map<String, IPOCenterViewModel.CommentsStock>>()
    val bookingStocks:LiveData<List<BookingStock>>
    /**
     * Set in both onNext and onError, so a failed request still counts as finished and does not
     * block buildResultMap.
     */
    private var ipoLoaded = false
    private var ecmLoaded = false
    /**
     * Server time from the IPO response, used in place of the device clock when it parses.
     */
    private var nowDate: String? = null

    init {
        // Runs after every source update, but posts only when buildResultMap returns non-null,
        // that is, once both flags are true.
        val buildResultData = {
            buildResultMap()?.let {
                resultLiveData.value = it
            }
        }
        val bookingStockList = MediatorLiveData<List<BookingStock>>().apply {
            addSource(ipoConfigList) {
                // A null list (no IPO rows and no ECM rows) leaves the previous value unchanged.
                buildBookingList()?.let {
                    value = it
                } //wait IPO and ECM data
                // Called after the list value is updated, because buildResultMap reads
                // bookingStocks.value.
                buildResultData()
            }
            addSource(ecmConfigList) {
                buildBookingList()?.let {
                    value = it
                }
                buildResultData()
            }
        }
        bookingStocks = bookingStockList
    }

    /**
     * Page index passed to getEcmConfigList in loadData.
     */
    private var ecmPage = 0

    /**
     * One display row. marginItem comes from an IPO config and ecmItem from an ECM config; ecmItem
     * is a var so a matching ECM entry can be attached to an existing IPO row.
     */
    data class BookingStock(
        val code: String,//港股|美股
        val name: String,//公司名称
        val stockCode: String?,
        val intro: String?,
        val exchangeType: Int,
        val subscribeId: String?,
        val marginItem: MarginBooking?,
        var ecmItem: ECMBooking?
    )

    data class MarginBooking(//保证金信息
        val buttonText: String,
        val buttonBgRes: Drawable,
        val usedAmount: String,
        val unusedAmount: String,
        val endTime: String,
        val remainingTime: SpannableStringBuilder,
        val jumpUrl:String?
    )

    data class ECMBooking(//集合保荐信息
        val board: String,
        val status: String,
        val applyDate: String,
        val buttonText: String,
        val buttonBgRes: Drawable,
        val jumpUrl:String,
        val globalPlacingHelp: ECMHelp = ECMHelp()
    )

    data class ECMHelp(
        val tip: String = ResUtils.getFormattedString(R.string.ecm_tip_pattern, ResUtils.getAppName()),
    )

    /**
     * Returns null when timestamp is below one period, which lets the caller fall through to a
     * smaller unit. Example: 90000 s with period 86400 puts "1" into the day format; the first run
     * of digits in the result is coloured and sized to 14sp.
     */
    private fun makeRemainingTimeSpan(
        timestamp: Int,
        period: Int,
        formatString: String
    ): SpannableStringBuilder? {
        /**
         * Integer division truncates, so 172799 s still shows 1 day.
         */
        if (timestamp >= period) {
            val format = String.format(formatString, "${timestamp / period}")
            val matcher = Pattern.compile("\\d+").matcher(format)
            return if (matcher.find()) {
               val spannableString = SpannableStringBuilder(format)
                spannableString.setSpan(
                    ForegroundColorSpan(ResUtils.getColor(R.color.ipocenter_remainingtime)),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    AbsoluteSizeSpan(DensityUtils.sp2px(14f)),
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString
            } else
                null
        } else
            return null
    }

    /**
     * IPO rows come first in their order, then ECM entries are merged in. Returns null only when
     * there are no IPO rows and the ECM list is null or empty.
     */
    private fun buildBookingList(): List<BookingStock>? {
        val result = mutableListOf<BookingStock>()
        val ipoItems = ipoConfigList.value ?: emptyList()
        //是否申报过
        val booked = mutableMapOf<String?, Int>()
        if (ipoItems.isNotEmpty()) {
            repeat(ipoItems.size) { index ->
                val ipoItem = ipoItems[index]
                val fullStockCode = ipoItem.stockCode
                //ipo没有剩余配额则不能申报（保证金认购|新股申报）
                val code =
                    if (fullStockCode.isNullOrEmpty()) "" else
                        "$fullStockCode.${
                            AccountInvoker.getMarketCodeFromInteger(ipoItem.exchangeType)
                                .uppercase()
                        }"
                // A missing or unparseable end time yields null, which later makes the remaining
                // time 0.
                val endTimestamp : Long? = DateUtils.parseToMillis(
                   ipoItem.subscribeEndTime,
                   "yyyy-MM-dd HH:mm:ss"
                )

                val now = DateUtils.parseToMillis(
                   nowDate,
                   "yyyy-MM-dd HH:mm:ss"
                ) ?: System.currentTimeMillis()

                // Holds seconds (the millisecond difference divided by 1000). It is 0 without an
                // end time and negative once the end has passed.
                val remainingTimeMS = if (endTimestamp==null) 0L else (endTimestamp - now)/1000
                //没有剩余配额或者剩余时间小于1分钟都是无法申报
                val bookAble = (ipoItem.surplusQuota ?: 0.toDouble()) > 0 && remainingTimeMS>=60

                //剩余时间
                val remainingTimeSpan =
                        makeRemainingTimeSpan(
                    remainingTimeMS.toInt(),
                            24 * 60 * 60,
                    ResUtils.getString(R.string.remain_day)
                        ) ?: makeRemainingTimeSpan(remainingTimeMS.toInt(),
                                60 * 60,
                    ResUtils.getString(R.string.remain_hour)
                        ) ?: makeRemainingTimeSpan(remainingTimeMS.toInt(),
                                60,
                    ResUtils.getString(R.string.remain_minute)
                        ) ?: SpannableStringBuilder(
                            ResUtils.getString(
                                R.string.ended
                            )
                        )

                // The text depends only on applied. The greyed background is used when applied or
                // not bookable. The jump URL is null unless the item is applied or bookable.
                val ipoBooking = MarginBooking(
                    if (ipoItem.applied == true) ResUtils.getString(R.string.booked)
                    else ResUtils.getString(R.string.book_now),
                    if (ipoItem.applied == true || !bookAble)
                        ResUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn_booked)
                    else
                        ResUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn),
                    AppUtils2.formatOrDefault(2, ipoItem.usedQuota, "--"),
                    if ((ipoItem.surplusQuota ?: 0.toDouble()) > 0)
                        AppUtils2.formatOrDefault(2, ipoItem.surplusQuota, "--")
                    else
                        ResUtils.getString(R.string.ipocenter_booking_no_amount),
                    if(!TextUtils.isEmpty(ipoItem.subscribeEndTime)) DateUtils.reformatDate(ipoItem.subscribeEndTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") else "--",
                    remainingTimeSpan,
                    if (ipoItem.applied == true || (bookAble && remainingTimeMS>=60)) "${UrlUtils.buildMainUrl("/webapp/ecm/index.html#/booking")}?subscribeId=${ipoItem.subscribeId}" else null)
                val bookingStock = BookingStock(
                    code,
                    AppUtils2.orDash(ipoItem.compnayName),
                    fullStockCode,
                    ipoItem.introduction,
                    ipoItem.exchangeType ?: 0,
                    ipoItem.subscribeId,
                    ipoBooking, null
                )
                result.add(bookingStock)
                // Only non-empty codes are recorded, so ECM entries without a code never merge
                // into an IPO row.
                if (!fullStockCode.isNullOrEmpty())
                    booked[fullStockCode] = index
            }
        }
        val ecmItems = ecmConfigList.value
        // With no ECM data, return the IPO rows, or null if there are none.
        if (ecmItems.isNullOrEmpty())
            return if (result.isEmpty()) null else result
        //ecm要添加到ipo项中
        ecmItems.forEach {
            // The US link puts subscribeId after the booking-detail hash route; other markets put
            // it in the query before the "#/" hash.
            val ecmBooking = ECMBooking(
                AppUtils2.orDash(it.boardName),
                AppUtils2.orDash(it.statusName),
                AppUtils2.orDash(it.applyDate),
                if (it.booked == true) ResUtils.getString(R.string.booked)
                else ResUtils.getString(R.string.book_now),
                if (it.booked == true)
                    ResUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn_booked)
                else
                    ResUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn_ecm),
                 if (it.exchangeType == usExchangeType) "${UrlUtils.buildMainUrl("/webapp/ecm/index.html#/booking-detail")}?subscribeId=${it.subscribeId}" else "${UrlUtils.buildMainUrl("/webapp/ecm/index.html?subscribeId=")}${it.subscribeId}#/"
            )
            val code = it.stockCode
            // A matching code attaches this ECM item to the IPO row and replaces any item set by
            // an earlier ECM entry with the same code. Otherwise a new row is appended with no
            // margin item.
            if (!code.isNullOrEmpty() && booked.containsKey(code))
                result[booked[code]!!].ecmItem = ecmBooking
            else {
                result.add(
                    BookingStock(
                        if (code.isNullOrEmpty()) "" else "$code.${AccountInvoker.getMarketCodeFromInteger(it.exchangeType).uppercase()}",
                        AppUtils2.orDash(it.applyCompnay),
                        code,
                        it.introduction,
                        it.exchangeType ?: 0,
                        it.subscribeId,
                        null, ecmBooking
                    )
                )
            }
        }

        return result
    }

    /**
     * Returns null until both loads finish, and an empty map if the list has no value. Rows with
     * an empty stockCode or name are skipped. Keys are market prefix plus code, and a later row
     * with the same key replaces an earlier one.
     */
    private fun buildResultMap(): Map<String, IPOCenterViewModel.CommentsStock>? {
        if (!ecmLoaded || !ipoLoaded)
            return null
        val result = mutableMapOf<String, IPOCenterViewModel.CommentsStock>()
        bookingStocks.value?.let {
            return result.apply {
                putAll(
                    it.filterNot { info -> info.stockCode.isNullOrEmpty() || info.name.isNullOrEmpty() }
                        .map { info ->
                            val market = if (info.exchangeType == usExchangeType) "us" else "hk"
                            "$market${info.stockCode}" to IPOCenterViewModel.CommentsStock(
                                "${info.stockCode}.${market.uppercase()}",
                                info.name,
                                info.intro,
                                "${UrlUtils.buildMainUrl("/webapp/ecm/index.html#/unsale-information?")}stockName=${Uri.encode(info.name)}&stockCode=${info.stockCode}&exchangeType=${info.exchangeType}&subscribeId=${info.subscribeId}",
                                from = 1,
                                userCount = null,
                                comments = null
                            )
                        }
                )
            }
        }
        return emptyMap()
    }

    /**
     * The two requests are independent and may complete in either order; whichever finishes last
     * makes buildResultMap return a map.
     */
    fun loadData() {
        repository.getIpoConfigList()
            .subscribe(object : NextObserver<BaseResponse<IPOConfigListResponse>>() {
                override fun onNext(t: BaseResponse<IPOConfigListResponse>) {
                    super.onNext(t)
                    // The flag is set before the value, so any mediator callback triggered by the
                    // value write already sees this request as finished.
                    ipoLoaded = true
                    // nowDate is assigned before the list so that buildBookingList uses the server
                    // time.
                    nowDate = t.data?.nowDate
                    ipoConfigList.value = t.data?.data
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ipoLoaded = true
                    // A null list is read as empty by buildBookingList, so a failed IPO load
                    // leaves only ECM rows.
                    ipoConfigList.value = null
                }
            })
        repository.getEcmConfigList(ecmPage).subscribe(object :
            NextObserver<BaseResponse<ECMConfigListResponse>>() {
            override fun onNext(t: BaseResponse<ECMConfigListResponse>) {
                super.onNext(t)
                ecmLoaded = true
                ecmConfigList.value = t.data?.data
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                ecmLoaded = true
                // Like the IPO error path, a failure here still marks the load finished and clears
                // the ECM list.
                ecmConfigList.value = null
            }
        })
    }
}
