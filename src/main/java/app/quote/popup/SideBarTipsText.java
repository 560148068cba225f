package app.quote.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The letter shown beside a side bar while a finger moves over it. */
public class SideBarTipsText extends AppCompatTextView {
    public SideBarTipsText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
