/*
 * Shows a level-based call privilege banner with a discount text and a level text. Init inflates
 * the views, centres them in a horizontal row and sets the upgrade background. setData fills the
 * texts and picks a background by discount, but only when the app config enables the intimacy
 * privilege.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.repositories.call.pojo.LevelCallPrivilegeInfo
import com.teltador.melnolia.call.R
import com.teltador.melnolia.call.databinding.LayoutLevelCallPrivilegeInfoBinding
import com.teltador.melnolia.mix.api.IMixApiService

class LevelCallPrivilegeInfoLayout : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Assigned in init, which runs before any call to setData can reach it.
     */
    var vb: LayoutLevelCallPrivilegeInfoBinding
    fun setData(privilegeInfo: LevelCallPrivilegeInfo) {
        val showPrivilege =
            Axis.getService(IMixApiService::class.java)
                ?.getAppConfig()?.isIntimacyPrivilegeEnable()
                ?: false
        // A missing service or config counts as disabled, and the texts and background stay as
        // init left them.
        if (!showPrivilege) {
            return
        }

        vb.discountText.text = privilegeInfo.privilegeDesc
        vb.levelText.text = privilegeInfo.privilegeLevelInfo
        // A discount of 1.0 selects the level background, while 0.8 keeps the upgrade background
        // that init sets.
        if (privilegeInfo.discount >= 1f) {
            setBackgroundResource(R.drawable.shape_level_call_privilege_info_bg)
        } else {
            setBackgroundResource(R.drawable.shape_privilege_upgrade_bg)

        }
    }

    init {
        vb = LayoutLevelCallPrivilegeInfoBinding.inflate(
            LayoutInflater.from(context), this
        )
        setBackgroundResource(R.drawable.shape_privilege_upgrade_bg)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
    }
}
