package smartlayout;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 刷新内核接口
 */
public interface RefreshKernel {

    /**
     * 设置偏移
     *
     * @param offset 偏移量
     * @param extendHeader 是否伸展头部
     * @return RefreshKernel
     */
    RefreshKernel setOffsetState(int offset, boolean extendHeader);

    /**
     * 启动动画
     *
     * @param to       目标值
     * @return 动画
     */
    ValueAnimator animateOffset(int to);

    /**
     * 获取刷新布局
     *
     * @return RefreshContent
     */
    @NonNull RefreshContent getRefreshContent();

    /**
     * 设置Header组件
     *
     * @param headerComponent  组件
     * @param backgroundColor 颜色
     * @return RefreshKernel
     */
    RefreshKernel setHeaderComponent(@NonNull RefreshInternal headerComponent, int backgroundColor);

    /**
     * 设置刷新头
     *
     * @param refreshHeader 下拉头
     * @return RefreshKernel
     */
    RefreshKernel setRefreshHeader(@NonNull RefreshInternal refreshHeader);

    /**
     * 启动刷新
     *
     * @return RefreshKernel
     */
    RefreshKernel startRefresh();

    /**
     * The argument is a RefreshState value named callBack. Like the other setters here, it returns
     * a RefreshKernel, so calls can be chained.
     */
    RefreshKernel setRefreshListener(@NonNull RefreshState callBack);

}
