/*
 * A Paint that can be built with a Porter-Duff transfer mode already set and that ignores text
 * locale changes.
 */
package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class XferPaint extends Paint {
    public XferPaint() {
        super();
    }

    public XferPaint(int flags) {
        super(flags);
    }

    /**
     * Wraps the given mode in a new PorterDuffXfermode and applies it to this paint.
     */
    public XferPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XferPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Text locale changes are ignored.
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {

    }
}
