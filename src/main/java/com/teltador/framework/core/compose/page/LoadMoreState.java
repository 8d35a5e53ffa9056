/*
 * Four load-more states; getAll returns a new array of them in declaration order.
 */
package com.teltador.framework.core.compose.page;

public enum LoadMoreState {
    Idle,
    Loading,
    Error,
    NoMore;
        public static final LoadMoreState[] getAll() {
        return new LoadMoreState[]{Idle, Loading, Error, NoMore};
    }
        LoadMoreState() {
    }
}
