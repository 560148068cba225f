/*
 * Provides a key whose code is set from keyboard focus state. updateStatus sets code 203 when
 * hasNextFocus is true and 204 otherwise. In both cases it redraws the same label in white with a
 * skinnable color list from ResourceLoader, and that list takes precedence over the white when it
 * is not null.
 */
package app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.gamma.sec.hk.R;
import com.fentalor.stock.views.keyboard.KeyboardManager;

import app.resource.ResourceLoader;

public class StatusButton extends KeyboardButton {
    public StatusButton(Context context, OnClickListener l) {
        super(context, 204, l);
        // The background comes straight from the app's resources, not through ResourceLoader.
        withBackground2(getResources().getDrawable(R.drawable.h0q));
    }

    public void updateStatus(KeyboardManager result) {
        if(result.hasNextFocus()) {
            setCode(203);
            withText(getContext().getString(R.string.ih), 20, Color.WHITE, ResourceLoader.getColorStateList2(getContext(), R.color.uq));
        } else {
            setCode(204);
            withText(getContext().getString(R.string.ih), 20, Color.WHITE, ResourceLoader.getColorStateList2(getContext(), R.color.uq));
        }
    }

    public StatusButton withBackground2(Drawable drawable) {
        return (StatusButton) super.withBackground(drawable);
    }
}
