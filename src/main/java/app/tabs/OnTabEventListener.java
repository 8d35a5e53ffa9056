/*
 * Tab callbacks: reselect and visibility are required; hide and show default to no-ops.
 */
package app.tabs;

public interface OnTabEventListener {
    default void hideTab() {}

    boolean onTabReselect(String tabId);

    default void showTab() {}

    boolean isTabVisible();
}
