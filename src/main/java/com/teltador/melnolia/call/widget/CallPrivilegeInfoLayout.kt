/*
 * Hosts the privilege badge of a call: setCallInfo stores the ids, and start lazily creates a
 * CallPrivilegeModel wired to privilegeListener and passes the ids on. The listener adds one child
 * view matching each response type. Whether the badge shows depends on two flags, visible and
 * paused, so pausing hides it without losing the requested visibility. Detaching calls release,
 * which drops the model, so showing data again needs another start.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.teltador.baseutil.log.FMLog
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.repositories.call.pojo.CallPrivilegeInfo
import com.teltador.melnolia.appbase.repositories.call.pojo.CallUser
import com.teltador.melnolia.appbase.repositories.call.pojo.GetCallPrivilegeDiscountResp
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.model.CallPrivilegeModel
import com.teltador.melnolia.message.api.IMessageApiService
import app.display.dp2px
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf

class CallPrivilegeInfoLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )


    private var userId: Long = 0L
    private var imId: String = ""
    private var cname: String = ""
    /**
     * Passed to the message service when a badge is tapped and read at click time, so a later
     * setRemoteUserInfo call still takes effect.
     */
    private var remoteUser: CallUser? = null

    fun setRemoteUserInfo(userInfo: CallUser) {
        this.remoteUser = userInfo
    }

    private var levelLayout: LevelCallPrivilegeInfoLayout? = null
    private var intimacyLayout: CallIntimacyPrivilegeInfoLayout? = null
    private var privilegeLayout: CallPrivilegeLayout? = null
    private var privilegeModel: CallPrivilegeModel? = null
    /**
     * Visibility asked for by callers; while paused is true the view stays gone whatever this
     * holds.
     */
    private var visible: Boolean = true
    private var paused: Boolean = false
    val privilegeListener = object : CallPrivilegeModel.Listener {
        override fun onPrivilege(rsp: GetCallPrivilegeDiscountResp) {
            // Goes through the member setVisible(Boolean), so a paused layout stays gone.
            if (visible) this@CallPrivilegeInfoLayout.setVisible(true)
            // Type 1 is an intimacy badge, 2 a level badge, 3 a VIP badge and -1 a generic one.
            // Any other type, or a missing payload for the type, adds nothing. Each call adds a
            // new child, and earlier ones are not removed here.
            when (rsp.type) {
                1 -> {
                    val intimacyPrivilege = rsp.intimacyPrivilege ?: return
                    intimacyLayout = CallIntimacyPrivilegeInfoLayout(context)
                    intimacyLayout?.setOnClickListener { onIntimacyClicked(this@CallPrivilegeInfoLayout) }
                    addView(intimacyLayout, ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(36f))
                    intimacyLayout?.bindData(false, intimacyPrivilege)
                }

                2 -> {
                    val levelPrivilege = rsp.levelPrivilege ?: return
                    levelLayout = LevelCallPrivilegeInfoLayout(context)
                    levelLayout?.setOnClickListener { onLevelClicked(this@CallPrivilegeInfoLayout) }
                    addView(levelLayout, ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(36f))
                    levelLayout?.setData(levelPrivilege)
                }

                3 -> {
                    val vipPrivilege = rsp.vipPrivilege ?: return
                    // The local drawable wins over any background URL, since
                    // CallPrivilegeLayout.setData checks backgroundRes first.
                    vipPrivilege.backgroundRes = R.drawable.shape_call_vip_privilege_bg
                    addPrivilegeLayout(vipPrivilege)
                }

                -1 -> {
                    val privilege = rsp.privilege ?: return
                    addPrivilegeLayout(privilege)
                }
            }
        }

        override fun onDiscount(discount: Float) {
            // Only has an effect after a type 1 response has created the intimacy badge.
            intimacyLayout?.updateIntimacy(discount)
        }

        // Both handlers open the same privilege page through the message service and differ only
        // in the last argument: 0 for intimacy, 1 for level. If the service is not found, the tap
        // does nothing.
        private fun onIntimacyClicked(layout: CallPrivilegeInfoLayout) {
            //这里直接做跳转
            Axis.getService(IMessageApiService::class.java)
                ?.toPrivilegeInfo(layout.userId, layout.imId, 0f, layout.remoteUser, 0)

        }

        private fun onLevelClicked(layout: CallPrivilegeInfoLayout) {
            //这里直接做跳转
            Axis.getService(IMessageApiService::class.java)
                ?.toPrivilegeInfo(layout.userId, layout.imId, 0f, layout.remoteUser, 1)
        }

    }

    /**
     * Shared by the VIP and generic cases; these badges are 40dp tall, while the intimacy and
     * level badges are 36dp.
     */
    private fun addPrivilegeLayout(data: CallPrivilegeInfo) {
        privilegeLayout = CallPrivilegeLayout(context)
        addView(privilegeLayout, ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(40f))
        privilegeLayout?.setData(data)
    }

    fun setCallInfo(userId: Long, imId: String, cname: String) {
        this.userId = userId
        this.imId = imId
        this.cname = cname
    }

    fun release() {
        FMLog.debug(TAG, "onDestroy")
        privilegeModel?.onDestroy()
        privilegeModel?.listener = null
        // With the model set to null, the next start builds a fresh one and binds
        // privilegeListener again.
        privilegeModel = null
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        if (paused) {
            // Pausing hides the view but leaves visible untouched, so resuming restores whatever
            // was last requested.
            this.setGone()
        } else {
            if (visible) this.setVisible()
        }
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        if (!paused) this.setVisibleIf(visible)
    }

    fun start() {
        FMLog.debug(TAG, "start")
        if (privilegeModel == null) {
            privilegeModel = CallPrivilegeModel().apply {
                listener = privilegeListener
            }
        }
        // Reads the stored ids, so setCallInfo must come first; calling start again reuses the
        // existing model.
        privilegeModel?.start(userId, imId, cname)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.debug(TAG, "onDetachedFromWindow")
        release()
    }

    companion object {
        private const val TAG = "CallPrivilegeInfoLayout"
    }
}
