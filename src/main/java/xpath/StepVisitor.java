package xpath;

/**
 * Visitor with one method per step kind; only visitParent may throw XPathException.
 */
public interface StepVisitor {

    void visitParent(ParentStep p) throws XPathException;

    void visitWildcard(WildcardStep n);

    void visitChild(ChildStep n);

    void visitSelf(SelfStep n);

    void visitAttribute(AttributeStep n);

    void visitDescendant(DescendantStep n);

}
