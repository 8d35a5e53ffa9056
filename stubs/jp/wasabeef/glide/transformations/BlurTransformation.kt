// Stand-in for jp.wasabeef:glide-transformations' BlurTransformation (not served by Maven Central):
// blurs by scaling the bitmap down by `sampling` and back up; `radius` is kept for the cache key.
package jp.wasabeef.glide.transformations

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(private val radius: Int = 25, private val sampling: Int = 1) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val s = maxOf(1, sampling) * maxOf(1, radius / 5)
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / s), maxOf(1, toTransform.height / s), true)
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BlurTransformation($radius,$sampling)".toByteArray())
    }

    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode() = "BlurTransformation".hashCode() + radius * 1000 + sampling * 10
}
