/*
 * Pairs optional picked media with a mutable selection flag and local video path.
 */
package app.moment

import com.luck.picture.lib.entity.LocalMedia

class MomentMediaSelection constructor(
    var selected: Boolean,
    val localMedia: LocalMedia? = null,
    var videoFilePath: String? = null,// 本地的文件地址
)
