/*
 * Starts a rotation about a view's centre and lets another call stop it at its next repeat.
 * startRotation keeps the animation under the view's id as tag key, resets the plain tag to false,
 * and installs a listener that cancels on repeat once markChecked has set that tag to true.
 */
package com.fentalor.stock.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

/**
 * 标记旋转动画在下一次重复时停止。
 */
fun markChecked(view: View) {
    view.tag = true
}

/**
 * 启动一个旋转动画。
 */
fun startRotation(view: View, fromDegrees: Float, toDegrees: Float, durationMs: Long, repeatCount: Int) {
    // An animation stored by an earlier call is reused; only its duration, repeat count and
    // listener are updated.
    var animation = view.getTag(view.id) as? RotateAnimation
    if (animation == null) {
        animation = RotateAnimation(
            fromDegrees,
            toDegrees,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
        )
    }
    animation.duration = durationMs
    animation.repeatCount = repeatCount
    view.tag = false
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {
            if (view.tag == true) animation?.cancel()
        }
    })
    view.setTag(view.id, animation)
    view.startAnimation(animation)
}
