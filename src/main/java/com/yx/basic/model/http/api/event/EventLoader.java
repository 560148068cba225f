/*
 * Builds the client calls for a stock's event window: fetching unexpired event notes, fetching
 * unexpired announcements, and closing a note. EventApi declares the Retrofit endpoints. Each
 * public method calls the matching endpoint on mBaseServices, which BaseLoader provides, and
 * passes the Observable Retrofit returns through the base class's observe before returning it. No
 * state is kept here apart from that inherited service.
 */
package com.yx.basic.model.http.api.event;

import com.yx.basic.model.http.api.event.request.EventCLoseRequest;
import com.yx.basic.model.http.api.event.response.EventNoticeResponse;
import com.yx.basic.model.http.api.event.response.EventTipResponse;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.POST;

import io.reactivex.rxjava3.core.Observable;

/**
 * 功能描述: 事件窗数据请求
 */
public class EventLoader extends BaseLoader<EventLoader.EventApi> {

    /**
     * Every endpoint carries the same two headers. A new endpoint for this service should copy
     * both so that it is sent with the same domain key and content type.
     */
    interface EventApi {

        /**
         * 标的-事件窗-查询未过期事件详情
         *
         * @param stockId 股票id
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-eventservice/api/v1/unexpired-note")
        Observable<BaseResponse<EventTipResponse>> queryUnexpiredNotes(@Query("code") String stockId);

        /**
         * 标的-事件窗-关闭事件窗
         *
         * @param eventCLoseRequest 请求参数
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @POST("/quotes-eventservice/api/v1/close-note")
        Observable<BaseResponse<Object>> closeEventNote(@Body EventCLoseRequest eventCLoseRequest);

        /**
         * 标的-事件窗-查询事件窗未过期公告
         *
         * @param stockId 股票id
         */
        @Headers({"Content-Type: application/json; charset=utf-8", "Domain-Name: quote_info_center"})
        @GET("/quotes-eventservice/api/v1/announcement")
        Observable<BaseResponse<EventNoticeResponse>> queryAnnouncements(@Query("code") String stockId);

    }

    /**
     * 标的-事件窗-查询事件详情
     *
     * @param stockId 股票id
     */
    public Observable<BaseResponse<EventTipResponse>> listEventTips(String stockId) {
        // The stock id is sent under the query key code, so listEventTips("123") requests
        // /quotes-eventservice/api/v1/unexpired-note?code=123.
        return observe(mBaseServices.queryUnexpiredNotes(stockId));
    }

    /**
     * 标的-事件窗-关闭事件窗
     */
    public Observable<BaseResponse<Object>> closeEventTip(EventCLoseRequest eventReportRequest) {
        // The request object becomes the JSON body of the POST. The reply payload is typed Object,
        // so callers can rely only on the BaseResponse wrapper.
        return observe(mBaseServices.closeEventNote(eventReportRequest));
    }

    /**
     * 标的-事件窗-查询事件窗未过期公告
     *
     * @param stockId 股票id
     */
    public Observable<BaseResponse<EventNoticeResponse>> listEventNotices(String stockId) {
        // Uses the same code query key as listEventTips, but the reply entries carry date, title,
        // link and content as well as id.
        return observe(mBaseServices.queryAnnouncements(stockId));
    }
}
