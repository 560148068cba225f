package tips;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.fentalor.stock.utils.ResUtils;

/**
 * Shows a toast. With appendPrefix the app name goes in front of the message. Style 1 centres
 * the toast on the screen, style 0 keeps the system position; yOffset moves it down.
 */
public class TipSender {

    public static void show(Context context, CharSequence message, boolean showLong, boolean appendPrefix, int style, int yOffset) {
        CharSequence text = appendPrefix ? ResUtils.getAppName() + ": " + message : message;
        Toast toast = Toast.makeText(context.getApplicationContext(), text, showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (style == 1) {
            toast.setGravity(Gravity.CENTER, 0, yOffset);
        }
        toast.show();
    }
}
