// Stands in for android-spinnerwheel's AbstractWheelTextAdapter (not served): the text style of
// the items, normal and selected. Item and empty-item layouts are kept for the host's styling.
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;
    private int itemResource;
    private int itemTextResource;
    private int emptyItemResource;
    private int itemBackgroundColor = Color.TRANSPARENT;
    private float textSize = 24;
    private float selectedTextSize = 24;
    private float emptyItemTextSize = 24;
    private int textColor = 0xFF585858;
    private int selectedTextColor = 0xFF101010;
    private Typeface font = Typeface.DEFAULT;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * The item, text and empty-item layout ids are only stored in this stub and no layout is ever
     * inflated from them, whereas the library's adapter builds each item view from these
     * resources.
     */
    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public void setEmptyItemResource(int emptyItemResource) {
        this.emptyItemResource = emptyItemResource;
    }

    public void setItemBackgroundColor(int color) {
        itemBackgroundColor = color;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setItemTextSize(int size) {
        textSize = size;
        selectedTextSize = size;
    }

    public void setSelectedTextSize(int size) {
        selectedTextSize = size;
    }

    public void setEmptyItemTextSize(int size) {
        emptyItemTextSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setItemTextColor(int color) {
        textColor = color;
        selectedTextColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setTextTypeface(Typeface typeface) {
        font = typeface;
    }

    public void setFont(Typeface typeface) {
        font = typeface;
    }

    public Typeface getFont() {
        return font;
    }

    @Override
    public float getTextSize(boolean selected) {
        return getItemsCount() == 0 ? emptyItemTextSize : selected ? selectedTextSize : textSize;
    }

    @Override
    public int getTextColor(boolean selected) {
        return selected ? selectedTextColor : textColor;
    }

    @Override
    public Typeface getTypeface() {
        return font;
    }
}
