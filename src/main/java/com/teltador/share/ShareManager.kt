/*
 * Routes share requests to a single, lazily created WeChatSharePlatform. setWxApiId must be called
 * before the first share or weChatPlatform access, because the lazy initializer reads the lateinit
 * id.
 */
package com.teltador.share

import android.content.Context
import com.teltador.share.platform.WeChatSharePlatform
import com.teltador.share.ShareEntity

object ShareManager {

    private lateinit var mWxApiId: String

    fun setWxApiId(wxApiId: String) {
        mWxApiId = wxApiId
    }

    /**
     * Built once, on first access, with the id current at that moment; later setWxApiId calls do
     * not affect it.
     */
    private val mWeChatPlatform: WeChatSharePlatform by lazy {
        WeChatSharePlatform(mWxApiId)
    }

    fun share(context: Context, shareEntity: ShareEntity) {
        when (shareEntity.target) {
            // Any other target is silently ignored.
            ShareTarget.WeChatSession, ShareTarget.WeChatTimeline -> {
                weChatPlatform.share(context, shareEntity)
            }

            else -> {

            }
        }
    }

    val weChatPlatform: WeChatSharePlatform
        get() {
            return mWeChatPlatform
        }
}
