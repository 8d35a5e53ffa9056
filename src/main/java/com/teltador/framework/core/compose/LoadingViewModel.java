package com.teltador.framework.core.compose;

import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.z0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.u_2;

/**
 * Holds the loading overlay, the page state and the error text for one screen.
 */
public class LoadingViewModel extends k0_2 {
    //Compose 状态
    public final z0_2<TextInfo> loadingState = m2_2.i(new TextInfo(), null, 2, null);

    /**
     * loading是否在加载完成状态
     */
    public final u_2<Boolean> loadingFinished = new u_2<>(false);

    /**
     * The page starts in the Content state, so no loading or error view shows before the first
     * update.
     */
    public final z0_2<UiState> pageState = m2_2.i(UiState.Content.INSTANCE, null, 2, null);

    public final u_2<String> errorMessage = new u_2<>();

    public final z0_2<UiState> getPageState() {
        return pageState;
    }

    public final z0_2<TextInfo> getLoadingState2() {
        return loadingState;
    }

    /**
     * Resets the message to empty and progress to 0, so a later show does not inherit old values.
     */
    public final void hideLoading() {
        loadingState.setValue(new TextInfo(false, "",0f));
    }

    public final void showLoading(String msg, float progress) {
        // A null message is stored as "", so readers of loadingState never see null.
        loadingState.setValue(new TextInfo(true, msg == null ? "" : msg, progress));
    }

    // showLoading with default arguments: bit 0 of mask -> msg = null, bit 1 -> progress = 0
    public static void showLoading$default(LoadingViewModel viewModel, String msg, float progress, int mask, Object marker) {
        // A non-null marker always throws, so callers must pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
        }
        viewModel.showLoading((mask & 1) != 0 ? null : msg, (mask & 2) != 0 ? 0.0F : progress);
    }

    public final u_2<Boolean> getLoadingFinished() {
        return loadingFinished;
    }

    public final void markLoadingFinished() {
        loadingFinished.o(true);
    }

    public final u_2<String> getErrorMessage() { return errorMessage; }
}
