/*
 * Listener for the stages of a skin load: its start, its success, or its failure with an error
 * message.
 */
package callback;

public interface SkinLoadCallback {
    void onStart();

    void onSuccess();

    void onFailed(String errMsg);
}
