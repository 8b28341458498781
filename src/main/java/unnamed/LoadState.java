/*
 * Load flags an adapter polls to decide what its list footer shows.
 */
package unnamed;

/**
 * 列表的加载状态，FooterListAdapter 据此显示footer。
 */
public interface LoadState {

    boolean isLoadingMore();

    boolean isAllLoaded();
}
