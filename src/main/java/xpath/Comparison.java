/*
 * Base of comparisons between a path and an integer; formatOperator renders path "price", op ">"
 * and value 5 as "[price>5]".
 */
package xpath;

public abstract class Comparison extends Expression {
    private final String path;
    private final int value;

    Comparison(String path, int value) {
        this.path = path;
        this.value = value;
    }

    public String getPath() {
        return path;
    }

    public int getValue() {
        return value;
    }

    protected String formatOperator(String op) {
        return "[" + path + op + value + "]";
    }
}
