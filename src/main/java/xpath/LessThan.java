/*
 * Compares a path with an integer. It prints through formatOperator with "<" and dispatches to
 * visitLessThan.
 */
package xpath;

public class LessThan extends Comparison {
    public LessThan(String path, int value) {
        super(path, value);
    }

    public String toString() {
        return formatOperator("<");
    }

    public void accept(ExprVisitor v) throws XPathException {
        v.visitLessThan(this);
    }
}
