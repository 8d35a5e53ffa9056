/*
 * Binds each string in the list to the tv text view of one row inflated from
 * chat_ai_list_item_layout.
 */
package app.chat.adapter

import com.teltador.melnolia.message.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ChatAiListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.chat_ai_list_item_layout){
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv, item)
    }
}
