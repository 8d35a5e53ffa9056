/*
 * Search image view whose visibility needs both the caller's flag and menu entry 7 from
 * UserMenuConfigManager. A KVO binder watches the menu data's kvo_list, so config changes re-check
 * visibility with the last caller flag. The view binds in init, rebinds on attach and unbinds on
 * detach, so it only listens while attached.
 */
package com.teltador.melnolia.recommend.widget

import android.content.Context
import android.util.AttributeSet
import com.teltador.baseui.widget.JBImageView
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.config.menuconfig.UserMenuKVData
import app.kvo.KvoBinder
import app.kvo.KvoEvent
import app.user.menu.UserMenuConfigManager
import app.viewutil.setGone
import app.viewutil.setVisibleIf

class RecommendSearchView : JBImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Lazy, so its first use in init creates it.
     */
    private val mKvoBinder by lazy {
        KvoBinder(this)
    }

    init {
        UserMenuConfigManager.getMenuData().let {
            mKvoBinder.bind(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unbinding first keeps the init binding and this one from both being active.
        mKvoBinder.unbind()
        mKvoBinder.bind(UserMenuConfigManager.getMenuData())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mKvoBinder.unbind()
    }

    @KvoMethodAnnotation(name = "kvo_list", sourceClass = UserMenuKVData::class)
    fun onUserMenuConfigureChange(event: KvoEvent) {
        // Sticky notifications are skipped, so only later changes re-check visibility.
        if (event.isStickyNotify) {
            FMLog.debug(TAG, "onUserMenuConfigureChange isStickyNotify")
            return
        }
        // Reapplies the last flag the caller set.
        setNeedVisible(mNeedVisible)
    }

    var mNeedVisible = false
    fun setNeedVisible(needVisible: Boolean) {
        mNeedVisible = needVisible
        val show = UserMenuConfigManager.isMenuShown(7)
        FMLog.debug(TAG, "setNeedVisible needVisible=$needVisible, show=$show")
        // A null answer hides the view whatever needVisible is.
        if (show == null) {
            setGone()
        } else {
            // Example: needVisible true and show false → hidden.
            setVisibleIf(needVisible && show)
        }
    }

    companion object {
        private const val TAG = "RecommendSearchView"
    }
}
