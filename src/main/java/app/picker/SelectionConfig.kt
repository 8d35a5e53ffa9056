/*
 * Holds the options for one picker launch as mutable fields with defaults: images only,
 * compression at quality 80, a 1080 by 1080 result bound and no crop. The constructor flag picks
 * single mode with a limit of 1, or multiple mode with a limit of 9. Several Java-style setters
 * and extra properties write the same backing fields, so the last write wins whichever name was
 * used.
 */
package app.picker

import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnSelectFilterListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener

/** What PictureSelectorHelper opens: gallery or camera, limits, compression and crop. */
class SelectionConfig(singleChoose: Boolean = false) {
    var chooseMode: Int = SelectMimeType.ofImage()
    var isCamera = false
    var cameraOutputDir = ""
    var cameraAroundState = false
    var outputPath = ""
    var enableCompress = true
    var compressQuality = 80
    var enableCrop = false
    var edit = false
    var aspectRatioX = 1f
    var aspectRatioY = 1f
    var maxResultWidth = 1080
    var maxResultHeight = 1080
    var selectMaxFileSize = 0L
    var isDisplayCamera = true
    var isGif = false
    /**
     * The JVM setter names are changed because a property setter setSelectionMode(int) would clash
     * with the explicit setSelectionMode function below; the same holds for maxSelectNum,
     * minSelectNum and isShowCamera.
     */
    @set:JvmName("selectionModeSet")
    var selectionMode = if (singleChoose) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE
    @set:JvmName("maxSelectNumSet")
    var maxSelectNum = if (singleChoose) 1 else 9
    @set:JvmName("minSelectNumSet")
    var minSelectNum = 0
    var selectedData: List<LocalMedia> = emptyList()
    var isWithSelectVideoImage = false
    var maxVideoSelectNum = 1
    var selectMaxDurationSecond = 0
    var selectMinDurationSecond = 0
    var selectLimitTipsListener: OnSelectLimitTipsListener? = null
    var selectFilterListener: OnSelectFilterListener? = null

    /**
     * isShowCamera, setShowCamera and isDisplayCamera are one value; crop and isCrop likewise both
     * read and write enableCrop.
     */
    @set:JvmName("showCameraSet")
    var isShowCamera: Boolean
        get() = isDisplayCamera
        set(value) { isDisplayCamera = value }

    var crop: Boolean
        get() = enableCrop
        set(value) { enableCrop = value }

    @set:JvmName("isCropSet")
    var isCrop: Boolean
        get() = enableCrop
        set(value) { enableCrop = value }

    fun setSelectionMode(mode: Int) { selectionMode = mode }

    fun setMaxSelectNum(num: Int) { maxSelectNum = num }

    /**
     * Writes the same field as setMaxSelectNum.
     */
    fun setMaxSelectCount(num: Int) { maxSelectNum = num }

    fun setMinSelectNum(num: Int) { minSelectNum = num }

    fun setMediaType(type: Int) { chooseMode = type }

    fun setSelectedMedia(list: List<LocalMedia>) { selectedData = list }

    fun setShowCamera(show: Boolean) { isDisplayCamera = show }

    fun setMaxFileSize(kb: Long) { selectMaxFileSize = kb }

    fun setMinDuration(seconds: Int) { selectMinDurationSecond = seconds }

    fun setMaxDuration(seconds: Int) { selectMaxDurationSecond = seconds }

    /**
     * Stores the listener in selectLimitTipsListener; selectFilterListener is set only through its
     * own property.
     */
    fun setFilter(listener: OnSelectLimitTipsListener) { selectLimitTipsListener = listener }
}
