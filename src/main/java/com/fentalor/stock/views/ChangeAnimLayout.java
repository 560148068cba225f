/*
 * Draws a translucent gradient behind the children and fades it in and out to mark a change in
 * direction. The constructor reads colour resource ids, stop fractions and timing from XML
 * attributes. onSizeChanged then builds three LinearGradient shaders at the view's size.
 * playGradientAnimation picks one shader by the sign of the direction, installs it on the shared
 * Paint and runs an AnimatorSet whose two animators drive that Paint's alpha. onDraw fills the
 * whole view with the Paint, so alpha 0 means nothing shows; stopAnimation restores that state on
 * detach or on loss of window focus.
 */
package com.fentalor.stock.views;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResUtils;
import com.yx.basic.utils.log.AppLogger;

/**
 * 画渐变图的layout
 */

public class ChangeAnimLayout extends LinearLayout {

    /**
     * Direction from the last accepted playGradientAnimation call; only its sign matters, and it
     * starts at 0, which counts as not positive.
     */
    private double lastDirection;

    /**
     * 动画播放持续时间
     */
    private int animDuration = 2000;

    /**
     * 延迟播放时间
     */
    private int startDelay = 0;

    //渐变图的最大透明度 @see Paint.mAlpha
    private int maxAlpha = 255 / 5;

    //渐变图颜色
    //负收益（红色、绿色等）的渐变前颜色
    private int negativeStartColor;
    //负收益（红色、绿色等）的渐变后颜色
    private int negativeEndColor;
    //负收益（红色、绿色等）的渐变中间颜色
    private int negativeMidColor;

    //负收益中间颜色的偏移距离占控件宽度比例 0～1
    private float negativeStop;

    /**
     * Fraction from 0 to 1 along the gradient where positiveMidColor sits; like negativeStop it
     * falls back to 0, so by default the mid colour coincides with the start.
     */
    private float positiveStop;

    //正收益（红色、绿色等）的渐变中间颜色
    private int positiveMidColor;
    //正收益（红色、绿色等）的渐变前颜色
    private int positiveStartColor;
    //正收益（红色、绿色等）的渐变后颜色
    private int positiveEndColor;
    //不变色的渐变前颜色
    private int neutralStartColor;
    //不变色的渐变后颜色
    private int neutralEndColor;

    /**
     * 当前View的高度
     */
    private int height;

    /**
     * 当前View的宽度
     */
    private int width;

    /**
     * 正向迭代渐变
     */
    private LinearGradient positiveGradient;
    /**
     * 反向迭代渐变
     */
    private LinearGradient negativeGradient;
    /**
     * 不变色迭代渐变
     */

    private LinearGradient neutralGradient;

    /**
     * Covers the whole view from (0,0) to (width,height); it is reset in onSizeChanged and filled
     * in onDraw.
     */
    private RectF rect = new RectF();

    /**
     * Shared by both fade animators and onDraw: its shader selects the colours, and its alpha,
     * starting at 0, decides how visible they are.
     */
    private Paint paint;

    /**
     * Built on the first playGradientAnimation call that has a size and reused afterwards, so
     * animDuration, startDelay and maxAlpha are read only at that moment.
     */
    private AnimatorSet animatorSet;

    public ChangeAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Forces alpha to 0 even when nothing was running, then redraws so the gradient vanishes at
     * once rather than partway through a fade.
     */
    private void stopAnimation(){
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        paint.setAlpha(0);
        invalidate();
    }
    /**
     * 提供给外面手动调用，停止动画
     */
    public void stop(){
        stopAnimation();
    }

    /**
     * Listener for the fade-in animator: copies its current int, rising from 0 to maxAlpha, into
     * the Paint and redraws; the fade-out listener below does the same on the way down.
     */
    private void applyFadeInAlpha(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        paint.setAlpha(value);
        invalidate();
    }

    private void applyFadeOutAlpha(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        paint.setAlpha(value);
        invalidate();
    }

    /**
     * Resolves the three colour resource ids through ResUtils and lays them along the diagonal
     * from top-left to bottom-right, with the mid colour at negativeStop. Example: a stop of 0.3
     * on a 200 by 100 view puts the mid colour 30% of the way from (0,0) to (200,100).
     */
    private void createNegativeGradient() {
        int startColor = ResUtils.getColor(getContext(), negativeStartColor);
        int midColor = ResUtils.getColor(getContext(), negativeMidColor);
        int endColor = ResUtils.getColor(getContext(), negativeEndColor);
        negativeGradient = new LinearGradient(0, 0, width, height,
                new int[]{startColor, midColor, endColor}, new float[]{0, negativeStop, 1},
                Shader.TileMode.MIRROR);
    }

    private void createNeutralGradient() {
        // A resource id of 0 means a neutral colour was never set, so no neutral gradient exists
        // and a zero direction plays nothing.
        if (neutralStartColor == 0 || neutralEndColor == 0) {
            neutralGradient = null;
        } else {
            int startColor = ResUtils.getColor(getContext(), neutralStartColor);
            int endColor = ResUtils.getColor(getContext(), neutralEndColor);
            // Null positions spread the two colours evenly along the diagonal.
            neutralGradient = new LinearGradient(0, 0, width, height,
                    new int[]{startColor, endColor}, null,
                    Shader.TileMode.MIRROR);
        }

    }

    private void createPositiveGradient() {
        int startColor = ResUtils.getColor(getContext(), positiveStartColor);
        int midColor = ResUtils.getColor(getContext(), positiveMidColor);
        int endColor = ResUtils.getColor(getContext(), positiveEndColor);
        positiveGradient = new LinearGradient(0, 0, width, height,
                new int[]{startColor, midColor, endColor}, new float[]{0, positiveStop, 1}, Shader.TileMode.MIRROR);
    }


    /**
     * Keeps colours as resource ids; they are resolved only when gradients are built at a known
     * size.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAlpha(0);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChangeAnimLayout);
            if (array != null) {
                animDuration = array.getInteger(R.styleable.ChangeAnimLayout_cal_animDuration, 2000);
                startDelay = array.getInt(R.styleable.ChangeAnimLayout_cal_startDelay, 0);
                // With attributes present, an absent cal_maxAlpha gives 255 rather than the
                // field's initial 255 / 5, which is 51.
                maxAlpha = array.getInteger(R.styleable.ChangeAnimLayout_cal_maxAlpha, 255);

                positiveStartColor = array.getResourceId(R.styleable.ChangeAnimLayout_cal_positiveStartColor,
                        android.R.color.transparent);
                positiveEndColor = array.getResourceId(R.styleable.ChangeAnimLayout_cal_positiveEndColor,
                        android.R.color.transparent);
                negativeStartColor = array.getResourceId(R.styleable.ChangeAnimLayout_cal_negativeStartColor,
                        android.R.color.transparent);
                negativeEndColor = array.getResourceId(R.styleable.ChangeAnimLayout_cal_negativeEndColor,
                        android.R.color.transparent);


                if (array.hasValue(R.styleable.ChangeAnimLayout_cal_positiveMidColor)) {
                    positiveMidColor = array.getResourceId(R.styleable.ChangeAnimLayout_cal_positiveMidColor,
                            android.R.color.transparent);
                } else {
                    // Without an explicit mid colour the start colour is repeated, so the gradient
                    // runs as two colours.
                    positiveMidColor = positiveStartColor;
                }
                positiveStop = array.getFloat(R.styleable.ChangeAnimLayout_cal_positiveStop, 0);
                //设置默认值
                if (positiveStop < 0 || positiveStop > 1) {
                    // Out-of-range stops fall back to 0, which keeps the positions array within 0
                    // to 1.
                    positiveStop = 0;
                }


                if (array.hasValue(R.styleable.ChangeAnimLayout_cal_negativeMidColor)) {
                    negativeMidColor = array.getResourceId(R.styleable.ChangeAnimLayout_cal_negativeMidColor,
                            android.R.color.transparent);
                } else {
                    negativeMidColor = negativeStartColor;
                }

                negativeStop = array.getFloat(R.styleable.ChangeAnimLayout_cal_negativeStop, 0);
                //设置默认值
                if (negativeStop < 0 || negativeStop > 1) {
                    negativeStop = 0;
                }

                // Neutral colours are read only when given and stay 0 otherwise, which
                // createNeutralGradient treats as unset.
                if (array.hasValue(R.styleable.ChangeAnimLayout_cal_neutralStartColor)) {
                    neutralStartColor = array.getResourceId(R.styleable.ChangeAnimLayout_cal_neutralStartColor,
                            android.R.color.transparent);
                }
                if (array.hasValue(R.styleable.ChangeAnimLayout_cal_neutralEndColor)) {
                    neutralEndColor = array.getResourceId(R.styleable.ChangeAnimLayout_cal_neutralEndColor,
                            android.R.color.transparent);
                }
                array.recycle();
                // Returning here skips the transparent fallback below, which runs only when attrs
                // or the TypedArray is null.
                return;
            }

        }
        // Without attributes, all four start and end colours become transparent, while the mid and
        // neutral ids keep 0.
        positiveStartColor = android.R.color.transparent;
        positiveEndColor = android.R.color.transparent;
        negativeStartColor = android.R.color.transparent;
        negativeEndColor = android.R.color.transparent;

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.logDebug("OptStockItemLayout", "onDetachedFromWindow ");
        // Ends any animation and clears alpha, so nothing keeps running or stays visible once the
        // view leaves the window.
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw paints the background first, and children are drawn after onDraw, so the
        // gradient lies above the background and below the children.
        super.onDraw(canvas);
        canvas.drawRect(rect, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        AppLogger.logDebug("OptStockItemLayout", "onSizeChanged " + w + "  " + h);
        // A zero size keeps the previous dimensions and gradients; before the first real size,
        // width and height stay 0, which makes playGradientAnimation return at once.
        if (w <= 0 || h <= 0) return;
        width = w;
        height = h;
        rect.set(0, 0, w, h);
        // Gradients are rebuilt on every size change because their end point is the view's width
        // and height.
        createPositiveGradient();
        createNegativeGradient();
        createNeutralGradient();
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        AppLogger.logDebug("OptStockItemLayout", "onWindowFocusChanged " + hasWindowFocus + "   " + hashCode());
        if (!hasWindowFocus) {
            stopAnimation();
        }
    }
    /**
     * 设置渐变时间
     * @param animDuration 时间
     */
    public void setAnimDuration(int animDuration) {
        // Takes effect only before the first playGradientAnimation, since the AnimatorSet keeps
        // the duration it was built with.
        this.animDuration = animDuration;
    }
    /**
     * 设置渐变最大透明度，越大越明显
     * @param maxAlpha 0-255
     */
    public void setMaxAlpha(int maxAlpha) {
        // Like the duration, this is captured in the fade animators' values when they are first
        // built.
        this.maxAlpha = maxAlpha;
    }
    /**
     * 显示渐变动画
     */
    public void playGradientAnimation(double direction) {
        // No size yet means no gradients, so there is nothing to show.
        if (width <= 0 || height <= 0) return;
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            // The set's duration applies to each child, so one cycle lasts startDelay plus twice
            // animDuration: 4000 ms with the defaults of 2000 and 0.
            animatorSet.setDuration(animDuration);
            ValueAnimator alphaFadeInAnim = ValueAnimator.ofInt(0, maxAlpha);
            alphaFadeInAnim.addUpdateListener(this::applyFadeInAlpha);
            ValueAnimator alphaFadeOutAnim = ValueAnimator.ofInt(maxAlpha, 0);
            alphaFadeOutAnim.addUpdateListener(this::applyFadeOutAlpha);
            //设置渐变消失前的停留时间，颜色不会渐变
            alphaFadeOutAnim.setStartDelay(startDelay);
            // Fade-out is queued after fade-in, and its start delay holds the gradient at maxAlpha
            // between the two.
            animatorSet.play(alphaFadeOutAnim).after(alphaFadeInAnim);
        }
        // 方向改变或者动画停止才开启动画
        if ((direction > 0) ^ (lastDirection > 0) || !animatorSet.isRunning()) {
            // Example: while a positive animation runs, direction 5 after 1 gives true XOR true,
            // so the call is ignored; -2 after 1 restarts with the negative gradient. Zero and
            // negative both count as not positive, so a switch between them is ignored while
            // running.
            lastDirection = direction;
            LinearGradient usingGradient;
            if (lastDirection > 0) {
                usingGradient = positiveGradient;
            } else if (lastDirection < 0) {
                usingGradient = negativeGradient;
            } else {
                usingGradient = neutralGradient;
            }
            // lastDirection is already updated here, so a missing neutral gradient still records
            // the zero direction while any running animation carries on with the old shader.
            if (usingGradient == null) {
                return;
            }
            paint.setShader(usingGradient);
            // Cancelling first makes the restart begin again from alpha 0 instead of continuing
            // the old cycle.
            animatorSet.cancel();
            animatorSet.start();
        }
    }
}
