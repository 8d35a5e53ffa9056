/*
 * Holds moment post data as a KvoSource field. Both setters store the given value through setValue
 * under KVO_MOMENT_POST_DATA, which is the key named in the field's annotation.
 */
package com.teltador.melnolia.appbase.repositories.moment.pojo

import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.kvo.KvoSource

data class MomentData (
    @KvoFieldAnnotation(name = KVO_MOMENT_POST_DATA)
    var mMomentPostData: MomentPostData? = null,
): KvoSource() {
    companion object {
        const val KVO_MOMENT_POST_DATA = "kvo_moment_post_data"
    }

    fun clearMomentPostData(data: MomentPostData){
        setValue(KVO_MOMENT_POST_DATA, data)
    }

    fun setMomentPostData(data: MomentPostData){
        setValue(KVO_MOMENT_POST_DATA, data)
    }

}
