package com.fentalor.stock.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import xdv.eev_2;

public final class GlideApp {

    @NonNull
    public static AppGlideRequestManager with(@NonNull Fragment fragment) {
        // The cast throws ClassCastException if the returned manager is not an
        // AppGlideRequestManager.
        return (AppGlideRequestManager) eev_2.xdv(fragment);
    }

    @NonNull
    public static AppGlideRequestManager with(@NonNull Context context) {
        // Same cast rule as the Fragment overload.
        return (AppGlideRequestManager) eev_2.udm(context);
    }
}
