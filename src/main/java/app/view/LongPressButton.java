/*
 * Provides a key that repeats its click while held down. A touch down starts a main-thread Handler
 * sequence: one immediate click, a 1000 ms pause, then a click every 100 ms. The sequence ends
 * when the finger lifts or the gesture is cancelled, which removes the pending messages. The
 * overrides only narrow the return types of the chaining methods.
 */
package app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

public class LongPressButton extends KeyboardButton {

    private OnClickListener clickListener;
    /**
     * Message 1 is the first click and schedules message 2 after 1000 ms; message 2 clicks and
     * schedules itself again after 100 ms. For example, holding for 1350 ms gives clicks at 0,
     * 1000, 1100, 1200 and 1300 ms.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (clickListener != null) {
                        clickListener.onClick(LongPressButton.this);
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }
                    break;
                case 2:
                    if (clickListener != null) {
                        clickListener.onClick(LongPressButton.this);
                        handler.sendEmptyMessageDelayed(2, 100);
                    }
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;
            }
        }
    };

    public LongPressButton(Context context, OnClickListener l) {
        // Key code 101 and no click listener, so clicks come only from the handler.
        super(context, 101, null);
        clickListener = l;
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Messages left from an earlier press are removed before starting, so two
                        // repeat sequences never run at once.
                        handler.removeMessages(1);
                        handler.removeMessages(2);
                        handler.sendEmptyMessage(1);
                        view.setPressed(true);
                        // Returning true consumes the gesture, so the view's own click handling
                        // does not fire an extra click.
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeMessages(1);
                        handler.removeMessages(2);
                        view.setPressed(false);
                        return true;
                }
                // Other actions such as MOVE return false without touching the handler, so
                // repeating continues while the finger moves.
                return false;
            }
        });
    }

    @Override
    public LongPressButton withImage(Drawable drawable) {
        return (LongPressButton) super.withImage(drawable);
    }

    @Override
    public LongPressButton withDefaultText(CharSequence txt) {
        return (LongPressButton) super.withDefaultText(txt);
    }

    @Override
    public LongPressButton withText(CharSequence txt, int textSize, int color, ColorStateList colorStateList) {
        return (LongPressButton) super.withText(txt, textSize, color, colorStateList);
    }
}
