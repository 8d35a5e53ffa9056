/*
 * A hideable panel of suggested chat tips. setRsp fills the list from an API result. Taps on a tip
 * and the refresh button are forwarded to the registered Listener, which sends the tip or fetches
 * new ones.
 */
package com.teltador.melnolia.message.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.adapter.ChatAiListAdapter
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.message.databinding.ChatAiLayoutBinding
import net.zalrelor.base.api.userinfo.GetAiChatTipsRsp

class ChatAiLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val binding = ChatAiLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = ChatAiListAdapter()
    private var fromSystem = false
    private var mListener: Listener? = null

    init {
        orientation = VERTICAL
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        // fromSystem is read at tap time, so each tip goes out with the flag from the latest
        // setRsp.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { mListener?.onSendTips(it, fromSystem) }
        }
        binding.tvBtnRefresh.setOnClickListener { refreshTips() }
        binding.ivIconClose.setOnClickListener { visibility = GONE }
    }

    fun setRsp(rsp: ApiResult<GetAiChatTipsRsp>) {
        // Any non-success result, or a success with no tips, gives an empty list, and that empty
        // list hides the panel below.
        val tips = (rsp as? ApiResult.ApiSuccess)?.data?.tips.orEmpty()
        // Only a Boolean value counts; anything else, including null, gives false.
        fromSystem = rsp.value as? Boolean ?: false
        adapter.setNewData(tips)
        visibility = if (tips.isEmpty()) GONE else VISIBLE
    }

    fun setMListener(listener: Listener) {
        mListener = listener
    }

    fun refreshTips() {
        mListener?.onRefreshTips()
    }

    interface Listener {
        fun onSendTips(tips: String, fromSystem: Boolean)
        fun onRefreshTips()
    }
}
