package app.config2

import ud.c_2

/**
 * The defaults give a 360x640 frame at 24 fps, with start 3 and end 6.
 */
data class VideoShowParam(
    //帧率
    @c_2("fps") val fps: Int = 24,

    //宽度
    @c_2("w") val w: Int = 360,

    //高度
    @c_2("h") val h: Int = 640,

    //开始时间
    @c_2("start") val start: Int = 3,

    //结束时间
    @c_2("end") val end: Int = 6,
)
