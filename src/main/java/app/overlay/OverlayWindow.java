package app.overlay;

import android.view.View;

/** A view OverlayManager keeps on top of the current activity's content. */
public interface OverlayWindow {
    View getView();

    boolean isValid();

    void onAttach();

    void onDetach();
}
