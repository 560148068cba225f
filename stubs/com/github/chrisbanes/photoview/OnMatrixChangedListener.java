// Stands in for PhotoView's OnMatrixChangedListener (com.github.chrisbanes:PhotoView, not served).
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
