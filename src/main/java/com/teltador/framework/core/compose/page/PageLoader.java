/*
 * Contract for a paged list shown in Compose. It exposes observable load-more and refreshing state
 * and a SnapshotStateList of items, with loadMore, refresh and loadFirstPage as the actions that
 * change them.
 */
package com.teltador.framework.core.compose.page;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.State;

public interface PageLoader<T> {

    State<LoadMoreState> getLoadMoreState();

    State<Boolean> getRefreshing();

    SnapshotStateList<T> getItems();

    void loadMore();

    void refresh();

    void loadFirstPage(boolean forceRefresh);

    final class PageLoaderDefaults {
        /**
         * Bit 0 of mask applies the default forceRefresh = false. For example, mask 1 with true
         * still loads with false, and a non-null marker throws instead.
         */
        public static void loadFirstPage(PageLoader pageLoader, boolean forceRefresh, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadFirstPage");
            }
            if ((mask & 1) != 0) {
                forceRefresh = false;
            }
            pageLoader.loadFirstPage(forceRefresh);
        }
    }
}
