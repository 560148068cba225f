package skin;

/**
 * A view that re-reads its skinned resources when the skin changes.
 */
public interface SkinAware {
    void applySkin();
}
