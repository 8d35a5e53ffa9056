package com.teltador.melnolia.recommend.registerreward

import com.teltador.baseui.widget.JBImageView
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RegisterRewardItem
import com.teltador.melnolia.recommend.R
import fb.b_2
import fb.c_2
import app.glide.loadImage

class RegisterRewardAdapter : b_2<RegisterRewardItem, c_2>(R.layout.register_reward_dialog_adapter) {
    override fun s(helper: c_2, item: RegisterRewardItem) {
        helper.e<JBImageView>(R.id.ivIcon).loadImage(item.icon)
        helper.i(R.id.tvName, item.name)
        helper.i(R.id.tvNum, item.num.toString())
        // desc may be null, and a null or empty desc takes the else branch for tvDesc; only a
        // non-empty desc is written.
        if (item.desc?.isNotEmpty() == true) {
            helper.j(R.id.tvDesc, true)
            helper.i(R.id.tvDesc, item.desc)
        } else {
            helper.g(R.id.tvDesc, false)
        }
    }

}
