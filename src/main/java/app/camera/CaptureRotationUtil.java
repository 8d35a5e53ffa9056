package app.camera;

import android.util.Size;

import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.CameraOrientationUtil;

public final class CaptureRotationUtil {

    /**
     * Set the rotation in the image configuration builder.
     *
     * <p>If a size was set, its width and height are swapped when the rotation changes by 90 degrees.
     */
    public static void setTargetRotation(UseCaseConfig.Builder<?, ?, ?> builder, int rotation) {
        ImageOutputConfig imageConfig = (ImageOutputConfig) builder.getUseCaseConfig();

        // -1 means no rotation set
        int oldRotation = imageConfig.getTargetRotation(-1);
        // Nothing is written when the same rotation is already set.
        if (oldRotation == -1 || oldRotation != rotation) {
            ((ImageOutputConfig.Builder<?>) builder).setTargetRotation(rotation);
        }

        // The size is swapped only when both rotations are known and differ.
        if (oldRotation != -1
                && rotation != -1
                && oldRotation != rotation) {
            int rotationDegrees = CameraOrientationUtil.surfaceRotationToDegrees(oldRotation);
            int newRotationDegrees = CameraOrientationUtil.surfaceRotationToDegrees(rotation);
            // Example: 0° to 90° gives 90 % 180 = 90, so 1920x1080 becomes 1080x1920. 90° to 270°
            // gives 180 % 180 = 0, so there is no swap.
            if (Math.abs(rotationDegrees - newRotationDegrees) % 180 == 90) {
                // a quarter turn swaps width and height
                Size targetResolution = imageConfig.getTargetResolution(null);
                if (targetResolution != null) {
                    // sizeSwapped has the dimensions after swapping width and height
                    Size sizeSwapped = new Size(targetResolution.getHeight(), targetResolution.getWidth());
                    ((ImageOutputConfig.Builder<?>) builder).setTargetResolution(sizeSwapped);
                }
            }
        }
    }
}
