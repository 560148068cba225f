/*
 * Offers static entry points that call Glide.with for a fragment or a context and cast the
 * returned RequestManager to AppGlideRequestManager, so callers get that type directly.
 */
package com.fentalor.stock.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideApp {

    @NonNull
    public static AppGlideRequestManager with(@NonNull Fragment fragment) {
        return (AppGlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static AppGlideRequestManager with(@NonNull Context context) {
        return (AppGlideRequestManager) Glide.with(context);
    }
}
