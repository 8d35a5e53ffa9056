package app.camera;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n_2;
import androidx.camera.core.l_2;

import capture.FrameInfo;

/** A capture callback which invokes the callback once focus, exposure and white balance are settled. */
public final class FocusSettledCallback extends CaptureCallbackBase<l_2> {

    public FocusSettledCallback(int settlingRepeatingFrames, CaptureListener<l_2> listener) {
        super(settlingRepeatingFrames, listener);
    }

    @Override
    public void onCaptureCompleted(l_2 metaData) {
        // A frame that is not settled goes to fallbackListener and never reaches onSettled.
        if (!isFocusAndExposureLocked(metaData.i0())) {
            fallbackListener.onUnsettled(metaData);
            return;
        }
        super.onSettled(metaData);
    }

    /**
     * True only when autofocus is locked or passively focused and both exposure and white balance
     * are converged. Any other state returns false.
     */
    public final boolean isFocusAndExposureLocked(FrameInfo state) {
        m_2 metadata = n_2.a(state);

        // Check if focus, exposure and white balance are focused/converged
        return (metadata.e() == CameraCaptureMetaData.AfState.LOCKED_FOCUSED
                || metadata.e() == CameraCaptureMetaData.AfState.PASSIVE_FOCUSED)
                && (metadata.g() == CameraCaptureMetaData.AeState.CONVERGED)
                && (metadata.f() == CameraCaptureMetaData.AwbState.CONVERGED);
    }
}
