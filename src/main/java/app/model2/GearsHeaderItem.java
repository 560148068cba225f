package app.model2;

/**
 * Header row of the price-level list, showing how many levels are listed.
 */
public class GearsHeaderItem {
    private final int gearsCount;

    public GearsHeaderItem(int gearsCount) {
        this.gearsCount = gearsCount;
    }

    public int getGearsCount() {
        return gearsCount;
    }
}
