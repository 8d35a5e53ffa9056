/*
 * One moment-post media entry: picked media, image URL, local video paths, and video duration and
 * size, defaulting to null or zero.
 */
package app.moment

import com.luck.picture.lib.entity.LocalMedia

data class MomentPostMediaItem constructor(
    val localMedia: LocalMedia? = null,
    var imgUrl: String? = null,
    var videoFilePath: String? = null,// 本地的文件地址
    var smallVideoFilePath: String? = null,// 本地的文件地址
    var videoDuration: Long = 0,
    var videoWidth: Int = 0,
    var videoHeight: Int = 0,
)
