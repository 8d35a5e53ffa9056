package app.chat.adapter

import com.teltador.melnolia.message.R
import fb.b_2
import fb.c_2

/**
 * One row per string, inflated from chat_ai_list_item_layout.
 */
class ChatAiListAdapter : b_2<String, c_2>(R.layout.chat_ai_list_item_layout){
    override fun s(helper: c_2, item: String) {
        helper.i(R.id.tv, item)
    }
}
