/*
 * Expression node that sends a visitor to its variable case.
 */
package xpath;

public class VariableExpr extends Expression {
    public void accept(ExprVisitor v) throws XPathException {
        v.visitVariable(this);
    }
}
