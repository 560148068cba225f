/*
 * Base of path steps: each one says whether it selects attributes and dispatches itself to a
 * StepVisitor.
 */
package xpath;

public abstract class Step {

    public abstract boolean isAttribute();

    public abstract void accept(StepVisitor v) throws XPathException;

}
