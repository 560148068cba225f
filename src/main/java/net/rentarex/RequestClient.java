/*
 * Pairs a request API with its credential and a release hook.
 */
package net.rentarex;

public interface RequestClient {
    RequestApi getRequestApi();

    void release();

    Credential getCredential();
}
