/*
 * Singleton expression printed as [text()] and dispatched to visitText.
 */
package xpath;

public class TextNode extends Expression {
    static final TextNode INSTANCE = new TextNode();

    private TextNode() {
    }

    public String toString() {
        return "[text()]";
    }

    public void accept(ExprVisitor v) throws XPathException {
        v.visitText(this);
    }
}
