// Stands in for android-spinnerwheel's NumericWheelAdapter (not served): the whole numbers from
// minValue to maxValue, each shown through the caller's ValueProvider.
package antistatic.spinnerwheel.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    public interface ValueProvider<T> {
        T provide(int value);
    }

    private int minValue;
    private int maxValue;
    private final ValueProvider<String> valueProvider;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, ValueProvider<String> valueProvider) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.valueProvider = valueProvider;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        // The stub has no range check, so any index gives minValue plus index, whereas the
        // library's adapter returns null outside 0 to count minus one.
        int value = minValue + index;
        return valueProvider != null ? valueProvider.provide(value) : Integer.toString(value);
    }
}
