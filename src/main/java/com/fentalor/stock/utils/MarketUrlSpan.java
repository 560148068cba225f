/*
 * URL span whose behavior depends on whether its URL contains "market=sg". Such links neither open
 * on click nor get restyled here. All others open through GotoIntentResolver.canOpen with the
 * view's context and draw in the paint's link color without underline.
 */
package com.fentalor.stock.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.misavex.GotoIntentResolver;

public class MarketUrlSpan extends URLSpan {

    public MarketUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        String url = getURL();
        if (!url.contains("market=sg")) {
            GotoIntentResolver.canOpen(widget.getContext(), url);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if (!getURL().contains("market=sg")) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
