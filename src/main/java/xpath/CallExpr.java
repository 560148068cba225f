/*
 * Expression node that sends a visitor to its call case and declares no checked exception.
 */
package xpath;

public class CallExpr extends Expression {
    public void accept(ExprVisitor v) {
        v.visitCall(this);
    }
}
