package language;

/**
 * A view that re-reads its texts when the app language changes.
 */
public interface LanguageAware {
    void applyLanguage();
}
