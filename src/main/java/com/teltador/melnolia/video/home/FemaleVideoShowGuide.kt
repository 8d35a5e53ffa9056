/*
 * Persisted JSON record of how many days a guide was shown and when it last appeared.
 */
package com.teltador.melnolia.video.home

import com.google.gson.annotations.SerializedName

data class FemaleVideoShowGuide(
    @SerializedName("guide_days")
    var guideDays: Int = 0,
    @SerializedName("last_guide_time")
    var lastGuideTime: Long = 0L,
)
