/*
 * Shows a single horizontal, scrollable row of quick-reply chips built from the user's common
 * phrases, leaving out any that are still under review. Tapping a chip passes its text to
 * mItemClickCallback and hides the chip row. Loads run from getQuickSendMessageList into
 * setQuickMessageList on the main dispatcher. They are started by initCommonPhrases, by update
 * events, or by reattaching after a load was cancelled. The view as a whole is shown only when the
 * values from setSayHi and setIntimacy together pass checkVisible, and initCommonPhrases resets
 * both values.
 */
package com.teltador.melnolia.message.chat.ui.input

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.commonphrases.CommonPhrasesModel
import com.teltador.melnolia.message.commonphrases.CommonPhrasesUpdateEvent
import app.viewutil.setGone
import app.viewutil.setVisible
import app.viewutil.setVisibleIf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.display.DimenUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

class ChatQuickSendLayout : HorizontalScrollView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * HorizontalScrollView accepts only one direct child, so every chip goes into this
     * LinearLayout.
     */
    private val container = LinearLayout(context)

    private var hadSayHi = false
    /**
     * -1 is a start value that never equals 0, so the view stays hidden until setIntimacy supplies
     * a real value.
     */
    private var intimacy = -1F

    private var detached = false

    var mItemClickCallback: ((text: String) -> Unit)? = null

    private val mainCs by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    /**
     * The most recently launched load, which onAttachedToWindow checks to restart a load that a
     * detach cancelled. Each new call replaces it without cancelling the earlier job.
     */
    private var loadJob: Job? = null

    companion object {
        const val DEFAULT_MARGIN = 8
        private const val TAG = "ChatQuickSendLayout"
    }

    init {
        container.orientation = LinearLayout.HORIZONTAL
        addView(container)
        (container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = DimenUtil.dp(DEFAULT_MARGIN)
        isHorizontalScrollBarEnabled = false
        container.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun onItemClick(view: View) {
        if (view is JBTextView) {
            val text = view.text?.toString() ?: ""
            if (text.isNotEmpty()) {
                mItemClickCallback?.invoke(text)
                // Hides only the chip container, not this view. The container comes back only when
                // setQuickMessageList receives a non-empty list.
                container.setGone()
            }
        }
    }

    private fun getQuickSendMessageList() {
        FMLog.instance.debug(TAG, "getQuickSendMessageList")
        loadJob = mainCs.launch {
            val result = CommonPhrasesModel.getCommonPhrasesList(false)
            if (result is ApiResult.ApiSuccess) {
                // Phrases under review map to null and are then dropped. For example, A under
                // review and B approved yields only B's text.
                val list = result.data.list.map { item ->
                    if (item.isExamine()) {
                        null
                    } else {
                        item.content
                    }
                }.filterNotNull()
                // A result that is not ApiSuccess skips this, so the chips already shown stay.
                setQuickMessageList(list)
            }
        }
    }

    private fun setQuickMessageList(list: List<String>) {
        // Old chips are cleared first, so each load replaces the row rather than adding to it.
        container.removeAllViews()
        val size = list.size
        if (size <= 0) {
            container.setGone()
            return
        } else {
            container.setVisible()
        }
        val onClickListener = View.OnClickListener { v ->
            onItemClick(v)
        }
        list.forEachIndexed { index, it ->
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtil.dp(28))
            // Only the first chip gets a start margin, while every chip gets an end margin. Three
            // chips therefore lay out as 10 dp, chip, 10, chip, 10, chip, 10.
            if (index == 0) {
                layoutParams.marginStart = DimenUtil.dp(10)
            }
            layoutParams.marginEnd = DimenUtil.dp(10)
            val jbTextView = JBTextView(context)
            // Each chip is at most 90 dp wide and one line tall, so a long phrase ends in an
            // ellipsis.
            jbTextView.maxWidth = DimenUtil.dp(90)
            jbTextView.setTextColor(0xFF6C6081.toInt())
            jbTextView.setBackgroundResource(R.drawable.shape_chat_quick_message_item_bg)
            jbTextView.gravity = Gravity.CENTER
            jbTextView.setPadding(DimenUtil.dp(8f), 0, DimenUtil.dp(8f), 0)
            jbTextView.text = it
            jbTextView.ellipsize = TextUtils.TruncateAt.END
            jbTextView.maxLines = 1
            jbTextView.setOnClickListener(onClickListener)
            container.addView(jbTextView, layoutParams)
        }
    }

    // Shown only after saying hi while the intimacy is still zero
    fun checkVisible() {
        FMLog.instance.debugWhenEnabled(
            TAG,
            "checkVisible HadSayHi=$hadSayHi intimacy=$intimacy"
        )
        val visible = hadSayHi && intimacy == 0F
        setVisibleIf(visible)
    }

    fun initCommonPhrases(){
        FMLog.instance.debug(TAG, "initCommonPhrases")
        hadSayHi = false
        intimacy = -1F
        // Loads only when no chips exist yet; an existing row is refreshed only by update events
        // or a reattach.
        if(container.childCount <= 0){
            getQuickSendMessageList()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
        detached = false
        // A detach during a load cancels it and leaves isCancelled true. A load that had already
        // finished is not cancelled, so it is not repeated, and a null job never triggers a load
        // here.
        if (loadJob?.isCancelled == true) {
            getQuickSendMessageList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonPhrasesUpdate(event: CommonPhrasesUpdateEvent){
        FMLog.instance.debug(TAG, "onCommonPhrasesUpdate")
        getQuickSendMessageList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        detached = true
        // Cancels loads in progress; a cancelled loadJob is what triggers the reload on the next
        // attach.
        mainCs.coroutineContext.cancelChildren()
    }

    /**
     * Each setter rechecks visibility, so setIntimacy and setSayHi can be called in either order.
     */
    fun setIntimacy(f: Float) {
        intimacy = f
        checkVisible()
    }

    fun setSayHi(sayHi: Boolean) {
        hadSayHi = sayHi
        checkVisible()
    }
}
