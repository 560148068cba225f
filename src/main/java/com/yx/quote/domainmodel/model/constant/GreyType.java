package com.yx.quote.domainmodel.model.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Grey (dark pool) market of a quote: 1 and 2 are the two grey markets, 100 means none.
 */
@IntDef({GreyType.GREY_1, GreyType.GREY_2, GreyType.NONE})
@Retention(RetentionPolicy.SOURCE)
public @interface GreyType {
    int GREY_1 = 1;
    int GREY_2 = 2;
    int NONE = 100;
}
