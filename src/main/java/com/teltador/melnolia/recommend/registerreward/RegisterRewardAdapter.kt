/*
 * Binds each reward item's icon, name, count and optional description into one row of the reward
 * dialog's list, which hands it items through setNewData.
 */
package com.teltador.melnolia.recommend.registerreward

import com.teltador.baseui.widget.JBImageView
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RegisterRewardItem
import com.teltador.melnolia.recommend.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.glide.loadImage

class RegisterRewardAdapter : BaseQuickAdapter<RegisterRewardItem, BaseViewHolder>(R.layout.register_reward_dialog_adapter) {
    override fun convert(helper: BaseViewHolder, item: RegisterRewardItem) {
        helper.getView<JBImageView>(R.id.ivIcon).loadImage(item.icon)
        helper.setText(R.id.tvName, item.name)
        helper.setText(R.id.tvNum, item.num.toString())
        // Rows are recycled, so an empty or null description must hide the view explicitly, or a
        // previous item's text would stay visible.
        if (item.desc?.isNotEmpty() == true) {
            helper.setVisible(R.id.tvDesc, true)
            helper.setText(R.id.tvDesc, item.desc)
        } else {
            helper.setGone(R.id.tvDesc, false)
        }
    }

}
