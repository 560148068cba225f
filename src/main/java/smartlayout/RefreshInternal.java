package smartlayout;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * 刷新组件
 */
public interface RefreshInternal extends OnStateChangedListener {
    /**
     * 给 Header 或者 Footer 设置主题色
     *
     * @param colors 颜色数组
     */
    void setPrimaryColors(@ColorInt int... colors);

    /**
     * 主要的 View
     *
     * @return View
     */
    @NonNull
    View getView();

    /**
     * @return 样式
     */
    @NonNull
    SpinnerStyle getSpinnerStyle();

    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();

    /**
     * This and the callbacks below are marked RestrictTo for LIBRARY, LIBRARY_GROUP and
     * SUBCLASSES. Lint therefore flags calls from app code outside the library or an implementing
     * subclass. Horizontal drag reports three values together: the fraction, the pixel offset and
     * the maximum offset.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 初始化
     *
     * @param kernel 刷新核心调度引擎
     * @param height 高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * 移动
     *
     * @param isDragging 是否被拖动
     * @param percent 百分比
     * @param offset 偏移量
     * @param height 高度
     * @param maxDragHeight 最大拖动的高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 释放
     *
     * @param height 高度
     * @param maxDragHeight 最大拖动的高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull RefreshContent layout, int height, int maxDragHeight);

    /**
     * 开始动画
     *
     * @param height        高度
     * @param maxDragHeight 最大拖动高度
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshContent layout, int height, int maxDragHeight);

    /**
     * 动画结束
     *
     * @param layout 内容视图
     * @return 延迟动画时间
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshContent layout, boolean success);
}
