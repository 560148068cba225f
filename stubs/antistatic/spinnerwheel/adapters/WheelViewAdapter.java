// Stands in for android-spinnerwheel's WheelViewAdapter (not served): the items a wheel shows.
package antistatic.spinnerwheel.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);

    /** Text size in sp and color of the item at index; selected is true for the centre item. */
    float getTextSize(boolean selected);

    int getTextColor(boolean selected);

    android.graphics.Typeface getTypeface();
}
