/*
 * Converts between dp and px using the system display density; an instance reads the density once,
 * when it is constructed.
 */
package app.ui.scroll;

import android.content.res.Resources;

public class DisplayDensity {
    public float density;

    public static float pxToDp(int pxValue) {
        return pxValue / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(float dpValue) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28.
        return (int) (dpValue * density + 0.5f);
    }

    public DisplayDensity() {
        this.density = Resources.getSystem().getDisplayMetrics().density;
    }


    public int toPx(float dpValue) {
        return (int) (dpValue * this.density + 0.5f);
    }
}
