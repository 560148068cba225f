package com.yx.basic.model.http.api.event.request;

import androidx.annotation.Keep;

/**
 * Closes the event tip with this id on one stock.
 */
@Keep
public class EventCLoseRequest {
    private String stockId;
    private String eventId;

    public EventCLoseRequest(String stockId, String eventId) {
        this.stockId = stockId;
        this.eventId = eventId;
    }
}
