/*
 * Holds the message a chat row shows, plus the listener, reader and display properties the adapter
 * hands it. bind records the message and refreshes a lazily created KvoBinder with it.
 */
package app.chat.holder

import android.view.View
import app.chat.listener.ChatMessageActionListener
import app.chat.listener.MessageReader
import app.chat.viewholder.MessageProperties
import app.kvo.KvoBinder
import com.chad.library.adapter.base.BaseViewHolder
import com.teltador.melnolia.appbase.biz.im.data.FLIMMessage

open class MessageViewHolder(view: View, val viewType: Int) : BaseViewHolder(view) {
    var currentMessage: FLIMMessage? = null
    private var listener: ChatMessageActionListener? = null
    private var handler: MessageReader? = null
    private var properties: MessageProperties? = null
    val messageListener: ChatMessageActionListener? get() = listener
    val actionHandler: MessageReader? get() = handler
    val messageProperties: MessageProperties? get() = properties
    /**
     * Created on first use, by bind or kvo.
     */
    private val kvoBinder by lazy { KvoBinder(this) }

    open fun bind(data: FLIMMessage, prev: FLIMMessage?) {
        currentMessage = data
        kvoBinder.update(data)
    }

    fun setMessageListener(listener: ChatMessageActionListener?) {
        this.listener = listener
    }

    fun setActionHandler(handler: MessageReader?) {
        this.handler = handler
    }

    fun setMessageProperties(properties: MessageProperties) {
        this.properties = properties
    }

    /**
     * Throws a NullPointerException if called before the first bind.
     */
    fun getMessage(): FLIMMessage = currentMessage!!

    fun getActionListener(): ChatMessageActionListener? = listener

    fun kvo(): KvoBinder = kvoBinder

    /**
     * Unlike the base bubble click, this does not check supportsMessageClick. Taps before any bind
     * are ignored.
     */
    fun bindBackground(view: View) {
        view.setOnClickListener { v ->
            val msg = currentMessage ?: return@setOnClickListener
            messageListener?.onMessageClick(v, absoluteAdapterPosition, msg)
        }
    }
}
