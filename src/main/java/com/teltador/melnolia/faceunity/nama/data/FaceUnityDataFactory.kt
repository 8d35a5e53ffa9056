package com.teltador.melnolia.faceunity.nama.data

import android.content.Context
import beauty.FuBeautyManager
import com.teltador.melnolia.appbase.biz.beauty.BeautyData

/** The beauty values a panel edits and hands to the renderer. */
open class FaceUnityDataFactory(val type: Int, val context: Context, val beautyData: BeautyData) {
    fun onRendererPrepare() {
        FuBeautyManager.getInstance().setBeautyParams(beautyData)
    }
}
