/*
 * Double-dispatch target: each expression node's accept calls its one matching method here. All
 * methods except visitCall may throw XPathException, which lets a visitor stop a walk.
 */
package xpath;

public interface ExprVisitor {

    void visitText(TextNode n) throws XPathException;

    void visitLessThan(LessThan lt) throws XPathException;

    void visitNumber(NumberExpr n) throws XPathException;

    void visitFunction(FunctionExpr f) throws XPathException;

    void visitVariable(VariableExpr v) throws XPathException;

    void visitUnion(UnionExpr n) throws XPathException;

    void visitFilter(FilterExpr f) throws XPathException;

    void visitEquals(Equals e) throws XPathException;

    void visitCall(CallExpr c);

    void visitAxis(AxisExpr l) throws XPathException;

}
