// Stands in for android-spinnerwheel's OnWheelChangedListener (antistatic.spinnerwheel, not served).
package antistatic.spinnerwheel;

public interface OnWheelChangedListener {
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
