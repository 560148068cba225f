/*
 * Singleton step printed as ".."; its accept passes on any XPathException from visitParent.
 */
package xpath;

public class ParentStep extends Step {
    static final ParentStep INSTANCE = new ParentStep();

    private ParentStep() {
    }

    public boolean isAttribute() {
        return false;
    }

    public String toString() {
        return "..";
    }

    public void accept(StepVisitor v) throws XPathException {
        v.visitParent(this);
    }
}
