/*
 * Expression node that sends a visitor to its union case.
 */
package xpath;

public class UnionExpr extends Expression {
    public void accept(ExprVisitor v) throws XPathException {
        v.visitUnion(this);
    }
}
