package smartlayout;

/**
 * 下拉头部接口
 */
public interface RefreshHeader extends RefreshInternal{

}
