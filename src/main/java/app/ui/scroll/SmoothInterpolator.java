/*
 * Eases animation progress with a two-piece exponential curve, rescaled so that input 0 gives 0
 * and input 1 gives 1.
 */
package app.ui.scroll;

import android.view.animation.Interpolator;

public class SmoothInterpolator implements Interpolator {
    private static final float scale;
    private static final float offset;

    static {
        scale = 1.0f / easeCurve(1.0f);
        offset = 1.0f - scale * easeCurve(1.0f);
    }

    private static float easeCurve(float a) {
        float a1 = a * 8.0f;
        if (a1 < 1.0f) {
            return a1 - (1.0f - (float) Math.exp(-a1));
        } else {
            float a2 = 1.0f - (float) Math.exp(-a1 + 1.0f);
            // The constants are e^-1 and 1 - e^-1, so both branches give e^-1 at a1 = 1 and the
            // curve has no jump there.
            return 0.36787945f + 0.63212055f * a2;
        }
    }
    
    @Override
    public float getInterpolation(float input) {
        float i = scale * easeCurve(input);
        return (i > 0.0f) ? (i + offset) : i;
    }
}
