/*
 * Path step that selects children by one element name, is never an attribute step, and prints as
 * that name.
 */
package xpath;

public class ChildStep extends Step {
    private final String name;

    ChildStep(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isAttribute() {
        return false;
    }

    public String toString() {
        return name;
    }

    public void accept(StepVisitor v) {
        v.visitChild(this);
    }
}
