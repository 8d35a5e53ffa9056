/*
 * Holds one user photo slot: its URL, whether it is the add placeholder, its review state and its
 * platform media item, with the selection flag exposed as a KVO field.
 */
package com.teltador.melnolia.user.edit.bean

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import app.kvo.KvoSource

/**
 * 用户头像 封装Model
 */
data class UserPhotoData(
    var url: String? = null,
    val isAdd: Boolean,
    @field:KvoFieldAnnotation(name = KVO_SELECTED)
    var isSelected: Boolean = false,
    var inReview: Boolean = false,
    // 平台媒体资源
    var jbMedia: JBMediaItem? = null
) : KvoSource() {
    companion object {
        const val KVO_SELECTED = "kvo_selected"
    }

    /**
     * Routes the change through setValue under KVO_SELECTED, the key the field annotation binds to
     * isSelected, instead of assigning the property directly.
     */
    fun updateSelected(selected: Boolean) {
        setValue(KVO_SELECTED, selected)
    }
}
