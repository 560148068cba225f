/*
 * A serializable stock list entry holding an id, a name, a code and a selection flag.
 */
package stock.model;

import java.io.Serializable;

public class StockItem implements Serializable {
    private String id;
    private String name;
    private String code;
    private boolean selected;

    /**
     * Leaves every field null and selected false. The id has no setter, so only the three-argument
     * constructor can set it.
     */
    public StockItem() {

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public StockItem(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
