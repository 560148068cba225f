/*
 * Expression node with no data of its own that sends a visitor to its axis case.
 */
package xpath;

public class AxisExpr extends Expression {
    public void accept(ExprVisitor v) throws XPathException {
        v.visitAxis(this);
    }
}
