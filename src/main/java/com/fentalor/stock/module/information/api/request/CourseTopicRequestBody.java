package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

/**
 * One page of the special topic courses.
 */
@Keep
public class CourseTopicRequestBody {
    private final int offset;
    private final int limit;

    public CourseTopicRequestBody(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }
}
