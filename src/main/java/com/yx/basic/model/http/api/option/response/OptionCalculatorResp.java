package com.yx.basic.model.http.api.option.response;

import androidx.annotation.Keep;

/**
 * Option price model result; theoretical_price is scaled by 10000.
 */
@Keep
public class OptionCalculatorResp {
    public Long theoretical_price;
    public Double delta;
    public Double gamma;
    public Double vega;
    public Double theta;
    public Double rho;
}
