/*
 * Holds state for a loading overlay and a page. The Compose MutableState fields drive
 * recomposition, and the MutableLiveData fields carry signals such as errors, toasts and finishing
 * the page. Every showLoading overload ends in the two-argument form, which replaces loadingState
 * with a visible TextInfo; hideLoading replaces it with a hidden one.
 */
package com.teltador.framework.core.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Observers read through the getters or the public fields directly; both expose the same objects.
 */
public class LoadingViewModel extends ViewModel {
    //Compose 状态
    public final MutableState<TextInfo> loadingState = SnapshotStateKt.mutableStateOf(new TextInfo(), SnapshotStateKt.structuralEqualityPolicy());

    /**
     * loading是否在加载完成状态
     */
    public final MutableLiveData<Boolean> loadingFinished = new MutableLiveData<>(false);

    /**
     * Starts as UiState.Content, so the page shows its content until something sets another state.
     */
    public final MutableState<UiState> pageState = SnapshotStateKt.mutableStateOf(UiState.Content.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<String> showToastMessage = new MutableLiveData<>();

    public final MutableLiveData<Boolean> finishPage = new MutableLiveData<>();

    public final MutableState<UiState> getPageState() {
        return pageState;
    }

    public final MutableState<TextInfo> getLoadingState2() {
        return loadingState;
    }

    /**
     * Resets the message to empty and backgroundAlpha to 0, so a later show does not inherit old values.
     */
    public final void hideLoading() {
        loadingState.setValue(new TextInfo(false, "",0f));
    }

    public final void displayLoading() {
        // Has the same effect as showLoading(): an empty message at alpha 0.
        showLoading(null, 0f);
    }

    public final void showLoading() {
        showLoading(null, 0f);
    }

    public final void showLoading(String msg) {
        showLoading(msg, 0f);
    }

    public final void showLoading(String msg, float backgroundAlpha) {
        // A null msg is stored as "", so the TextInfo text is never null; the alpha is passed
        // through unchanged.
        loadingState.setValue(new TextInfo(true, msg == null ? "" : msg, backgroundAlpha));
    }

    // showLoading with default arguments: bit 0 of mask -> msg = null, bit 1 -> backgroundAlpha = 0
    public static void showLoading$default(LoadingViewModel viewModel, String msg, float backgroundAlpha, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLoading");
        }
        // Example: with mask 3, both arguments are ignored and the overlay shows an empty message
        // at alpha 0. A non-null marker throws before any state changes.
        viewModel.showLoading((mask & 1) != 0 ? null : msg, (mask & 2) != 0 ? 0.0F : backgroundAlpha);
    }

    public final MutableLiveData<Boolean> getLoadingFinished() {
        return loadingFinished;
    }

    public final void markLoadingFinished() {
        // postValue hands the update to the main thread, so this can be called from any thread,
        // but observers see the true value later rather than at once.
        loadingFinished.postValue(true);
    }

    public final MutableLiveData<String> getErrorMessage() { return errorMessage; }
}
