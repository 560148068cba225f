/*
 * Shows a titled text input row whose border follows focus. It inflates a layout holding a title,
 * a ContentWithSpaceEditText, a clear icon and a visibility-toggle icon, then applies XML
 * attributes to those children. Every edit goes through one text watcher: it first forwards the
 * edit to the optional client listener, then shows the clear icon only while the field is
 * non-empty. Focus changes also reach the client listener first, and then the background switches
 * between the normal and focus border drawables. The constructor must inflate before it reads
 * attributes, because reading them writes into the child views.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.PasswordToggleHelper;
import com.brirotix.support.app.widget.SupportTextView;

import pco.LanguageManager;

public class NumberFormatView extends LinearLayout {
    /**
     * Receives the inner field's focus changes; it is called before the border background is
     * swapped.
     */
    public interface NumberFormatFocusListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    /**
     * Receives every text change of the inner field; it is called before the clear icon's
     * visibility is updated.
     */
    public interface NumberFormatTextListener {
        void afterTextChanged(Editable s);
    }

    private SupportTextView titleView;
    private ContentWithSpaceEditText editText;
    private View clearView;
    private View hiddenView;
    private NumberFormatFocusListener focusChangeListener;
    private NumberFormatTextListener afterTextChangeListener;

    public NumberFormatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberFormatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters: readAttributes sets the width, text, hint and content type on children
        // that exist only after initView has inflated them.
        initView(context);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray sa = context.obtainStyledAttributes(attrs, R.styleable.NumberFormatView);
        final String title = sa.getString(R.styleable.NumberFormatView_nfm_title);

        // -1 marks an absent attribute. getDimension returns pixels as a float, and the cast
        // truncates it, so 80.7px becomes 80.
        final int titleWidth = (int)sa.getDimension(R.styleable.NumberFormatView_nfm_titleWidth, -1);
        final String hint = sa.getString(R.styleable.NumberFormatView_nfm_hint);

        // The layout width is overridden only when the attribute was given. requestLayout is
        // needed because editing the LayoutParams in place does not trigger a relayout.
        if(titleWidth!=-1){
            titleView.getLayoutParams().width = titleWidth;
            titleView.requestLayout();
        }

        titleView.setText(title);
        // The hint attribute is not set as it is; it is first passed through LanguageManager's
        // get.
        editText.setHint(LanguageManager.requireInstance().get(hint));

        // When the attribute is absent, -1 is still handed to setContentType.
        final int contentType = sa.getInt(R.styleable.NumberFormatView_nfm_contentType, -1);
        editText.setContentType(contentType);
        sa.recycle();
    }

    private void initView(Context context) {
        // attachToRoot is true, so the inflated children become children of this LinearLayout,
        // which is why the findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.phone_format_input_view, this, true);
        titleView = findViewById(R.id.title_tv);
        editText = findViewById(R.id.edit);
        clearView = findViewById(R.id.clear_iv);
        hiddenView = findViewById(R.id.hidden_iv);
        clearView.setOnClickListener(this::onClearClick);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The client listener sees each edit before the clear icon is updated. This runs
                // for every change, including those made by code.
                if(afterTextChangeListener!=null){
                    afterTextChangeListener.afterTextChanged(s);
                }
                // Clearing through onClearClick also lands here, so the clear icon hides itself
                // after it is tapped.
                if (TextUtils.isEmpty(s)) {
                    clearView.setVisibility(View.GONE);
                } else {
                    clearView.setVisibility(View.VISIBLE);
                }
            }
        });

        hiddenView.setOnClickListener(this::onToggleVisibilityClick);
        setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        // An EditText holds a single focus listener, so outside code should register through
        // setFocusChangeListener; setting one directly on getEditText() would replace this one and
        // the border would stop tracking focus.
        editText.setOnFocusChangeListener(this::updateBackgroundOnFocus);
    }

    private void updateBackgroundOnFocus(View v, boolean hasFocus) {
        if(focusChangeListener!=null){
            focusChangeListener.onFocusChange(v, hasFocus);
        }
        if (hasFocus) {
            setBackgroundResource(R.drawable.shape_border_edit_bg_focus);
        } else {
            setBackgroundResource(R.drawable.shape_border_edit_bg_normal);
        }
    }

    private void onClearClick(View v) {
        // Setting empty text fires the watcher, which notifies the text listener and hides this
        // icon.
        editText.setText("");
    }

    private void onToggleVisibilityClick(View v) {
        // The listener is attached only to hiddenView, so v is that view; the cast requires the
        // layout to declare it as an ImageView.
        PasswordToggleHelper.togglePasswordVisibility(editText, (ImageView) v);
    }

    public ContentWithSpaceEditText getEditText() {
        return editText;
    }

    public String getInputString() {
        // Returns the field's content through getTextWithoutSpace rather than the raw Editable.
        return editText.getTextWithoutSpace();
    }

    public void setAfterTextChangeListener(NumberFormatTextListener afterTextChangeListener) {
        this.afterTextChangeListener = afterTextChangeListener;
    }

    public void setContentType(int contentType) {
        editText.setContentType(contentType);
    }

    public void setFocusChangeListener(NumberFormatFocusListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }


    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    /**
     * Same effect as setTitleVisibility. It takes a View visibility constant such as View.GONE.
     */
    public void setTitleVisible(int visible) {
        titleView.setVisibility(visible);
    }

}
