/*
 * Opens PictureSelector on either the camera or the gallery, configured from a SelectionConfig,
 * and delivers the picked LocalMedia to the given listener. Both paths resolve a fallback output
 * directory, then optionally attach a CompressEngine writing to outputPath and a CropEngine built
 * from buildCropOptions before calling forResult. The gallery path also sets the Glide image
 * engine, selection counts, duration and file size limits, and filter listeners taken from the
 * config.
 */
package com.teltador.melnolia.appbase.image.pictureselector

import android.app.Activity
import android.graphics.Color
import app.path.AppContextHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop
import app.picker.CompressEngine
import app.picker.CropEngine
import app.picker.SelectionConfig
import app.cache.CacheFolders

object PictureSelectorHelper {
    /**
     * Translates the crop fields of the config into UCrop options: an X:Y aspect ratio and a
     * maximum result width and height, plus a black status bar and hidden bottom controls on the
     * crop screen.
     */
    private fun buildCropOptions(config: SelectionConfig): UCrop.Options {
        val options = UCrop.Options()
        //UCrop提供一些提供美观界面的选项参数
        options.withAspectRatio(config.aspectRatioX, config.aspectRatioY)//比例
        options.withMaxResultSize(config.maxResultWidth, config.maxResultHeight)//最大结果尺寸
        options.setStatusBarColor(Color.BLACK)
        options.setHideBottomControls(true)
        return options
    }

    /**
     * 打开相册相机菜单
     */
    fun openPictureSelector(
        activity: Activity,
        config: SelectionConfig,
        listener: OnResultCallbackListener<LocalMedia>?
    ) {
        // An empty config.outputPath falls back to the app cache folder, and if cacheFolder
        // returns null the path ends up empty. The lambda runs only when the configured value is
        // empty.
        val outputPath = config.outputPath.ifEmpty {
            CacheFolders.cacheFolder(AppContextHolder.appContext)?.absolutePath ?: ""
        }
        if (config.isCamera) {
            // Camera captures use their own directory with the same fallback, while compressed
            // output still goes to outputPath.
            val cameraPath =
                config.cameraOutputDir.ifEmpty { CacheFolders.cacheFolder(AppContextHolder.appContext)?.absolutePath ?: "" }
            val picSelector = PictureSelector.create(activity)
                .openCamera(config.chooseMode)
                .isCameraAroundState(config.cameraAroundState)//前后摄像头
                .setOutputCameraDir(cameraPath)
            //选择压缩
            if (config.enableCompress) {
                picSelector.setCompressEngine(
                    CompressEngine(
                        outputPath,
                        config.compressQuality
                    )
                )
            }
            //选择裁剪
            if (config.enableCrop) {
                picSelector.setCropEngine(CropEngine(buildCropOptions(config)))
            }
            picSelector.forResult(listener)
        } else {
            val picSelector = PictureSelector.create(activity)
                .openGallery(config.chooseMode)
                .setImageEngine(GlideImageEngine.instance)
                .setSelectMaxFileSize(config.selectMaxFileSize)
                .isDisplayCamera(config.isDisplayCamera)//是否显示拍照图标
                .isGif(config.isGif)//是否显示gif
                .setImageEngine(GlideImageEngine())
                .setSelectionMode(config.selectionMode)//单选多选模式，SelectModeConfig.SINGLE 单选模式,SelectModeConfig.MULTIPLE 多选模式
                .setMaxSelectNum(config.maxSelectNum)//最大允许选择数量，
                .setMinSelectNum(config.minSelectNum)
                .setSelectedData(config.selectedData)
                .isPreviewZoomEffect(false)
                .isWithSelectVideoImage(config.isWithSelectVideoImage)//视频和图片是否可以同时选择
                .setMaxVideoSelectNum(config.maxVideoSelectNum)//视频可选数量
                .setSelectMaxDurationSecond(config.selectMaxDurationSecond)// 查询多少秒以内的图片或视频
                .setSelectMinDurationSecond(config.selectMinDurationSecond)
                .setSelectLimitTipsListener(config.selectLimitTipsListener)
                .setSelectFilterListener(config.selectFilterListener)
            // Compression and crop are attached after the builder chain, so each is added only
            // when its flag in the config is set.
            if (config.enableCompress)
                picSelector.setCompressEngine(
                    CompressEngine(
                        outputPath,
                        config.compressQuality
                    )
                )//选择压缩
            if (config.enableCrop)
                picSelector.setCropEngine(CropEngine(buildCropOptions(config)))
            //选择裁剪
            picSelector.forResult(listener)
        }
    }
}
