package com.teltador.melnolia.message.commonphrases

import com.teltador.melnolia.appbase.repositories.message.pojo.CommonPhrasesData
import com.teltador.melnolia.message.R
import fb.b_2
import fb.c_2

/**
 * Rows bind CommonPhrasesData to chat_common_phrases_setting_item_layout.
 */
class CommonPhrasesAdapter : b_2<CommonPhrasesData, c_2>(R.layout.chat_common_phrases_setting_item_layout) {
    override fun s(helper: c_2, item: CommonPhrasesData) {
        helper.c(
                R.id.tvButtonTop,
                R.id.tvButtonDelete
        )
        helper.i(R.id.tvContent, item.content)
        helper.j(R.id.vReview, item.isExamine)
    }
}
