/*
 * Computes a power-of-two inSampleSize from the raw bounds already stored in options (outWidth and
 * outHeight) and a requested size. Decoding bounds first is therefore a precondition.
 */
package bitmap.decode

import android.graphics.BitmapFactory

object SampleSizeCalculator {
    /*
     * 根据Options中的原始宽高和目标宽高计算采样率，采样率为2的幂
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return inSampleSize
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int {
        val rawHeight = options.outHeight
        val rawWidth = options.outWidth
        var inSampleSize = 1

        // A zero or negative requested dimension disables downsampling, so the result is 1.
        if (reqHeight <= 0 || reqWidth <= 0) {
            return inSampleSize;
        }

        if (rawHeight > reqHeight || rawWidth > reqWidth) {
            // Example: raw 4000x3000 with a request of 1000x750 gives halves of 2000x1500. The
            // size doubles to 2, then to 4 (1000>=1000, 750>=750), and stops because 500 < 1000,
            // so the result is 4.
            val halfHeight = rawHeight / 2
            val halfWidth = rawWidth / 2

            // 在宽高都不小于目标尺寸的前提下取最大的2的幂
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
