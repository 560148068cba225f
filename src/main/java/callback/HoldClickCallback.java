package callback;

/**
 * Clicks on a holding row.
 */
public interface HoldClickCallback {
    void onCancelClick();
}
