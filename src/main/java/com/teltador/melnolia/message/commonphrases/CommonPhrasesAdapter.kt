/*
 * Binds each CommonPhrasesData row: shows its content, shows the review marker only when
 * isExamine() is true, and registers the pin and delete buttons as child clicks that the host
 * handles through the adapter's item-child-click listener.
 */
package com.teltador.melnolia.message.commonphrases

import com.teltador.melnolia.appbase.repositories.message.pojo.CommonPhrasesData
import com.teltador.melnolia.message.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class CommonPhrasesAdapter : BaseQuickAdapter<CommonPhrasesData, BaseViewHolder>(R.layout.chat_common_phrases_setting_item_layout) {
    override fun convert(helper: BaseViewHolder, item: CommonPhrasesData) {
        helper.addOnClickListener(
                R.id.tvButtonTop,
                R.id.tvButtonDelete
        )
        helper.setText(R.id.tvContent, item.content)
        helper.setVisible(R.id.vReview, item.isExamine())
    }
}
