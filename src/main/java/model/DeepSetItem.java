package model;

/**
 * One row of the depth settings popup (DeepSetPopupWindow): a setting type, its title and whether
 * it is switched on.
 */
public class DeepSetItem {
    private final int type;
    private final String title;
    private boolean selected;

    public DeepSetItem(int type, String title, boolean selected) {
        this.type = type;
        this.title = title;
        this.selected = selected;
    }

    public DeepSetItem(int type, String title) {
        this(type, title, false);
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
