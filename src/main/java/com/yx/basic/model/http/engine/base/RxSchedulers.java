package com.yx.basic.model.http.engine.base;

import tcg.dpl_2;

import xcz.clx_2;
import xcz.nu_2;
import xcz.zkx_2;

public class RxSchedulers {

    /**
     * Both calls run on the upstream in this order and return the resulting chain.
     */
    private static nu_2 applyIoSchedulers(clx_2 upstream) {

        return upstream
                .uvh(xuk.vtn_2.znc())
                .uml(dpl_2.pmq());
    }

    /**
     * Returns a new transformer on each call that defers to applyIoSchedulers.
     */
    public static <T> zkx_2<T, T> ioSchedulers() {
        return upstream -> applyIoSchedulers(upstream);
    }
}
