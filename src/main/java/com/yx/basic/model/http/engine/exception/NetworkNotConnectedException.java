package com.yx.basic.model.http.engine.exception;

import java.io.IOException;

/**
 * Thrown before a request goes out when the device has no connection.
 */
public class NetworkNotConnectedException extends IOException {
    public NetworkNotConnectedException() {
        super("network not connected");
    }
}
