/*
 * Root of the expression nodes, each of which dispatches itself to an ExprVisitor.
 */
package xpath;

public abstract class Expression {
    public abstract void accept(ExprVisitor v) throws XPathException;
}
