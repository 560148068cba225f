package com.fentalor.stock.module.quote.warrant.api.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One window of the warrant list; total counts the whole result.
 */
@Keep
public class WarrantResponse {
    public int total;
    public List<WarrantStock> warrants;
}
