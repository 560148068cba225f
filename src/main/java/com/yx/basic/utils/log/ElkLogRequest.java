package com.yx.basic.utils.log;

import androidx.annotation.Keep;
import java.util.List;

/**
 * A batch of ELK log entries for upload.
 */
@Keep
public class ElkLogRequest {
    private List<ElkLog> list;

    public void setList(List<ElkLog> list) {
        this.list = list;
    }
}
