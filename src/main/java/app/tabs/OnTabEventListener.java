package app.tabs;

/**
 * Tab host callbacks for tab visibility and reselection by tab id.
 */
public interface OnTabEventListener {
    void hideTab();

    boolean onTabReselect(String tabId);

    void showTab();

    boolean isTabVisible();
}
