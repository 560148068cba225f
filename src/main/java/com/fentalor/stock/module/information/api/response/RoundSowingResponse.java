package com.fentalor.stock.module.information.api.response;

import androidx.annotation.Keep;
import com.fentalor.stock.module.information.bean.FlashNewsBean;

/**
 * The 7x24 flash items of the news tab's strip, newest first.
 */
@Keep
public class RoundSowingResponse extends FlashNewsBean {
}
