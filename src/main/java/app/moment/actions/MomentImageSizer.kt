/*
 * Computes display sizes in pixels for moment images from the screen width returned by ScreenUtil.
 * A single image is sized by its orientation and gets a height cap, while several images share one
 * square cell size. The caps are computed lazily once and cached in the object, with 0 meaning not
 * yet computed. computeSingleImageSize repeats the single-image branch of computeImageSize but
 * caps portrait images with portraitMaxHeightAlt.
 */
package app.moment.actions

import app.common.ResourceUtils
import com.teltador.melnolia.moment.api.R
import com.teltador.melnolia.appbase.repositories.moment.pojo.MomentMediaInfo
import app.display.ScreenUtil

object MomentImageSizer {
    /**
     * Once set, these caches are never reset, so a later change in screen width does not change
     * the caps.
     */
    private var portraitMaxHeightCache: Int = 0
    private var landscapeMaxHeightCache: Int = 0
    private var portraitMaxHeightAltCache: Int = 0

    val portraitMaxHeight: Int
        get() {
            // Integer division runs first: at width 1080, 1080 / 360 = 3 and 3 * 293 = 879.
            if (portraitMaxHeightCache == 0) portraitMaxHeightCache = ScreenUtil.getScreenWidth() / 360 * 293
            return portraitMaxHeightCache
        }

    // Keeps its own cache, separate from portraitMaxHeight.
    val portraitMaxHeightAlt: Int
        get() {
            // At 1080 this one gives 970.
            if (portraitMaxHeightAltCache == 0) portraitMaxHeightAltCache = ScreenUtil.getScreenWidth() * 182 * 1280 / 259200
            return portraitMaxHeightAltCache
        }

    val landscapeMaxHeight: Int
        get() {
            // At width 1080 this gives 3 * 206 = 618.
            if (landscapeMaxHeightCache == 0) landscapeMaxHeightCache = ScreenUtil.getScreenWidth() / 360 * 206
            return landscapeMaxHeightCache
        }

    fun computeImageSize(list: List<MomentMediaInfo>): Array<Int> {
        when (list.size) {
            0 -> {
                // An empty list still yields a square, 414 px at width 1080.
                val size = ScreenUtil.getScreenWidth() * 138 / 360
                return arrayOf(size, size)
            }

            1 -> {
                val width = list[0].width
                val height = list[0].height
                when (orientationOf(width, height)) {
                    1 -> {
                        val imageWidth = (ScreenUtil.getScreenWidth() * 0.50555557f).toInt()
                        // Keeps the aspect ratio at a fixed width. A 600x900 image at screen width
                        // 1080 gets width 546 and height 900 * 546 / 600 = 819, which is under the
                        // 879 cap.
                        val scaledHeight = height * imageWidth / width
                        return arrayOf(imageWidth, Math.min(scaledHeight, portraitMaxHeight))
                    }

                    2 -> {
                        val imageWidth = (ScreenUtil.getScreenWidth() * 0.6166667f).toInt()
                        // A 1200x800 image at width 1080 gets width 666 and height 800 * 666 /
                        // 1200 = 444, which is under the 618 cap.
                        val scaledHeight = height * imageWidth / width
                        return arrayOf(imageWidth, Math.min(scaledHeight, landscapeMaxHeight))
                    }

                    else -> {
                        val size = (ScreenUtil.getScreenWidth() * 0.50555557f).toInt()
                        return arrayOf(size, size)
                    }
                }
            }

            else -> {
                val horizontalPadding =
                    ResourceUtils.getDimensionPixelSize(com.teltador.melnolia.appbase.R.dimen.app_margin_horizontal) * 2
                val spacing = ResourceUtils.getDimensionPixelSize(R.dimen.moment_item_image_margin) * 2
                val avatarSize = ResourceUtils.getDimensionPixelSize(R.dimen.moment_item_avatar_size)
                val avatarMargin =
                    ResourceUtils.getDimensionPixelSize(R.dimen.moment_item_avatar_content_margin)
                // Splits the width left after the margins, the image spacing and the avatar column
                // into three equal square cells, for any image count above one.
                val size =
                    (ScreenUtil.getScreenWidth() - (horizontalPadding + spacing + avatarSize + avatarMargin)) / 3
                return arrayOf<Int>(size, size)
            }
        }
    }

    fun computeSingleImageSize(list: List<MomentMediaInfo>): Array<Int> {
        // Reads list[0] without a size check, so callers must pass a non-empty list.
        val width = list[0].width
        val height = list[0].height
        when (orientationOf(width, height)) {
            1 -> {
                val imageWidth = (ScreenUtil.getScreenWidth() * 0.50555557f).toInt()
                val scaledHeight = imageWidth * height / width
                // Only this cap differs from the single-image branch of computeImageSize, which
                // uses portraitMaxHeight.
                return arrayOf(imageWidth, Math.min(scaledHeight, portraitMaxHeightAlt))
            }

            2 -> {
                val imageWidth = (ScreenUtil.getScreenWidth() * (2.22f / 3.6f)).toInt()
                val scaledHeight = imageWidth * height / width
                return arrayOf(imageWidth, Math.min(scaledHeight, landscapeMaxHeight))
            }

            else -> {
                val size = (ScreenUtil.getScreenWidth() * 0.50555555f).toInt()
                return arrayOf(size, size)
            }
        }
    }

    // 1 = taller than wide, 2 = wider than tall, 3 = square
    fun orientationOf(width: Int, height: Int): Int {
        if (width < height) return 1
        if (width == height) return 3
        return 2
    }
}
