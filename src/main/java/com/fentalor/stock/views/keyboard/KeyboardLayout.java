/*
 * Builds the keyboard dialog's content as a vertical stack: a title bar, an extension container,
 * then the active panel's view. The constructor creates the KeyboardManager and the title and
 * extension views. The manager later calls setupKeyboard with a panel, which rebuilds the children
 * in that fixed order and then reports the attachment to the field's listener through notifyShown.
 */
package com.fentalor.stock.views.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;

import com.fentalor.stock.utils.DensityUtils;

public class KeyboardLayout extends LinearLayout {
    private TextView titleView;
    private KeyboardManager keyboardManager;
    /**
     * Created together with the title view, so setupKeyboard needs the constructor to have run
     * setupTitleView.
     */
    private LinearLayout extendLayout;

    private void setupTitleView(Context context) {
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(context.getResources().getColor(R.color.dialogTextColor));
        titleView.setText(R.string.keyboard_title);
        // 5 dp used for all four paddings and for the gap between the compound drawable and the
        // text.
        int padding = DensityUtils.dpToPx(5);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lp.gravity = Gravity.CENTER;
        titleView.setLayoutParams(lp);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setCompoundDrawablePadding(padding);
        titleView.setBackgroundColor(Color.parseColor("#FFEDEDED"));
        extendLayout = new LinearLayout(context);
        extendLayout.setOrientation(LinearLayout.VERTICAL);
    }

    public LinearLayout getExtendLayout() {
        return extendLayout;
    }

    /**
     * Both shorter constructors lead to the three-argument one, where all setup happens.
     */
    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardManager getKeyboardManager() {
        return keyboardManager;
    }

    public KeyboardLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setupKeyboard(KeyboardPanel panel) {
        // A null panel closes the current keyboard instead of showing an empty layout.
        if (panel == null) {
            Keyboard.dismissCurrent();
            return;
        }
        setBackgroundColor(Color.parseColor("#CCCCCC"));
        // Clearing both containers on every switch keeps views from the previous panel, or views
        // added through getExtendLayout, from piling up.
        removeAllViews();
        extendLayout.removeAllViews();
        addView(titleView);
        addView(extendLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(panel.getView(), new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs after the new views are in place, so the listener's onAttach sees the finished
        // layout.
        getKeyboardManager().notifyShown();
    }

    public KeyboardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Created before the title view and handed this layout, from which it takes its context.
        keyboardManager = new KeyboardManager(this);
        setupTitleView(context);
    }
}
