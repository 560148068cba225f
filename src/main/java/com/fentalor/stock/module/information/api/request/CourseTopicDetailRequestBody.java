package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

/**
 * One page of the courses of a special topic.
 */
@Keep
public class CourseTopicDetailRequestBody {
    private final int offset;
    private final int limit;
    private final String topic_id;

    public CourseTopicDetailRequestBody(int offset, int limit, String topicId) {
        this.offset = offset;
        this.limit = limit;
        this.topic_id = topicId;
    }
}
