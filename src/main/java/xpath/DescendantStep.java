/*
 * Stateless descendant step shared through INSTANCE, since its constructor is private; it prints
 * as "/".
 */
package xpath;

public class DescendantStep extends Step {
    static final DescendantStep INSTANCE = new DescendantStep();

    private DescendantStep() {
    }

    public boolean isAttribute() {
        return false;
    }

    public String toString() {
        return "/";
    }

    public void accept(StepVisitor v) {
        v.visitDescendant(this);
    }
}
