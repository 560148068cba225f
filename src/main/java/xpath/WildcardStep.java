/*
 * Singleton non-attribute step printed as "*"; the private constructor keeps INSTANCE as the only
 * object.
 */
package xpath;

public class WildcardStep extends Step {
    static final WildcardStep INSTANCE = new WildcardStep();

    private WildcardStep() {
    }

    public boolean isAttribute() {
        return false;
    }

    public String toString() {
        return "*";
    }

    public void accept(StepVisitor v) {
        v.visitWildcard(this);
    }
}
