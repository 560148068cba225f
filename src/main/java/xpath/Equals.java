/*
 * Text predicate printed via formatPredicate, e.g. [text()='a'], and dispatched to visitEquals.
 */
package xpath;

public class Equals extends TextMatch {
    Equals(String text) {
        super(text);
    }

    public String toString() {
        return formatPredicate("=");
    }

    public void accept(ExprVisitor v) throws XPathException {
        v.visitEquals(this);
    }
}
