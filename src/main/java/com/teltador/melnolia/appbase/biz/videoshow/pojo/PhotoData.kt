/*
 * Carries one photo or video entry: its url, a video flag, and a selection flag that can be
 * observed under KVO_SELECTED.
 */
package com.teltador.melnolia.appbase.biz.videoshow.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.kvo.KvoObject

data class PhotoData(
        var url: String? = null,

        @field:KvoFieldAnnotation(name = KVO_SELECTED)
        var isSelected: Boolean = false,
        var isVideo: Boolean = false
) : KvoObject() {

    companion object {
        const val KVO_SELECTED = "kvo_selected"
    }

    fun updateSelected(selected: Boolean) {
        // Changes go through setValue under the annotated key instead of a plain field write.
        setValue(KVO_SELECTED, selected)
    }
}
