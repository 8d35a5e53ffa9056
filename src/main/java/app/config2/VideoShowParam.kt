/*
 * Video display parameters read from JSON keys fps, w, h, start and end; the defaults are 24 fps
 * at 360 by 640.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class VideoShowParam(
    //帧率
    @SerializedName("fps") val fps: Int = 24,

    //宽度
    @SerializedName("w") val w: Int = 360,

    //高度
    @SerializedName("h") val h: Int = 640,

    //开始时间
    @SerializedName("start") val start: Int = 3,

    //结束时间
    @SerializedName("end") val end: Int = 6,
)
