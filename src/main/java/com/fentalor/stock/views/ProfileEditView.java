/*
 * A profile row with an optional icon, a title, a message and a trailing arrow. The row is
 * inflated from a layout and filled from XML attributes. The icon is made visible only when an
 * icon resource is given. Accessors expose the message and icon views so callers can update them
 * after construction.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public class ProfileEditView extends LinearLayout {
    private ImageView iconView;
    private SupportTextView titleView;
    private SupportTextView messageView;
    private ImageView rightIconView;

    public ProfileEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because readAttributes writes into the children that it
        // creates.
        initView(context);
        readAttributes(context, attrs);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        View.inflate(context, R.layout.profile_edit_view, this);
        iconView = findViewById(R.id.icon_iv);
        titleView = findViewById(R.id.title_tv);
        messageView = findViewById(R.id.message_tv);
        rightIconView = findViewById(R.id.arrow_iv);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray sa = context.obtainStyledAttributes(attrs, R.styleable.ProfileEditView);
        int drawableId = sa.getResourceId(R.styleable.ProfileEditView_pev_icon, 0);
        // A resource id of 0 means no icon was set, so the icon keeps the visibility the layout
        // gives it.
        if (drawableId != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(drawableId);
        }
        // A missing attribute sets null text.
        String text = sa.getString(R.styleable.ProfileEditView_pev_title);
        titleView.setText(text);
        // As with the title, an absent message attribute sets null text.
        text = sa.getString(R.styleable.ProfileEditView_pev_message);
        messageView.setText(text);
        sa.recycle();
    }

    public ImageView getIcon() {
        return iconView;
    }

    /**
     * Returned as a plain TextView, although the field holds a SupportTextView.
     */
    public TextView getMessageTV() {
        return messageView;
    }

    /**
     * Returned as a View, so callers can change only generic properties such as visibility without
     * a cast.
     */
    public View getRightIcon() {
        return rightIconView;
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    public void setMessageTextColor(int color) {
        messageView.setTextColor(color);
    }
}
