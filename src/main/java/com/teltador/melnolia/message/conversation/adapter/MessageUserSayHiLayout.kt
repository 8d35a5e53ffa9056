/*
 * Shows one say-hi row, or the aggregated say-hi entry when conversationType is 5, and keeps it in
 * step with its MessageData through a KvoBinder. Each constructor inflates the binding into this
 * layout, creates the binder and installs the same click handler. setData fills the views and then
 * binds the message, and a kvo_update event makes update re-run setData on the stored message. The
 * binder is cleared on each setData call and on detach, so at most the latest message is observed.
 */
package com.teltador.melnolia.message.conversation.adapter

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.baseutil.event.kvo.KvoMethodAnnotation
import com.teltador.core.axis.Axis
import com.teltador.melnolia.appbase.db.message.MessageData
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.api.IMessageApiService
import com.teltador.melnolia.message.databinding.LayoutMessageUserSayHiBinding
import com.teltador.melnolia.message.history.UserSayHiContactListActivity
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import app.ui.loadImageWithCallback
import app.kvo.KvoBinder
import app.kvo.KvoEvent

class MessageUserSayHiLayout : ConstraintLayout {
    private val binding: LayoutMessageUserSayHiBinding
    private val observer: KvoBinder
    /**
     * Stays null until setData runs, and clicks do nothing while it is null.
     */
    private var messageData: MessageData? = null

    companion object {}

    constructor(context: Context) : super(context) {
        binding = LayoutMessageUserSayHiBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        observer = KvoBinder(this)
        // Opens the say-hi contact list, and for any type other than 5 also opens that user's
        // chat. Both casts throw if the view's context is not an Activity.
        setOnClickListener {
            messageData?.let {
                UserSayHiContactListActivity.start(context as Activity)
                if (it.conversationType != 5) {
                    Axis.getService(IMessageApiService::class.java)
                        ?.toChat(context as Activity, it.uid,it.imId, it.userInfo)
                }
            }
        }
    }

    /**
     * Sets up the view exactly as the one-argument constructor does.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutMessageUserSayHiBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        observer = KvoBinder(this)
        setOnClickListener {
            messageData?.let {
                UserSayHiContactListActivity.start(context as Activity)
                if (it.conversationType != 5) {
                    Axis.getService(IMessageApiService::class.java)
                        ?.toChat(context as Activity, it.uid,it.imId, it.userInfo)
                }
            }
        }
    }

    /**
     * Sets up the view exactly as the one-argument constructor does.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutMessageUserSayHiBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        observer = KvoBinder(this)
        setOnClickListener {
            messageData?.let {
                UserSayHiContactListActivity.start(context as Activity)
                if (it.conversationType != 5) {
                    Axis.getService(IMessageApiService::class.java)
                        ?.toChat(context as Activity, it.uid,it.imId, it.userInfo)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops observing once detached, so changes to the message no longer reach this view.
        observer.clear()
    }

    fun setData(message: MessageData) {
        // Clears the earlier binding first, because setData can be called again with a different
        // message.
        observer.clear()
        binding.tvUnread.setVisibleIf(message.unreadNum > 0)
        // The count text is set even when the view is hidden; for example, unreadNum 0 puts "0" on
        // a gone view.
        binding.tvUnread.text = message.unreadNum.toString()
        this.messageData = message
        // Type 5 is the aggregated say-hi entry, shown with a fixed icon and no time or tag
        if (message.conversationType == 5) {
            binding.rivAvatar.setImageResource(R.drawable.message_icon_user_say_hi)
            binding.tvTime.setGone()
            binding.tvTagSayHi.setGone()
        } else {
            binding.rivAvatar.loadImageWithCallback(message.avatar)
            binding.tvTime.setVisible()
            binding.tvTime.text = TimeFormatUtil.formatDate(message.time)
            binding.tvTagSayHi.setVisible()
        }
        binding.tvName.text = message.name
        // Shows the highlighted ssbMessage when one is present, otherwise the plain message text.
        if (message.ssbMessage == null) {
            binding.tvMessage.text = message.message
        } else {
            binding.tvMessage.text = message.ssbMessage
        }
        binding.vOnlineTag.setVisibleIf(message.online == 1)
        // Bound last, once every view already reflects this message.
        observer.bind(message)
    }

    @KvoMethodAnnotation(name = "kvo_update", sourceClass = MessageData::class)
    fun update(event: KvoEvent) {
        messageData?.let {
            setData(it)
        }
    }
}
