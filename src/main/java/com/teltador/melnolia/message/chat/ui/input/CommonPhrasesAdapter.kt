/*
 * Binds each CommonPhrasesData item to a row of the common-phrases layout: it shows the item's
 * content, registers the send view for click callbacks and sets a review marker's visibility from
 * isExamine().
 */
package com.teltador.melnolia.message.chat.ui.input

import com.teltador.melnolia.appbase.repositories.message.pojo.CommonPhrasesData
import com.teltador.melnolia.message.R
import app.adapter.BaseListAdapter
import app.adapter.ItemViewHolder as BaseViewHolder

class CommonPhrasesAdapter: BaseListAdapter<CommonPhrasesData, BaseViewHolder>(
    R.layout.chat_bottom_common_phrases_adapter) {

    override fun convert(helper: BaseViewHolder, item: CommonPhrasesData) {
        helper.addOnClickListener(R.id.tvSend)
        helper.setText(R.id.tvContent, item.content)
        helper.setVisible(R.id.vReview, item.isExamine())
    }
}
