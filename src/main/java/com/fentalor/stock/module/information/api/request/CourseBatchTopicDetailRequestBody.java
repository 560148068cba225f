/*
 * Request body for one page of courses across several topics; offset, limit and topic_ids are
 * fixed once built.
 */
package com.fentalor.stock.module.information.api.request;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.List;

/**
 * One page of the courses of several special topics.
 */
@Keep
public class CourseBatchTopicDetailRequestBody {
    private final int offset;
    private final int limit;
    private final List<String> topic_ids;

    public CourseBatchTopicDetailRequestBody(int offset, int limit, String... topicIds) {
        // Arrays.asList wraps the array in a fixed-size list, so topic_ids cannot grow or shrink
        // afterwards.
        this(offset, limit, Arrays.asList(topicIds));
    }

    public CourseBatchTopicDetailRequestBody(int offset, int limit, List<String> topicIds) {
        this.offset = offset;
        this.limit = limit;
        this.topic_ids = topicIds;
    }
}
