package refresh;

/**
 * A page or view that reloads its data on request.
 */
public interface Refreshable {
    void refresh();
}
