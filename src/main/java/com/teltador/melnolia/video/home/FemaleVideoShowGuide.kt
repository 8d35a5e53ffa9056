package com.teltador.melnolia.video.home

import ud.c_2

/**
 * The default values mean the guide has never been shown; VideoVM stores this object as JSON.
 */
data class FemaleVideoShowGuide(
    @c_2("guide_days")
    var guideDays: Int = 0,
    @c_2("last_guide_time")
    var lastGuideTime: Long = 0L,
)
