/*
 * Base for predicates that compare text with a fixed string, holding that string and formatting
 * it.
 */
package xpath;

public abstract class TextMatch extends Expression {
    private final String value;

    TextMatch(String value) {
        this.value = value;
    }

    /**
     * Builds [text()<op>'value'], e.g. op = with value a gives [text()='a'].
     */
    protected String formatPredicate(String op) {
        return new StringBuffer()
                .append("[text()")
                .append(op)
                .append('\'')
                .append(value)
                .append("']")
                .toString();
    }

    public String getValue() {
        return value;
    }

}
