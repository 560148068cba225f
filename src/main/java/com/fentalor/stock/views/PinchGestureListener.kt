package com.fentalor.stock.views

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * 手势处理
 * @param view 目标 PinchImageView
 */
class PinchGestureListener(private val view: PinchImageView) :
    GestureDetector.SimpleOnGestureListener() {
    /**
     * 单击事件
     * @param e MotionEvent
     * @return Boolean
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        //监听单击事件
        if (view.onClickListener != null) {
            // Fires only after the double-tap window passes, so a double tap never also clicks.
            view.onClickListener!!.onClick(view)
        }
        return true
    }

    /**
     * 双击事件
     * @param e MotionEvent
     * @return Boolean
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        //仅在模式为1时响应双击缩放
        if (view.pinchMode == 1) {
            //已经在进行缩放等动画了，不再接受双击改变比例
            if (view.animator != null && view.animator!!.isRunning) {
                // A running animation blocks a new double-tap zoom.
                return true
            }
            view.doubleTapZoom(e.x, e.y)
        }
        return true
    }

    /**
     * 滑行
     * @param e1 MotionEvent
     * @param e2 MotionEvent
     * @param velocityX X轴的速率 像素/秒
     * @param velocityY Y轴的速率 像素/秒
     * @return Boolean
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        //仅在模式为0时惯性移动，动画进行中不处理
        if (view.pinchMode == 0) {
            if (view.animator != null && view.animator!!.isRunning) {
                return true
            }
            // Only the velocities, in pixels per second, are used; e1 may be null.
            view.fling(velocityX, velocityY)
        }
        return true
    }

    /**
     * 长按事件
     * @param e MotionEvent
     */
    override fun onLongPress(e: MotionEvent) {
        //监听长按事件
        view.onLongClickListener?.onLongClick(view)
    }
}
