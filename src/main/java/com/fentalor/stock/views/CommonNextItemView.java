/*
 * A navigation row with an optional icon, a title, message text, a trailing arrow and a divider,
 * inflated from common_next_item. The cni_ attributes are applied once after inflation. The
 * divider and arrow show for style 0 and are removed with GONE for any other value, and the
 * message colour and size come from attributes with defaults. The getters and setters then give
 * callers direct access to the inner views.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResUtils;
import com.brirotix.support.app.widget.SupportTextView;

public class CommonNextItemView extends LinearLayout {

    private ImageView iconIv;
    private SupportTextView titleTv;
    private SupportTextView messageTv;
    private ImageView arrowIv;
    private View dividerView;
    /**
     * 0 is also the fallback when cni_dividerStyle is absent, so the divider shows unless the
     * attribute says otherwise.
     */
    private int dividerStyle = 0;

    /**
     * The same rule as dividerStyle: 0, the default, shows the arrow, and any other value removes
     * it.
     */
    private int arrowStyle = 0;

    public CommonNextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
    }

    private void initViews(Context context) {
        inflate(context, com.fentalor.stock.R.layout.common_next_item, this);
        iconIv = findViewById(R.id.icon_iv);
        titleTv = findViewById(R.id.title_tv);
        messageTv = findViewById(R.id.message_tv);
        arrowIv = findViewById(R.id.arrow_iv);
        dividerView = findViewById(R.id.divider_view);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonNextItemView);
        dividerStyle = typedArray.getInt(R.styleable.CommonNextItemView_cni_dividerStyle, dividerStyle);

        arrowStyle = typedArray.getInt(R.styleable.CommonNextItemView_cni_arrowStyle, arrowStyle);
        Drawable iconDrawable = typedArray.getDrawable(R.styleable.CommonNextItemView_cni_icon);

        // The icon keeps the layout's own visibility unless an icon attribute supplies a drawable.
        if (iconDrawable != null) {
            iconIv.setVisibility(VISIBLE);
            iconIv.setImageDrawable(iconDrawable);
        }


        titleTv.setText(typedArray.getString(R.styleable.CommonNextItemView_cni_title));
        messageTv.setText(typedArray.getString(R.styleable.CommonNextItemView_cni_message));
        if (dividerStyle == 0) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }



        if (arrowStyle == 0) {
            arrowIv.setVisibility(VISIBLE);
        } else {
            arrowIv.setVisibility(GONE);
        }




        // Kept as a resource id and resolved below; textColorDefault is used when the attribute is
        // absent.
        int messageTextColorRes = typedArray.getResourceId(R.styleable.CommonNextItemView_cni_messageTextColor, R.color.textColorDefault);

        // Read in pixels, defaulting to 16dp converted by DensityUtils, and applied below as
        // COMPLEX_UNIT_PX so it is not scaled a second time.
        int messageTextSize = typedArray.getDimensionPixelSize(R.styleable.CommonNextItemView_cni_messageTextSize, DensityUtils.dp2px(getContext(),16));

        // The layout editor reads the colour straight from resources. At runtime it goes through
        // ResUtils.
        messageTv.setTextColor(isInEditMode() ? getResources().getColor(messageTextColorRes) : ResUtils.getColor(messageTextColorRes));

        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);

        typedArray.recycle();


    }

    public ImageView getIcon() {
        return iconIv;
    }

    public TextView getMessageTv() {
        return messageTv;
    }

    public View getRightIcon() {
        return arrowIv;
    }


    /**
     * Unlike the cni_dividerStyle attribute, this takes a View visibility constant and hands it
     * straight to the divider.
     */
    public void setDividerVisibility(int visibility) {
        dividerView.setVisibility(visibility);
    }


    public void setMessage(String message) {
        messageTv.setText(message);
    }

    /**
     * Expects a colour value, not the resource id that the cni_messageTextColor attribute takes.
     */
    public void setMessageTextColor(int color) {
        messageTv.setTextColor(color);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
