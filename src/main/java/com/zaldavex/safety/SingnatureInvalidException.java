package com.zaldavex.safety;

/**
 * The event BaseApplication listens for on the RxBus: the APK's signing certificate does not match
 * the configured one.
 */
public class SingnatureInvalidException extends RuntimeException {
}
