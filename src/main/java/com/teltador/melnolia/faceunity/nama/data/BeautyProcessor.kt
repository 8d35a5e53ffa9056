package com.teltador.melnolia.faceunity.nama.data

import android.content.Context
import com.teltador.melnolia.appbase.biz.beauty.BeautyData

/** The beauty settings page's values, bound to the renderer it prepares. */
class BeautyProcessor(type: Int, context: Context, beautyData: BeautyData) : FaceUnityDataFactory(type, context, beautyData) {
    fun bindCurrentRenderer() = onRendererPrepare()
}
