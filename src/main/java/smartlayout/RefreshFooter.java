package smartlayout;

/**
 * 上拉底部接口
 */
public interface RefreshFooter extends RefreshInternal {

    /**
     * 切换“没有更多”状态
     *
     * @param noMoreData true表示切换为“没有更多”状态
     * @return 结果
     */
    boolean onRefreshToggle(boolean noMoreData);
}
