package com.teltador.melnolia.message.home.widget

import android.content.Context
import android.util.AttributeSet
import app.user.menu.UserMenuConfigManager
import app.viewutil.setVisibleIf
import com.teltador.baseui.widget.JBImageView
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.config.menuconfig.UserMenuKVData
import app.kvo.KvoEvent
import app.kvo.KvoBinder

/**
 * Image view whose visibility follows the user menu data, tracked through a KVO binder that is
 * bound on creation and again on each attach.
 */
class MessageSearchView : JBImageView {

    companion object

    /**
     * Created lazily on first use in a constructor, so each view owns one binder for its lifetime.
     */
    private val mKvoBinder by lazy { KvoBinder(this) }

    /**
     * Each constructor binds to the current menu data, so the view gets notifications even before
     * it is attached.
     */
    constructor(context: Context) : super(context) {
        val kvData = UserMenuConfigManager.getMenuData()
        mKvoBinder.bind(kvData)
    }

    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        val kvData = UserMenuConfigManager.getMenuData()
        mKvoBinder.bind(kvData)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        val kvData = UserMenuConfigManager.getMenuData()
        mKvoBinder.bind(kvData)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears the binding made at construction before binding to the data returned now.
        mKvoBinder.unbindAll()
        mKvoBinder.bind(UserMenuConfigManager.getMenuData())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Bound again in onAttachedToWindow, so a view attached again follows menu changes.
        mKvoBinder.unbindAll()
    }

    @KvoMethodAnnotation(name = "kvo_list", sourceClass = UserMenuKVData::class)
    fun onUserMenuConfigureChange(event: KvoEvent) {
        // Sticky notifications return early, leaving visibility unchanged.
        if (event.isStickyNotify()) {
            FMLog.debug("MessageSearchView", "onUserMenuConfigureChange isStickyNotify")
            return
        }
        // A null answer from isMenuShown counts as hidden.
        val show = UserMenuConfigManager.isMenuShown(7) ?: false
        FMLog.debug("MessageSearchView", "show=$show")
        setVisibleIf(show)
    }

}
