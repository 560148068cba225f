/*
 * A custom title bar, inflated from XML, that loads a layout of left, title and right views plus a
 * notification bar, then styles them from the TitleBar attributes. The title colour and background
 * colour are kept as resource ids so that applySkin can resolve them again when the skin changes.
 * A press on the left view finishes the hosting Activity until another listener replaces it. The
 * other public methods either hand out the child views or send drawables, colours and marquee data
 * to them.
 */
package com.fentalor.stock.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.model.http.api.user.response.MessageResponse;

import skin.SkinAware;

import java.util.List;

import app.util2.UIUtil;

public class TitleBar extends FrameLayout implements SkinAware {

    private TextView leftTextView;
    private TextView leftRightView;
    private ImageView leftImage;
    private TextView titleText;
    private FrameLayout rightLayout;
    private TextView rightView;
    private TextView rightLeftView;
    private View titleBarLayout;
    private NotificationBar notificationBar;
    /**
     * These three hold colour resource ids rather than resolved colours, with 0 meaning none has
     * been chosen yet, so that a colour can be looked up again for the current skin.
     */
    private int titleTextColorRes = 0;
    private int rightTextColorRes = 0;
    private int backgroundColorRes = 0;
    private ImageView titleRightImage;

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run before applyAttributes, because applyAttributes writes into the child
     * views that initViews looks up; in the other order every child field would still be null.
     */
    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        applyAttributes(context, attrs);
    }

    /**
     * Each attribute that is left out falls back to a default: empty text, 0 padding, 16sp text
     * size, visible left text and the textColorDefault colour. The title and background ids are
     * stored in fields for applySkin.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        int leftTextViewDrawableRes = typedArray.getResourceId(R.styleable.TitleBar_tb_leftDrawable, 0);
        if (leftTextViewDrawableRes != 0) {
            // A left drawable is only set when the attribute is present, so with id 0 any drawable
            // already in the layout is kept.
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(leftTextViewDrawableRes, 0, 0, 0);
        }
        String leftTitle = typedArray.getString(R.styleable.TitleBar_tb_leftText);
        leftTextView.setText(leftTitle);
        int leftViewPadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_leftPadding, 0);
        // Only the left padding is replaced; the top, right and bottom padding from the layout are
        // kept.
        leftTextView.setPadding(leftViewPadding, leftTextView.getPaddingTop(), leftTextView.getPaddingRight(), leftTextView.getPaddingBottom());
        int leftCompoundDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_leftDrawablePadding, 0);
        leftTextView.setCompoundDrawablePadding(leftCompoundDrawablePadding);
        boolean leftTextVisible = typedArray.getBoolean(R.styleable.TitleBar_tb_leftTextVisible, true);
        // INVISIBLE, not GONE, so a hidden left view still takes its space and the title does not
        // move.
        leftTextView.setVisibility(leftTextVisible ? VISIBLE : INVISIBLE);
        int leftColorResId = typedArray.getResourceId(R.styleable.TitleBar_tb_leftTextColor, R.color.textColorDefault);
        int leftTextDefaultColor = ResUtils.getColor(leftColorResId);
        int leftTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_leftTextSize, UIUtil.spToPx(16.0F));
        leftTextView.setTextColor(leftTextDefaultColor);
        // The size was read in pixels, so it is applied as px; applying it as sp would scale it
        // twice.
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

        String title = typedArray.getString(R.styleable.TitleBar_tb_title);
        titleText.setText(title);
        if (typedArray.hasValue(R.styleable.TitleBar_tb_titleBackground)) {
            backgroundColorRes = typedArray.getResourceId(R.styleable.TitleBar_tb_titleBackground, 0);
        }
        // Covers both a missing attribute and one that resolves to id 0, so backgroundColorRes is
        // never 0 when applySkin reads it.
        if (0 == backgroundColorRes) {
            backgroundColorRes = R.color.titleBarBackground;
        }
        int titleBarBackground = ResUtils.getColor(context, backgroundColorRes);

        titleBarLayout.setBackgroundColor(titleBarBackground);


        // 初始化 title 颜色
        if (typedArray.hasValue(R.styleable.TitleBar_tb_titleTextColor)) {
            titleTextColorRes = typedArray.getResourceId(R.styleable.TitleBar_tb_titleTextColor, 0);
        }
        if (0 == titleTextColorRes) {
            titleTextColorRes = R.color.textColorDefault;
        }

        int titleTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_titleTextSize, UIUtil.spToPx(16.0F));
        int titleTextDefaultColor = ResUtils.getColor(titleTextColorRes);
        titleText.setTextColor(titleTextDefaultColor);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        // A positive length adds a LengthFilter, which TextView also applies in setText, so a
        // title of "Portfolio Summary" with length 9 shows as "Portfolio". The -1 default and any
        // value of 0 or less leave the title unfiltered.
        int titleLength = typedArray.getInt(R.styleable.TitleBar_tb_titleLength, -1);
        if (titleLength > 0) {
            titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(titleLength)});
        }
        int maxWidth = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_titleMaxWidth, -1);
        if (maxWidth > 0) {
            titleText.setMaxWidth(maxWidth);
        }

        // 初始化右部 Text 的属性
        int rightDrawableRes = typedArray.getResourceId(R.styleable.TitleBar_tb_rightDrawable, 0);
        if (rightDrawableRes != 0) {
            rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawableRes, 0);
        }
        String rightTitle = typedArray.getString(R.styleable.TitleBar_tb_rightText);
        rightView.setText(rightTitle);
        int rightViewPadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_rightPadding, 0);
        rightView.setPadding(rightView.getPaddingLeft(), rightView.getPaddingTop(), rightViewPadding, rightView.getPaddingBottom());
        int rightCompoundDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_rightDrawablePadding, 0);
        rightView.setCompoundDrawablePadding(rightCompoundDrawablePadding);
        // A colour id set through the setter takes priority. Otherwise the tb_rightTextColor
        // attribute, or textColorDefault when it is absent, is resolved to a colour.
        int rightTextColor = rightTextColorRes == 0
                ? ResUtils.getColor(typedArray.getResourceId(R.styleable.TitleBar_tb_rightTextColor, R.color.textColorDefault))
                : rightTextColorRes;
        int rightTextSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_rightTextSize, UIUtil.spToPx(16.0F));
        rightView.setTextColor(rightTextColor);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);


        // getDimension returns a float, so the cast drops the fraction; without the attribute the
        // default is 16dp converted to pixels.
        int rightLeftIvPadding = (int) typedArray.getDimension(R.styleable.TitleBar_tb_rightIconPadding, UIUtil.dpToPx(16.0F));
        rightLeftView.setCompoundDrawablePadding(rightLeftIvPadding);

        // The TypedArray must be recycled once all reads are done, and no attribute may be read
        // after this line.
        typedArray.recycle();
    }

    /**
     * The click only closes the screen when the view's context is an Activity; with any other
     * context the press does nothing.
     */
    private void finishActivity(View view) {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    private void initViews(Context context) {
        // inflate with this as the root attaches the layout's views under this FrameLayout, so
        // findViewById finds them below.
        inflate(context, R.layout.title_bar, this);
        leftImage = findViewById(R.id.avatar_iv);
        leftTextView = findViewById(R.id.tv_left);
        leftRightView = findViewById(R.id.tv_left_right);
        titleText = findViewById(R.id.tv_title);
        rightLayout = findViewById(R.id.right_layout);
        rightView = findViewById(R.id.tv_right);
        rightLeftView = findViewById(R.id.tv_right_left);
        titleBarLayout = findViewById(R.id.title_bar_layout);
        notificationBar = findViewById(R.id.notice_bar);
        titleRightImage = findViewById(R.id.iv_title_right);
    }


    /**
     * Resolves the stored ids again so the title text and background follow the current skin. The
     * right text colour is not refreshed here.
     */
    @Override
    public void applySkin() {
        titleText.setTextColor(ResUtils.getColor(titleTextColorRes));
        titleBarLayout.setBackgroundColor(ResUtils.getColor(backgroundColorRes));
    }

    /**
     * Only calls hideNetNotice on the notification bar.
     */
    public void startMarquee() {
        notificationBar.hideNetNotice();
    }

    public ImageView getLeftImageView() {
        return leftImage;
    }

    public TextView getLeftRightView() {
        return leftRightView;
    }

    public TextView getLeftView() {
        return leftTextView;
    }

    public NotificationBar getNotificationBar() {
        return notificationBar;
    }


    public FrameLayout getRightLayout() {
        return rightLayout;
    }

    public TextView getRightLeftView() {
        return rightLeftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public View getTitleBarLayout() {
        return titleBarLayout;
    }

    public ImageView getTitleRightImageView() {
        return titleRightImage;
    }

    public TextView getTitleView() {
        return titleText;
    }

    /**
     * Only calls showNetNotice on the notification bar.
     */
    public void stopMarquee() {
        notificationBar.showNetNotice();
    }

    /**
     * The default back action is installed after inflation, so a listener passed to
     * setLeftViewOnClickListener later replaces it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftTextView.setOnClickListener(this::finishActivity);
    }

    /**
     * The id is stored for applySkin and is also applied at once with setBackgroundResource.
     */
    public void setBackgroundColorResId(int backgroundColorRes) {
        // The id must name a colour, because applySkin later passes it to ResUtils.getColor.
        this.backgroundColorRes = backgroundColorRes;
        titleBarLayout.setBackgroundResource(backgroundColorRes);
    }


    /**
     * Places the drawable on the left of the left text view at 20dp by 20dp.
     */
    public void setLeftImg(int leftImg) {
        ResUtils.setLeftDrawableRes(getContext(), getLeftView(), leftImg,
                UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
    }

    /**
     * Unlike setLeftImg, this also makes the view visible, because the view may be hidden in the
     * layout.
     */
    public void setLeftRightImg(int leftImg) {
        ResUtils.setLeftDrawableRes(getContext(), getLeftRightView(), leftImg,
                UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        getLeftRightView().setVisibility(VISIBLE);
    }

    public void setLeftViewOnClickListener(OnClickListener listener) {
        leftTextView.setOnClickListener(listener);
    }

    public void setMarqueeBackgroundColor(@ColorInt int color) {
        notificationBar.setBackgroundColor(color);
    }

    public void setMarqueeDataList(List<NotificationBar.NotificationItem> list) {
        notificationBar.setMarqueeDataList(list);
    }

    public void setMarqueeDatasList(List<MessageResponse.ResponseMessage> list) {
        notificationBar.setMarqueeDatasList(list);
    }


    public void setMarqueeMaxLine(int line) {
        notificationBar.setMarqueeMaxLine(line);
    }


    /**
     * ic_message_black is drawn at 30dp square; any other drawable is drawn at 20dp.
     */
    public void setRightImg(int rightImg) {
        if (rightImg == R.drawable.ic_message_black) {
            ResUtils.setRightDrawableRes(getContext(), getRightView(), rightImg,
                    UIUtil.dpToPx(30.0F), UIUtil.dpToPx(30.0F));
        } else {
            ResUtils.setRightDrawableRes(getContext(), getRightView(), rightImg,
                    UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        }
    }

    /**
     * Draws the right drawable at 24dp square.
     */
    public void setRightImgThirtyDp(int rightImg) {
        ResUtils.setRightDrawableRes(getContext(), getRightView(), rightImg,
                UIUtil.dpToPx(24.0F), UIUtil.dpToPx(24.0F));
    }

    /**
     * The id is stored so that a later applyAttributes pass would prefer it. It is resolved with
     * ContextCompat for immediate display.
     */
    public void setRightIvTextColorResId(int rightTextColor) {
        this.rightTextColorRes = rightTextColor;
        rightView.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
    }

    /**
     * For ic_settings the right margin of the view is set to 0 and the icon is drawn at 30dp; any
     * other drawable is drawn at 20dp and the margin is left as it is. The cast requires the
     * parent's layout params to support margins.
     */
    public void setRightLeftImg(int leftImg) {
        if (leftImg == R.drawable.ic_settings) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rightLeftView.getLayoutParams();
            layoutParams.rightMargin = 0;
            ResUtils.setRightDrawableRes(getContext(), getRightLeftView(), leftImg,
                    UIUtil.dpToPx(30.0F), UIUtil.dpToPx(30.0F));
        } else {
            ResUtils.setRightDrawableRes(getContext(), getRightLeftView(), leftImg,
                    UIUtil.dpToPx(20.0F), UIUtil.dpToPx(20.0F));
        }
    }

    /**
     * Draws the icon at 24dp square on the right of the right-left view.
     */
    public void setRightLeftImgThirtyDp(int leftImg) {
        ResUtils.setRightDrawableRes(getContext(), getRightLeftView(), leftImg,
                UIUtil.dpToPx(24.0F), UIUtil.dpToPx(24.0F));
    }

    public void setRightViewOnClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }

    public void setTitle(@StringRes int resId) {
        titleText.setText(resId);
    }

    /**
     * Storing the id lets applySkin keep this colour when the skin changes, instead of going back
     * to the XML colour.
     */
    public void setTitleTextColorResId(int titleTextColor) {
        this.titleTextColorRes = titleTextColor;
        titleText.setTextColor(ContextCompat.getColor(getContext(), titleTextColor));
    }

}
