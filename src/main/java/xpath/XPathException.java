/*
 * Checked error of the XPath code that carries only a message.
 */
package xpath;

public class XPathException extends Exception {
    public XPathException(String msg) {
        super(msg);
    }
}
