/*
 * Provides a keyboard key view that holds an integer key code and one centered child, either an
 * image or a text label. The with methods replace the child or the background and return the
 * button itself so calls can be chained, and subclasses override them with narrower return types.
 */
package app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gamma.sec.hk.R;
import com.fentalor.stock.utils.ResUtils;

public class KeyboardButton extends FrameLayout {

    /**
     * Key code reported to whoever handles clicks; setCode can change it after construction.
     */
    private int code;

    /**
     * Layout params that center the child; reused each time the content is replaced.
     */
    protected FrameLayout.LayoutParams buttonParams;

    public KeyboardButton(Context context, int keyCode, OnClickListener l) {
        super(context);

        code = keyCode;
        buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.CENTER;
        setBackgroundResource(R.drawable.h0w);
        setTag(this);

        // A null listener leaves the view without a click handler, for subclasses that handle
        // touches themselves.
        if(l != null) setOnClickListener(l);
    }


    public KeyboardButton withImage(Drawable drawable) {
        // Removing the existing children first keeps exactly one content view, so switching
        // between text and image never stacks views.
        removeAllViews();

        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        addView(imageView, buttonParams);

        return this;
    }

    public KeyboardButton withDefaultText(CharSequence txt) {
        return withText(txt, 19, ResUtils.getColor(R.color.q8), null);
    }

    public KeyboardButton withText(CharSequence txt, int textSize, int color, ColorStateList colorStateList) {
        removeAllViews();
        TextView textView = new TextView(getContext());
        textView.setText(txt);
        // A non-null colorStateList takes precedence over the plain color, which allows
        // pressed-state colors.
        if(colorStateList != null) {
            textView.setTextColor(colorStateList);
        } else {
            textView.setTextColor(color);
        }
        // Size is in sp, so it scales with the user's font setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        addView(textView, buttonParams);
        return this;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public KeyboardButton withBackground(Drawable drawable) {
        setBackground(drawable);
        return this;
    }

    public KeyboardButton withBackgroundRes(int resId) {
        setBackgroundResource(resId);
        return this;
    }
}
