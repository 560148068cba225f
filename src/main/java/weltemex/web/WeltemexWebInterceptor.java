/*
 * Lazily builds one shared handler chain and passes each intercepted web request through it,
 * logging when no handler produced a response.
 */
package weltemex.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.yx.basic.utils.log.AppLogger;

import webhandler.LogHandler;
import webhandler.ChainHandler;
import webhandler.EntryHandler;
import webhandler.FileHandler;
import webhandler.ResourceHandler;

/**
 * Handlers are appended in this order after this node, so the chain runs Entry, Log, Resource,
 * then File.
 */
public class WeltemexWebInterceptor extends ChainHandler {

    /**
     * Volatile, so other threads see a fully constructed instance through the double-checked
     * getInstance.
     */
    private static volatile WeltemexWebInterceptor instance;
    private WeltemexWebInterceptor() {
        appendHandler(new EntryHandler());
        appendHandler(new LogHandler());
        appendHandler(new ResourceHandler());
        appendHandler(new FileHandler());
    }

    public static WeltemexWebInterceptor getInstance() {
        if (instance == null) {
            synchronized (WeltemexWebInterceptor.class) {
                // This second check inside the lock stops two racing threads from each building a
                // chain.
                if (instance == null) {
                    instance = new WeltemexWebInterceptor();
                }
            }
        }
        return instance;
    }

    // Attaches the handler to the end of the chain
    private void appendHandler(ChainHandler nextNode) {
        // Walks to the current tail so each call appends after the previously added handler, which
        // keeps the constructor's order.
        ChainHandler current = this;
        while (current.getNext() != null) {
            current = current.getNext();
        }
        current.setNext(nextNode);
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        // super.handle starts the chain; a null result means no handler answered, and that is
        // logged as an online access with the URL.
        WebResourceResponse response = super.handle(request);
        if (response == null) {
            AppLogger.logDebug("Weltemex",  "访问线上-->" + request.getUrl().toString());
        }
        return response;
    }
}
