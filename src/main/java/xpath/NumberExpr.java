/*
 * Expression node holding a fixed integer and dispatching to visitNumber.
 */
package xpath;

public class NumberExpr extends Expression {
    private final int value;

    public NumberExpr(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        // Prints as a bracketed predicate, e.g. value 2 gives [2].
        return new StringBuffer()
                .append("[")
                .append(value)
                .append("]")
                .toString();
    }

    public void accept(ExprVisitor v) throws XPathException {
        v.visitNumber(this);
    }
}
