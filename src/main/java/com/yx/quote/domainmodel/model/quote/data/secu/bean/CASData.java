/*
 * Holds seven primitive figures read through getters: ref_price, upper_price, lower_price,
 * iePrice, ieVol, imb_volume and imb_direction.
 */
package com.yx.quote.domainmodel.model.quote.data.secu.bean;

public class CASData {
    private double ref_price;
    private double upper_price;
    private double lower_price;
    private double iePrice;
    private long ieVol;
    private long imb_volume;
    /**
     * imb_direction is a bare int code, and its values are not defined in this class.
     */
    private int imb_direction;

    public double getRef_price() {
        return ref_price;
    }

    public double getUpper_price() {
        return upper_price;
    }

    public double getLower_price() {
        return lower_price;
    }

    public double getIePrice() {
        return iePrice;
    }

    public long getIeVol() {
        return ieVol;
    }

    public long getImb_volume() {
        return imb_volume;
    }

    public int getImb_direction() {
        return imb_direction;
    }
}
