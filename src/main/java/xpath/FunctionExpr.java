/*
 * Expression node that sends a visitor to its function case.
 */
package xpath;

public class FunctionExpr extends Expression {
    public void accept(ExprVisitor v) throws XPathException {
        v.visitFunction(this);
    }
}
