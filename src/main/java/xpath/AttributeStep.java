/*
 * Step that selects an attribute by name. It reports itself as an attribute and dispatches to the
 * visitor's attribute case.
 */
package xpath;

public class AttributeStep extends Step {
    private final String name;

    AttributeStep(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isAttribute() {
        return true;
    }

    public String toString() {
        // Prefixes the name with @, e.g. name id gives @id.
        return new StringBuffer()
                .append('@')
                .append(name)
                .toString();
    }

    public void accept(StepVisitor v) {
        v.visitAttribute(this);
    }
}
