/*
 * Pull-to-refresh header that adds nothing to the library's ClassicsHeader and only passes the
 * context through.
 */
package com.fentalor.stock.views;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The app's pull-to-refresh header.
 */
public class RefreshHeaderView extends ClassicsHeader {

    public RefreshHeaderView(Context context) {
        super(context);
    }
}
