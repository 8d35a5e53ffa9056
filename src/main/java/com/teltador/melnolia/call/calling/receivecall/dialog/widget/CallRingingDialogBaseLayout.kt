/*
 * Shared base for the audio and video ringing dialogs. Subclasses supply the banner view, and
 * setCallParams fills it with the caller's avatar followed by their pictures. It then sizes the
 * banner from the screen width. pauseBanner and resumeBanner stop and restart auto-looping, and
 * getRemoteUserInfo formats the caller's city, age and height into one line.
 */
package com.teltador.melnolia.call.calling.receivecall.dialog.widget

import android.content.Context
import android.view.ViewGroup
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import com.teltador.melnolia.call.calling.receivecall.CallRingingBaseLayout
import com.teltador.melnolia.call.calling.receivecall.CallRingingListener
import com.youth.banner.Banner
import app.display.DimenUtil
import app.display.ScreenUtil
import app.misc.UserInfoFormatter

abstract class CallRingingDialogBaseLayout(context: Context, listener: CallRingingListener) :
    CallRingingBaseLayout(context, listener) {

    abstract val banner: Banner<String, CallRingingDialogAdapter>

    val mAdapter = CallRingingDialogAdapter()

    override fun setCallParams(param: EnterCallParam, configParam: CallConfigParam) {
        super.setCallParams(param, configParam)

        // The avatar is always the first page: one avatar and two pictures give three pages.
        mAdapter.setDatas(mutableListOf<String>().apply {
            add(param.callUser.avatar)
            param.callUser.pictures.forEach { add(it) }
        })
        banner.setAdapter(mAdapter)
        // With a 1080 px screen and dp2px(40) = 120, the width is 960 and the height is 960 * 400
        // / 320 = 1200. Integer division drops any remainder.
        banner.layoutParams.let { layoutParams ->
            // Banner keeps a 320:400 ratio over the screen width minus the side margins
            val width = ScreenUtil.getScreenWidth() - DimenUtil.dp2px(40);
            (layoutParams as ViewGroup.MarginLayoutParams).height = width * 400 / 320
        }
    }

    /**
     * Both auto-loop and the running loop are stopped, so the banner stays still until
     * resumeBanner.
     */
    open fun pauseBanner() {
        banner.isAutoLoop(false)
        banner.stop()
    }

    open fun resumeBanner() {
        banner.isAutoLoop(true)
        banner.start()
    }

    /**
     * Returns an empty string when mEnterParam or callUser is null. With city "A", age 25 and a
     * height, it gives "A | 25岁 | " plus the formatted height. With no age but a height, the
     * result starts with " | ".
     */
    fun getRemoteUserInfo(): String {
        return StringBuilder().run {
            mEnterParam?.callUser?.let {
                if (it.currentCity?.isNotEmpty() == true) append(it.currentCity).append(" | ")
                if (it.age > 0) append(it.age).append("岁")
                if (it.height > 0f) append(" | ").append(UserInfoFormatter.formatHeight(it.height))
            }
            this
        }.toString()
    }
}
