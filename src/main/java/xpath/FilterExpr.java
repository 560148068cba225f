/*
 * Expression node that sends a visitor to its filter case.
 */
package xpath;

public class FilterExpr extends Expression {
    public void accept(ExprVisitor v) throws XPathException {
        v.visitFilter(this);
    }
}
