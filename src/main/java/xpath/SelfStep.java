/*
 * Singleton non-attribute step printed as "."; the private constructor keeps INSTANCE as the only
 * object.
 */
package xpath;

public class SelfStep extends Step {
    static final SelfStep INSTANCE = new SelfStep();

    private SelfStep() {
    }

    public boolean isAttribute() {
        return false;
    }

    public String toString() {
        return ".";
    }

    public void accept(StepVisitor v) {
        v.visitSelf(this);
    }
}
