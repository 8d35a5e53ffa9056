/*
 * Shows the intimacy value and privilege discount during a call, and switches briefly to an
 * upgrade look when intimacy rises. bindData and updateIntimacy both do nothing unless the mix
 * service is available and its app config enables intimacy privilege. lastIntimacy, set by both,
 * decides which later values count as a rise. showUpgradeEffect swaps the backgrounds and text
 * colour, then schedules resetRunnable to restore the defaults.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.biz.user.pojo.UserIntimacyData
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutCallIntimacyPrivilegeInfoBinding
import com.teltador.melnolia.mix.api.IMixApiService
import app.viewutil.setVisible

class CallIntimacyPrivilegeInfoLayout : LinearLayout {

    var vb: LayoutCallIntimacyPrivilegeInfoBinding =
        LayoutCallIntimacyPrivilegeInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last value shown; updateIntimacy reacts only to values strictly above it, so equal or lower
     * values are ignored and not stored.
     */
    private var lastIntimacy: Float = 0f

    // 恢复默认的背景和文字颜色
    private val resetRunnable = Runnable {
        setBackgroundResource(R.drawable.shape_call_intimacy_privilege_info_bg)
        vb.ivHeart.setBackgroundResource(R.drawable.shape_call_heart_white_bg)
        vb.tvDiscount.setTextColor(0x99FFFFFF.toInt())
    }

    init {
        setBackgroundResource(R.drawable.shape_call_intimacy_privilege_info_bg)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        vb.tvIntimacy.mSuffix = "°C"
    }

    fun bindData(animated: Boolean, data: UserIntimacyData) {
        // A missing service or config counts as disabled, and the view is then neither shown nor
        // filled.
        if (!(Axis.getService(IMixApiService::class.java)?.appConfig?.isIntimacyPrivilegeEnable()
                ?: false)
        ) return
        setVisible()
        lastIntimacy = data.intimacy
        vb.tvDiscount.text = data.intimacyPrivilegeDiscount
        vb.tvIntimacy.setIntimacy(data.intimacy, animated)
    }

    fun showUpgradeEffect(duration: Long) {
        setBackgroundResource(R.drawable.shape_privilege_upgrade_bg)
        vb.ivHeart.setBackgroundResource(R.drawable.shape_call_heart_upgrade_bg)
        vb.tvDiscount.setTextColor(0xFFFFEE19.toInt())
        // Clearing a pending reset first makes repeated upgrades restart the delay, so the
        // defaults return duration + 500 ms after the latest one.
        removeCallbacks(resetRunnable)
        postDelayed(resetRunnable, duration + 500)
    }


    fun updateIntimacy(intimacy: Float) {
        if (intimacy > lastIntimacy) {
            if (!(Axis.getService(IMixApiService::class.java)?.appConfig?.isIntimacyPrivilegeEnable()
                    ?: false)
            ) return
            // setIntimacy returns the animation length, which sets how long the upgrade look
            // stays.
            val duration = vb.tvIntimacy.setIntimacy(intimacy, true)
            lastIntimacy = intimacy
            showUpgradeEffect(duration)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending reset so it does not run on a detached view.
        removeCallbacks(resetRunnable)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
