package xpath;

public abstract class Step {

    /**
     * AttributeStep returns true; parent, self and wildcard steps return false.
     */
    public abstract boolean isAttribute();

    public abstract void accept(StepHandler v) throws XPathException;

}
